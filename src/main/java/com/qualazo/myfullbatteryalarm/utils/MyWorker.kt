package com.qualazo.myfullbatteryalarm.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.Collections
import java.util.concurrent.TimeUnit
import service.ServiceRestartTask

/**
 * Scheduled by MyService.scheduleRestartWork. It either restarts the service or schedules itself
 * again.
 */
class MyWorker(
    private val context: Context,
    params: WorkerParameters,
) : Worker(context, params) {
    override fun doWork(): Result {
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
                val constraints = Constraints.Builder().build()

                val builder = OneTimeWorkRequest.Builder(MyWorker::class.java)
                builder.setConstraints(constraints)
                val workRequest: OneTimeWorkRequest = builder.setInitialDelay(5L, TimeUnit.MINUTES).build()

                // Run the prepared task on the work manager's executor, then enqueue the new request
                val workManager = WorkManager.getInstance(applicationContext)
                workManager.pruneWork()
                workManager.enqueue(Collections.singletonList(workRequest))

                return Result.success(Data.EMPTY)
            }
        }

        // Notify the restart helper
        try {
            // restartHelper is null until MyService has been created in this process. The ?. call
            // then does nothing.
            val helper = MyService.restartHelper
            helper?.stopService()
        } catch (_: Exception) {
        }

        // Start the Foreground Service to keep the process alive in the background
        val serviceIntent = Intent(context, MyService::class.java)
        // Reached below S, and on S and later only with the exemption.
        ContextCompat.startForegroundService(context, serviceIntent)

        // Before O the worker returns right after starting the service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Result.success(
                Data.EMPTY,
            )
        }
        // Additional safety net posted on the main thread
        try {
            val handler = Handler(Looper.getMainLooper())
            val r =
                ServiceRestartTask()
            handler.postDelayed(r, 2200)
        } catch (_: Exception) {
        }
        return Result.success(
            Data.EMPTY,
        )
    }
}
