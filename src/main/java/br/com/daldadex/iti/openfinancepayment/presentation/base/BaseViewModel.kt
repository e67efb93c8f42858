/*
 * Base view model that is itself a coroutine scope on the main dispatcher; its supervisor job
 * keeps one failed child from cancelling the rest, and all its work is cancelled when the view
 * model is cleared.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }
}
