/*
 * Subclasses act as a coroutine scope on the main dispatcher; under the SupervisorJob a failing
 * child leaves its siblings running.
 */
package br.com.daldadex.feature.cards.limitbooster.commons

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    override fun onCleared() {
        super.onCleared()
        // Cancels every running child when cleared, but the job itself stays active.
        job.cancelChildren()
    }

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
}
