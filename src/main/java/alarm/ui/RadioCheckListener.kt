/*
 * Reacts to radio-group changes on two screens, chosen by the type code. Code 0 switches
 * ChangeAlarmVoiceActivity between a custom audio file, a bundled resource and typed
 * text-to-speech. Any other code guards the exact-timer option of SelectTimesActivity. The host is
 * cast inside onCheckedChanged, so pairing a code with the wrong activity throws
 * ClassCastException on the first change, not at construction. The custom-file option reaches
 * showVoiceSection only once the media-read permission is held; otherwise it goes through the
 * activity's resultLauncher.
 */
package alarm.ui

import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity
import com.qualazo.myfullbatteryalarm.R
import com.qualazo.myfullbatteryalarm.SelectTimesActivity
import base.ActivityHost

class RadioCheckListener(activity: ActivityHost, type: Int) :
    RadioGroup.OnCheckedChangeListener {
    val activity: ActivityHost
    val type: Int

    init {
        this.activity = activity
        this.type = type
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (type) {
            0 -> {
                val changeAlarmVoiceActivity: ChangeAlarmVoiceActivity =
                    activity as ChangeAlarmVoiceActivity
                when (checkedId) {
                    R.id.btnChooseCustomVoice -> {
                        if (changeAlarmVoiceActivity.binding.btnChooseCustomVoice.isChecked) {
                            var permission: String? = null
                            // Android 13 (TIRAMISU) moved audio file access from
                            // READ_EXTERNAL_STORAGE to READ_MEDIA_AUDIO, so the permission to
                            // check depends on the SDK level.
                            permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                "android.permission.READ_MEDIA_AUDIO"
                            } else {
                                "android.permission.READ_EXTERNAL_STORAGE"
                            }
                            // 0 is PackageManager.PERMISSION_GRANTED; when the permission is not
                            // granted, the section is not shown here and the request goes through
                            // resultLauncher instead.
                            if (ContextCompat.checkSelfPermission(changeAlarmVoiceActivity, permission) == 0) {
                                changeAlarmVoiceActivity.showVoiceSection("mp3")
                            } else {
                                changeAlarmVoiceActivity.resultLauncher.launch(
                                    permission
                                )
                            }
                        }
                    }
                    R.id.btnChooseResource -> {
                        if (changeAlarmVoiceActivity.binding.btnChooseResource.isChecked) {
                            changeAlarmVoiceActivity.showVoiceSection("resources")
                        }
                    }
                    R.id.btnWriteTTS -> if (changeAlarmVoiceActivity.binding.btnWriteTTS.isChecked) {
                        changeAlarmVoiceActivity.showVoiceSection("tts")
                    }
                }
            }
            else -> {
                val selectTimesActivity: SelectTimesActivity = activity as SelectTimesActivity
                if (checkedId == R.id.rbExactTimer) {
                    if (!selectTimesActivity.viewBinding.rbExactTimer.isChecked) {
                        return
                    }
                    val alarmManager =
                        selectTimesActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // Without exact-alarm permission the selection is reverted to the inexact
                    // timer at once, and a dialog offers ContinueListener with code 3 or
                    // CancelListener with code 4.
                    if (!alarmManager.canScheduleExactAlarms()) {
                        // Checking rbNotExactTimer calls this listener again with that id, which
                        // matches no branch, so the revert does not loop.
                        selectTimesActivity.viewBinding.rgTimerType
                            .check(R.id.rbNotExactTimer)
                        val alertDialogBuilder = AlertDialog.Builder(selectTimesActivity)
                        alertDialogBuilder.setTitle("تنبيه")
                        alertDialogBuilder.setMessage("في هاتفك حتى تتمكن من تفعيل المؤقت الدقيق تحتاج إلى السماح للتطبيق بالتنبيهات الدقيقة في هاتفك")
                        alertDialogBuilder.setPositiveButton(
                            "التفعيل",
                            ContinueListener(selectTimesActivity, 3)
                        )
                        alertDialogBuilder.setNegativeButton("إلغاء", CancelListener(4))
                        alertDialogBuilder.create().show()
                    }
                }
            }
        }
    }
}
