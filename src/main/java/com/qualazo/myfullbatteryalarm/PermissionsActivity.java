/*
 * Shows the permissions layout and gives its three buttons one listener class, told apart by
 * index.
 */
package com.qualazo.myfullbatteryalarm;

import android.os.Bundle;

import alarm.ui.PermissionsClickListener;
import base.ActivityHost;

/** Asks for the battery-optimisation exemption and the app's permissions before the main screen. */
public final class PermissionsActivity extends ActivityHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        // Index 0 continues, 1 opens battery optimisation and 2 the app settings, following the
        // button ids; changing the indices swaps the actions.
        findViewById(R.id.btnContinue).setOnClickListener(new PermissionsClickListener(this, 0));
        findViewById(R.id.btnBatteryOptimization).setOnClickListener(new PermissionsClickListener(this, 1));
        findViewById(R.id.btnAppSettings).setOnClickListener(new PermissionsClickListener(this, 2));
    }
}
