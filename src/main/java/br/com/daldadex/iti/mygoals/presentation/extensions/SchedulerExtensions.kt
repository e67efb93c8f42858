package br.com.daldadex.iti.mygoals.presentation.extensions

import br.com.daldadex.iti.mygoals.data.dto.response.SchedulerStatus
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO

/**
 * A goal holds at most one scheduler: the first one of its list, or null.
 */
fun List<GoalSchedulersVO?>?.firstScheduler(): GoalSchedulersVO? = this?.firstOrNull { it != null }

fun List<GoalSchedulersVO?>?.findSchedulerVO(): GoalSchedulersVO? = firstScheduler()

/**
 * The goal's scheduler unless it was canceled.
 */
fun List<GoalSchedulersVO?>.findActiveScheduler(): GoalSchedulersVO? =
    firstScheduler()?.takeIf { it.schedulerStatus != SchedulerStatus.CANCELED }

/**
 * A day of the month as the schedulers hold it, two digits.
 */
fun Int.formatDay(): String = String.format(java.util.Locale.ROOT, "%02d", this)
