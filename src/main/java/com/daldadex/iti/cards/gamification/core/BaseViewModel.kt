/*
 * Base view model that is its own coroutine scope on the main dispatcher, with a supervisor job so
 * one failing child coroutine does not cancel its siblings.
 */
package com.daldadex.iti.cards.gamification.core

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Base view model class
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope {

    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()

        // Children are cancelled but the job itself stays active.
        job.cancelChildren()
    }
}
