/*
 * Inflates the problems-and-fixes layout, keeps its ad container in a ContainerBinding, and wires
 * three fix buttons and the banner.
 */
package com.qualazo.myfullbatteryalarm;

import android.os.Bundle;
import android.view.View;

import alarm.ui.BannerAdLayoutListener;
import alarm.ui.ProblemsFixesClickListener;
import base.ActivityHost;
import databinding.ContainerBinding;

/** Fixes for common problems: the text-to-speech engine, battery optimisation, the app's settings. */
public final class ProblemsFixesActivity extends ActivityHost {
    public ContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_problems_fixes, null, false);
        // The generic findViewById infers FrameLayout here; if the view with that id is of another
        // type, the cast fails at runtime.
        binding = new ContainerBinding(root, root.findViewById(R.id.adContainer));
        setContentView(root);
        // Indices 0 to 2 follow the text-to-speech, battery and app-settings buttons.
        root.findViewById(R.id.btnFixTts).setOnClickListener(new ProblemsFixesClickListener(this, 0));
        root.findViewById(R.id.btnFixBattery).setOnClickListener(new ProblemsFixesClickListener(this, 1));
        root.findViewById(R.id.btnFixAppSettings).setOnClickListener(new ProblemsFixesClickListener(this, 2));
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 5));
    }
}
