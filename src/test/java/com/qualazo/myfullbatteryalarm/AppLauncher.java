/*
 * Walks the app as a user would, from the splash screen through permissions and the main screen
 * into each of its three sub-screens, two of which go one step deeper. Each screen is built under
 * Robolectric with native graphics, its visible texts are printed and its decor view is drawn to a
 * PNG named after its class. start drives the navigation, open builds whatever activity an Intent
 * names, show captures it and printTexts walks the view tree. Nothing is asserted: a missing next
 * activity shows up as an exception from open.
 */
package com.qualazo.myfullbatteryalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: runs the launcher activity under Robolectric and follows the app's own
 * navigation, printing each screen's visible texts and writing a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        show(splash);
        Intent next = null;
        // Polls for up to 250 rounds of 20 ms, about 5 s, sleeping real time and idling the main
        // looper until the splash screen starts its next activity. If none appears, next stays
        // null and open fails on it.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity permissions = open(next);
        permissions.findViewById(R.id.btnContinue).performClick();
        // The warning dialog only shows in some states. When it does, its positive button must be
        // clicked and the looper idled before the main activity is recorded as started.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
            print("dialog", warning.getWindow().getDecorView());
            warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity main = open(shadowOf(permissions).getNextStartedActivity());
        // Each main button opens one screen. Only the voices and settings screens have a further
        // button that is followed.
        for (int button : new int[]{R.id.btnVoices, R.id.btnProblems, R.id.btnSettings}) {
            main.findViewById(button).performClick();
            Activity screen = open(shadowOf(main).getNextStartedActivity());
            if (button == R.id.btnVoices) {
                screen.findViewById(R.id.btnFullBattery).performClick();
                open(shadowOf(screen).getNextStartedActivity());
            } else if (button == R.id.btnSettings) {
                screen.findViewById(R.id.btnSleepTimes).performClick();
                open(shadowOf(screen).getNextStartedActivity());
            }
        }
    }

    private static Activity open(Intent intent) throws IOException {
        // setup drives the activity to resumed, and idling then runs any posted work so the
        // capture shows the finished screen.
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(activity);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Only works for intents with an explicit component naming a class on the test
            // classpath. Otherwise a ClassNotFoundException becomes an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        print(name, root);
        // Width and height are forced to at least 1 because a Bitmap cannot be created with a zero
        // dimension.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named by simple class name, so a second screen of the same class would
        // overwrite the first PNG.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file.getPath());
    }

    private static void print(String name, View root) {
        System.out.println("== " + name);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with all its children, so hidden texts are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
