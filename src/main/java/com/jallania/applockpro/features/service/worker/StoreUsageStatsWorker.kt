/*
 * Background job that logs a line and then has UsageStatsRepository refresh its stored data from
 * the given UsageStatsSource. Both dependencies are passed in through the constructor. Any
 * Exception becomes a failed result, and everything else becomes success.
 */
package com.jallania.applockpro.features.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository
import logging.LoggerHolder
import app.time.UsageStatsSource

class StoreUsageStatsWorker
    constructor(
        context: Context,
        params: WorkerParameters,
        private val usageStatsRepository: UsageStatsRepository,
        private val appUsageManager: UsageStatsSource,
    ) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            try {
                LoggerHolder.instance.log("App Usage Repository : storeDailyUsageStats")
                usageStatsRepository.updateData(appUsageManager)
            } catch (e: Exception) {
                // A failure result ends this run without a retry.
                return Result.Failure()
            }

            return Result.success()
        }
    }
