/*
 * Factories that each build a CoroutineScope bound to one dispatcher, typed by its own marker
 * interface from this package. When a Job is passed, the scope's context holds that Job with the
 * dispatcher, so cancelling the Job cancels coroutines launched there. Without one, the context
 * holds only the dispatcher. The context is computed once, when the scope object is created.
 */
package br.com.daldadex.iti.home.common.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal fun mainCoroutineScope(job: Job? = null): MainCoroutineScope = object : MainCoroutineScope {
    // Job plus dispatcher combines both elements into one context; the elvis falls back to the
    // bare dispatcher when no Job is given.
    override val coroutineContext: CoroutineContext =
        job?.plus(Dispatchers.Main) ?: Dispatchers.Main
}

internal fun ioCoroutineScope(job: Job? = null): IOCoroutineScope = object : IOCoroutineScope {
    override val coroutineContext: CoroutineContext =
        job?.plus(Dispatchers.IO) ?: Dispatchers.IO
}

internal fun defaultCoroutineScope(job: Job? = null): DefaultCoroutineScope = object : DefaultCoroutineScope {
    override val coroutineContext: CoroutineContext =
        job?.plus(Dispatchers.Default) ?: Dispatchers.Default
}

internal fun unconfinedCoroutineScope(job: Job? = null): UnconfinedCoroutineScope = object : UnconfinedCoroutineScope {
    override val coroutineContext: CoroutineContext =
        job?.plus(Dispatchers.Unconfined) ?: Dispatchers.Unconfined
}

internal fun mainImmediateCoroutineScope(job: Job? = null): MainImmediateCoroutineScope = object : MainImmediateCoroutineScope {
    override val coroutineContext: CoroutineContext =
        job?.plus(Dispatchers.Main.immediate) ?: Dispatchers.Main.immediate
}
