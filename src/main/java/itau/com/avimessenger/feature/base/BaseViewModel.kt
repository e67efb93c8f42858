/*
 * Base ViewModel that is its own coroutine scope on the main thread, under a SupervisorJob shared
 * by every launched child.
 */
package itau.com.avimessenger.feature.base

import androidx.lifecycle.ViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    companion object {
        val UI: MainCoroutineDispatcher = Dispatchers.Main
    }

    private val viewModelJob: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + viewModelJob

    override fun onCleared() {
        super.onCleared()
        // cancelChildren stops the running coroutines but leaves viewModelJob active, so the scope
        // can still launch new work.
        viewModelJob.cancelChildren()
    }
}
