/*
 * Keeps a platform download scheduler in line with the current download requirements, so the
 * download service is restarted when those requirements are met. applyRequirements runs once on
 * construction and again on every watcher state change. It remembers the last scheduled
 * requirements so that it can skip rescheduling the same set and cancel only while something is
 * scheduled.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.scheduler.Scheduler
import com.bitmovin.player.core.download.DownloadStateProvider

internal class DownloadRequirementsScheduler(
    private val context: Context,
    private val scheduler: Scheduler?,
    scheduledRequirements: Requirements,
): RequirementsWatcher.Listener {

    private var scheduledRequirements: Requirements = scheduledRequirements

    init {
        applyRequirements()
    }

    fun applyRequirements(): Boolean {
        val enabled = DownloadStateProvider.isEnabled
        return when {
            // Without a scheduler there is nothing to schedule, so this reports success only while
            // downloads are disabled.
            scheduler == null -> return !enabled
            !enabled -> {
                cancelScheduledRequirements()
                true
            }
            else -> {
                val requirements = DownloadStateProvider.requirements
                val supportedRequirements = scheduler.getSupportedRequirements(requirements)
                // If the scheduler cannot support every requested requirement, any earlier
                // schedule is cancelled instead of running with a partial set.
                if (supportedRequirements != requirements) {
                    cancelScheduledRequirements()
                    return false
                }

                if (scheduledRequirements == requirements) {
                    return true
                }

                val restartServiceAction = DownloadService.ACTION_RESTART
                val servicePackage = context.packageName
                val schedulerStartedSuccessfully = scheduler.schedule(
                    requirements,
                    servicePackage,
                    restartServiceAction
                )

                return if (schedulerStartedSuccessfully) {
                    scheduledRequirements = requirements
                    true
                } else {
                    cancelScheduledRequirements()
                    false
                }
            }
        }
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, stateChanges: Int) {
        applyRequirements()
    }

    private fun cancelScheduledRequirements() {
        // Requirements with no flags stand for nothing scheduled, so the scheduler is cancelled
        // only once for each active schedule.
        val noRequirements = Requirements(0)

        if (scheduledRequirements != noRequirements) {
            scheduler?.cancel()
            scheduledRequirements = noRequirements
        }
    }
}
