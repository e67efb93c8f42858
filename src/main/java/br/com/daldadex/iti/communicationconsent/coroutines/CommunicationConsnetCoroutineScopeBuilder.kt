/*
 * Factories that combine a Job with one dispatcher and return the result as the matching scope
 * type. The default argument is evaluated on each call, so each scope gets its own SupervisorJob,
 * and one failing child does not cancel its siblings. Passing one shared job lets several scopes
 * be cancelled together.
 */
package br.com.daldadex.iti.communicationconsent.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal fun createMainScope(job: Job = SupervisorJob()): CCMainCoroutineScope {
    return object : CCMainCoroutineScope {
        override val coroutineContext: CoroutineContext = job + Dispatchers.Main
    }
}

internal fun createIoScope(job: Job = SupervisorJob()): CCIOCoroutineScope {
    return object : CCIOCoroutineScope {
        override val coroutineContext: CoroutineContext = job + Dispatchers.IO
    }
}

internal fun createDefaultScope(job: Job = SupervisorJob()): CCDefaultCoroutineScope {
    return object : CCDefaultCoroutineScope {
        override val coroutineContext: CoroutineContext = job + Dispatchers.Default
    }
}

internal fun createUnconfinedScope(job: Job = SupervisorJob()): CCUnconfinedCoroutineScope {
    return object : CCUnconfinedCoroutineScope {
        /**
         * Coroutines start in the caller's thread and resume in whatever thread resumes them.
         */
        override val coroutineContext: CoroutineContext = job + Dispatchers.Unconfined
    }
}

internal fun createMainImmediateScope(job: Job = SupervisorJob()): CCMainImmediateCoroutineScope {
    return object : CCMainImmediateCoroutineScope {
        /**
         * When the caller is already on the main thread, work runs at once instead of being
         * dispatched again.
         */
        override val coroutineContext: CoroutineContext = job + Dispatchers.Main.immediate
    }
}
