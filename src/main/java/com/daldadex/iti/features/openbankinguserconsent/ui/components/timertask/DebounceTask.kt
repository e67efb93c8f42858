package com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask

import kotlinx.coroutines.Job

/**
 * Runs only the latest of quickly repeated actions: each call drops the pending one.
 */
interface DebounceTask {

    fun debounce(infoJob: InfoJob, action: () -> Job)
}
