/*
 * Creates the SCTE, date range and event stream schedules, each an empty schedule, and combines
 * them into one composite schedule set.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.core.media.CompositeScheduleSet
import com.bitmovin.player.core.media.EmptyEventSchedule
import com.bitmovin.player.core.media.EventSchedule
import com.bitmovin.player.core.media.ScheduleSet

internal abstract class ScheduleFactories {
    companion object {
        fun createScteSchedule(): EventSchedule {
            return EmptyEventSchedule()
        }

        fun createDateRangeSchedule(): EventSchedule {
            return EmptyEventSchedule()
        }

        fun createEventStreamSchedule(): EventSchedule {
            return EmptyEventSchedule()
        }

        fun createScheduleSet(
            scteSchedule: EventSchedule,
            dateRangeSchedule: EventSchedule,
            eventStreamSchedule: EventSchedule
        ): ScheduleSet {
            // The list order is SCTE, then date range, then event stream, so swapping arguments
            // changes which schedule sits at which position.
            return CompositeScheduleSet(listOf(scteSchedule, dateRangeSchedule, eventStreamSchedule))
        }
    }
}
