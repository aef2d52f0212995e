/*
 * Builds two Arabic lines from the myShared preferences and the intent. A source extra of "repeat"
 * shows the saved repeat settings; anything else, a missing extra included, shows the sleep
 * window. New values are read from preferences, so the times screen must save them before it opens
 * this one.
 */
package com.qualazo.myfullbatteryalarm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import alarm.ui.ActionClickListener;
import base.ActivityHost;
import helpers.AdHolder;

/** Shows what the times screen saved: the new repeat interval and its modes, or the old and new sleep window. */
public final class TimesSelectedActivity extends ActivityHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_selected);
        SharedPreferences prefs = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        TextView line1 = findViewById(R.id.txtLine1);
        TextView line2 = findViewById(R.id.txtLine2);
        if ("repeat".equals(intent.getStringExtra("source"))) {
            long millis = prefs.getLong("timeForRepeatSoundByMilliseconds", 0L);
            // The interval defaults to 0 ms; 150000 ms becomes 150.0 seconds for formatSeconds.
            line1.setText("مدة التكرار الجديدة (دقيقة : ثانية): " + AdHolder.formatSeconds(millis / 1000f));
            // Missing keys read as single repeat and exact timer.
            line2.setText(("multiRepeat".equals(prefs.getString("repeatingCount", "singleRepeat"))
                    ? "التكرار عدة مرات" : "التكرار مرة واحدة")
                    + "، " + ("exactTimer".equals(prefs.getString("repeatingTimerType", "exactTimer"))
                    ? "بمؤقت دقيق" : "بمؤقت غير دقيق"));
        } else {
            // Old times come only from the extras; a missing one is concatenated as the text null.
            line1.setText("وقت النوم السابق: من " + intent.getStringExtra("oldSleepTime")
                    + " إلى " + intent.getStringExtra("oldWakeupTime"));
            line2.setText("وقت النوم الجديد: من " + prefs.getString("sleepTimeStart", "")
                    + " إلى " + prefs.getString("sleepTimeEnd", ""));
        }
        findViewById(R.id.btnClose).setOnClickListener(new ActionClickListener(2, this));
    }
}
