package alarm.ui

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.view.View
import com.qualazo.myfullbatteryalarm.MainActivity
import com.qualazo.myfullbatteryalarm.PermissionsActivity
import g.e_2
import g.i_2
import helpers.AdHolder

class PermissionsClickListener(activity: PermissionsActivity, type: Int) : View.OnClickListener {
    val activity: PermissionsActivity
    val type: Int

    init {
        this.activity = activity
        this.type = type
    }

    /**
     * Type 0 goes on to the main screen, type 1 calls AdHolder.openFirst, and every other value
     * calls AdHolder.openSecond.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                // The warning is shown only while the app is still subject to battery
                // optimizations. ContinueListener(activity, 1) lets the user go on anyway.
                if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
                    val alertDialogBuilder = i_2(activity)
                    val params = alertDialogBuilder.l as e_2
                    params.e = "لم تقم بإيقاف توفير البطارية"
                    params.g = "قد يؤدي استخدام التطبيق مع عدم ايقاف قيود موفر الطاقة إلى توقف عمل التطبيق بعد مدة وجيزة من الزمن، لذا ننصحك بإيقاف القيود عن التطبيق."
                    params.h = "إلغاء"
                    params.i = CancelListener(2)
                    params.j = "الإستمرار على أية حال"
                    params.k = ContinueListener(activity, 1)
                    alertDialogBuilder.a().show()
                } else {
                    try {
                        val intent = Intent(activity, MainActivity::class.java)
                        activity.startActivity(intent)
                        // Finishing removes this screen from the back stack, so Back from
                        // MainActivity does not return here.
                        activity.finish()
                    } catch (e: Exception) {
                    }
                }
            }
            1 -> AdHolder.openFirst(
                activity
            )
            else -> {
                AdHolder.openSecond(
                    activity
                )
            }
        }
    }

}
