/*
 * Gives the consent feature a coroutine scope on the IO dispatcher.
 */
package br.com.daldadex.iti.positiveregistrationconsent.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

interface PRCIOCoroutineScope : CoroutineScope

internal fun createIoScope(): PRCIOCoroutineScope = object : PRCIOCoroutineScope {
    // With SupervisorJob, one failed child cancels neither its siblings nor the scope.
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
}
