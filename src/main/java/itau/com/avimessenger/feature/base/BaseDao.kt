/*
 * Base for DAOs that launch coroutines on the main thread under a SupervisorJob, so one failed
 * child does not cancel the others.
 */
package itau.com.avimessenger.feature.base

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseDao : CoroutineScope {
    companion object {
        val IO: CoroutineDispatcher = Dispatchers.IO
    }

    private val daoJob: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + daoJob
}
