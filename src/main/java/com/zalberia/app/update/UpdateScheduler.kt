/*
 * Schedules UpdateWorker through WorkManager, always requiring a connected network. schedule()
 * registers a 12-hour periodic check under one unique name, and checkNow() registers a one-time
 * check under another.
 */
package com.zalberia.app.update

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Enqueues UpdateWorker: a unique periodic check, and a unique one-time check on demand.
 */
object UpdateScheduler {
    const val PERIODIC_WORK = "update_check"
    const val ONE_TIME_WORK = "update_check_now"

    private val online = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    fun schedule(context: Context) {
        val request = PeriodicWorkRequest.Builder(UpdateWorker::class.java, 12, TimeUnit.HOURS)
            .setConstraints(online)
            .build()
        // KEEP leaves an already enqueued periodic check and its timing alone, so calling
        // schedule() again does not restart the 12-hour period.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(PERIODIC_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun checkNow(context: Context) {
        val request = OneTimeWorkRequest.Builder(UpdateWorker::class.java).setConstraints(online).build()
        // REPLACE cancels any pending or running check under this name and enqueues the new one.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(ONE_TIME_WORK, ExistingWorkPolicy.REPLACE, request)
    }
}
