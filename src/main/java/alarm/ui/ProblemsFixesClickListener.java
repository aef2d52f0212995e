/*
 * Handles clicks for ProblemsFixesActivity, with one listener class shared by several buttons that
 * are told apart by the constructor type. Type 0 builds and shows an alert with a fixed Arabic
 * title and message. Type 1 calls AdHolder.openSecondFix, and any other value calls
 * AdHolder.openThirdFix, each passing the activity.
 */
package alarm.ui;

import android.app.AlertDialog;
import android.view.View;

import com.qualazo.myfullbatteryalarm.ProblemsFixesActivity;
import com.qualazo.myfullbatteryalarm.R;

import kotlin.jvm.internal.Intrinsics;
import helpers.AdHolder;

public final class ProblemsFixesClickListener implements View.OnClickListener {
    public final int type;
    public final ProblemsFixesActivity activity;

    public ProblemsFixesClickListener(ProblemsFixesActivity problemsFixesActivity, int i) {
        this.type = i;
        this.activity = problemsFixesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ProblemsFixesActivity problemsFixesActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(problemsFixesActivity, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(problemsFixesActivity);
                builder.setTitle("هل تواجه مشكلة في تحويل النص إلى كلام؟");
                builder.setMessage("اذا كان تحويل النص إلى كلام لا يعمل اطلاقاً فعليك الانتقال للاعدادات وتغيير المحرك المُفضل إلى الخدمات الصوتية من Google");
                // Because the alert is cancelable, back or a tap outside dismisses it without
                // running either button's listener.
                builder.setCancelable(true);
                builder.setIcon(R.drawable.ic_change_language);
                // The positive button hands the activity to ContinueListener with type 2, and the
                // negative button uses CancelListener with type 3; what those types do is decided
                // inside those classes.
                builder.setPositiveButton("انتقل للاعدادات", new ContinueListener(problemsFixesActivity, 2));
                builder.setNegativeButton("الغاء", new CancelListener(3));
                builder.create().show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(problemsFixesActivity, "this$0");
                AdHolder.openSecondFix(problemsFixesActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(problemsFixesActivity, "this$0");
                AdHolder.openThirdFix(problemsFixesActivity);
                return;
        }
    }
}
