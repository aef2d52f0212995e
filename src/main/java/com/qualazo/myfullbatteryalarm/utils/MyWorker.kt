package com.qualazo.myfullbatteryalarm.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import b2.f_2
import b2.u_2
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import s1.d_2
import s1.g_2
import s1.n_2
import s1.o_2
import s1.s
import s1.t_2
import s1.z_2

/**
 * Scheduled by MyService.scheduleRestartWork. It either restarts the service or schedules itself
 * again.
 */
class MyWorker(
    private val context: Context,
    params: WorkerParameters,
) : Worker(context, params) {
    override fun doWork(): o_2 {
        // On Android 12+ without a battery optimization exemption, reschedule instead of starting the service
        val androidVersion = Build.VERSION.SDK_INT
        // On S and later, starting a foreground service from the background can be refused without
        // an exemption, so the worker schedules itself five minutes out instead. That request
        // carries no tag.
        if (androidVersion >= Build.VERSION_CODES.S) {
            val powerManager =
                context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                // Reschedule work to try again later in the background
                val contentUriTriggers = LinkedHashSet<Nothing>()
                var triggerMaxContentDelay = TimeUnit.MILLISECONDS.toMillis(0L)
                val triggers: Set<Nothing>
                if (androidVersion >= Build.VERSION_CODES.N) {
                    triggers = contentUriTriggers.toSet()
                } else {
                    triggers = emptySet()
                    triggerMaxContentDelay = -1L
                }
                val constraints = d_2(1, false, false, false, false, -1L, triggerMaxContentDelay, triggers)

                val builder: z_2 = s(MyWorker::class.java)
                builder.b.j = constraints
                val workRequest: t_2 = builder.b(5L, TimeUnit.MINUTES).a()

                // Run the prepared task on the work manager's executor, then enqueue the new request
                val workManager = t1.z_2.F(applicationContext)
                (workManager.n as u_2).g(c2.d_2(workManager))
                workManager.D(Collections.singletonList(workRequest))

                return n_2(g_2.c)
            }
        }

        // Notify the restart helper
        try {
            // restartHelper is null until MyService has been created in this process. The ?. call
            // then does nothing.
            val helper = MyService.restartHelper
            helper?.b()
        } catch (_: Exception) {
        }

        // Start the Foreground Service to keep the process alive in the background
        val serviceIntent = Intent(context, MyService::class.java)
        // Reached below S, and on S and later only with the exemption.
        f_2.z(context, serviceIntent)

        // Before O the worker returns right after starting the service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return n_2(
                g_2.c,
            )
        }
        // Additional safety net posted on the main thread
        try {
            val handler = Handler(Looper.getMainLooper())
            val r =
                Runnable {
                }
            handler.postDelayed(r, 2200)
        } catch (_: Exception) {
        }
        return n_2(
            g_2.c,
        )
    }
}
