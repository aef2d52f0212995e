/*
 * Decides what a tap on the permissions screen does from the type code given at construction. With
 * code 0 it checks whether the app is already exempt from battery optimization. If it is not, a
 * confirm dialog is shown whose buttons get CancelListener(2) and ContinueListener(activity, 1).
 * If it is, MainActivity is opened and the permissions screen is finished. Code 1 passes the
 * activity to AdHolder.openFirst, and every other code passes it to AdHolder.openSecond.
 */
package alarm.ui

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.view.View
import com.qualazo.myfullbatteryalarm.MainActivity
import com.qualazo.myfullbatteryalarm.PermissionsActivity
import base.DialogBuilder
import helpers.AdHolder

class PermissionsClickListener(activity: PermissionsActivity, type: Int) : View.OnClickListener {
    val activity: PermissionsActivity
    val type: Int

    init {
        this.activity = activity
        this.type = type
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
                    val alertDialogBuilder = DialogBuilder(activity)
                    val params = alertDialogBuilder.params
                    params.title = "لم تقم بإيقاف توفير البطارية"
                    params.message = "قد يؤدي استخدام التطبيق مع عدم ايقاف قيود موفر الطاقة إلى توقف عمل التطبيق بعد مدة وجيزة من الزمن، لذا ننصحك بإيقاف القيود عن التطبيق."
                    params.negativeText = "إلغاء"
                    params.negativeListener = CancelListener(2)
                    params.positiveText = "الإستمرار على أية حال"
                    params.positiveListener = ContinueListener(activity, 1)
                    alertDialogBuilder.create().show()
                } else {
                    // finish runs only after startActivity returns, so the permissions screen
                    // leaves the back stack only when the launch worked; any exception is
                    // swallowed and the user stays on this screen.
                    try {
                        val intent = Intent(activity, MainActivity::class.java)
                        activity.startActivity(intent)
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
