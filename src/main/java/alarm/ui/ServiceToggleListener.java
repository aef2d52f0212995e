/*
 * Reacts to a user flipping one of three switches on MainActivity. It writes the switch state to
 * shared preferences under a key chosen by kind, stops the running MyService through its static
 * restartHelper if one is set, and starts MyService again as a foreground service. On Android 8.0
 * and later it also posts a ServiceRestartTask to the main thread 2.2 seconds later. The checked
 * and unchecked paths run identical steps and differ only in the boolean stored, and the
 * preferences are applied at the end, after the service calls.
 */
package alarm.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import service.RestartHelper;

import com.qualazo.myfullbatteryalarm.MainActivity;
import com.qualazo.myfullbatteryalarm.utils.MyService;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import service.ServiceRestartTask;

public final class ServiceToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kind 0 stores completedButtery, kind 1 stores PercentButtery, and every other value stores
     * PercentDisconnectedButtery.
     */
    public final int kind;

    public final MainActivity activity;

    /**
     * Supplied by the caller and possibly shared; apply commits every pending put on this editor,
     * including any the caller left on it.
     */
    public final SharedPreferences.Editor editor;

    public ServiceToggleListener(SharedPreferences.Editor editor2, MainActivity mainActivity, int type) {
        this.kind = type;
        this.editor = editor2;
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                SharedPreferences.Editor editor2 = this.editor;
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // isPressed is true only while the user is touching the switch, so a setChecked
                // call from code does nothing here: no preference write and no service restart.
                if (compoundButton.isPressed()) {
                    if (z) {
                        editor2.putBoolean("completedButtery", true);
                        try {
                            // restartHelper is a static field on MyService and is null-checked
                            // because it may be unset; any exception from stopping is swallowed,
                            // so the service start below still runs.
                            RestartHelper helper = MyService.restartHelper;
                            if (helper != null) {
                                helper.stopService();
                            }
                        } catch (Exception ignored) {
                        }
                        // The start goes through ContextCompat with an explicit intent to
                        // MyService, from the activity context.
                        ContextCompat.startForegroundService(mainActivity, new Intent(mainActivity, MyService.class));
                        // On API levels below 26 ContextCompat.startForegroundService falls back
                        // to startService, and the delayed task is not posted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                // ServiceRestartTask runs on the main looper 2200 ms after the
                                // toggle; a new Handler and task are created on each toggle, so
                                // rapid toggles queue one task each.
                                new Handler(Looper.getMainLooper()).postDelayed(new ServiceRestartTask(), 2200L);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        // Unchecking takes the same stop-and-start path as checking, so the
                        // service is restarted in both directions and only the stored value is
                        // false.
                        editor2.putBoolean("completedButtery", false);
                        try {
                            RestartHelper helper = MyService.restartHelper;
                            if (helper != null) {
                                helper.stopService();
                            }
                        } catch (Exception ignored) {
                        }
                        ContextCompat.startForegroundService(mainActivity, new Intent(mainActivity, MyService.class));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                new Handler(Looper.getMainLooper()).postDelayed(new ServiceRestartTask(), 2200L);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously; here it runs only after the service start and the delayed
                    // post.
                    editor2.apply();
                    return;
                }
                return;
            case 1:
                SharedPreferences.Editor editor3 = this.editor;
                // Same flow as kind 0, writing PercentButtery instead.
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                if (compoundButton.isPressed()) {
                    if (z) {
                        editor3.putBoolean("PercentButtery", true);
                        try {
                            RestartHelper helper = MyService.restartHelper;
                            if (helper != null) {
                                helper.stopService();
                            }
                        } catch (Exception ignored) {
                        }
                        ContextCompat.startForegroundService(mainActivity2, new Intent(mainActivity2, MyService.class));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                new Handler(Looper.getMainLooper()).postDelayed(new ServiceRestartTask(), 2200L);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        editor3.putBoolean("PercentButtery", false);
                        try {
                            RestartHelper helper = MyService.restartHelper;
                            if (helper != null) {
                                helper.stopService();
                            }
                        } catch (Exception ignored) {
                        }
                        ContextCompat.startForegroundService(mainActivity2, new Intent(mainActivity2, MyService.class));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                new Handler(Looper.getMainLooper()).postDelayed(new ServiceRestartTask(), 2200L);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    editor3.apply();
                    return;
                }
                return;
            default:
                // Every kind other than 0 and 1 writes PercentDisconnectedButtery with the same
                // stop, start and delayed-task sequence.
                SharedPreferences.Editor editor4 = this.editor;
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                if (compoundButton.isPressed()) {
                    if (z) {
                        editor4.putBoolean("PercentDisconnectedButtery", true);
                        try {
                            RestartHelper helper = MyService.restartHelper;
                            if (helper != null) {
                                helper.stopService();
                            }
                        } catch (Exception ignored) {
                        }
                        ContextCompat.startForegroundService(mainActivity3, new Intent(mainActivity3, MyService.class));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                new Handler(Looper.getMainLooper()).postDelayed(new ServiceRestartTask(), 2200L);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        editor4.putBoolean("PercentDisconnectedButtery", false);
                        try {
                            RestartHelper helper = MyService.restartHelper;
                            if (helper != null) {
                                helper.stopService();
                            }
                        } catch (Exception ignored) {
                        }
                        ContextCompat.startForegroundService(mainActivity3, new Intent(mainActivity3, MyService.class));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                new Handler(Looper.getMainLooper()).postDelayed(new ServiceRestartTask(), 2200L);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    editor4.apply();
                    return;
                }
                return;
        }
    }
}
