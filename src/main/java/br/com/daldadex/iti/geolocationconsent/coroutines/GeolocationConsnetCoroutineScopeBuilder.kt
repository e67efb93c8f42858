/*
 * Builds each marker scope from a job plus one dispatcher. The default job is a fresh
 * SupervisorJob, so one failed child doesn't cancel its siblings, while cancelling the job cancels
 * the whole scope. A job passed in is shared, so every scope built on it is cancelled together.
 */
package br.com.daldadex.iti.geolocationconsent.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Dispatchers.Main needs a main dispatcher, such as the Android one, to be present at runtime.
 */
fun newMainScope(job: Job = SupervisorJob()): GCMainCoroutineScope =
    object : GCMainCoroutineScope {
        override val coroutineContext: CoroutineContext = job + Dispatchers.Main
    }

fun newIOScope(job: Job = SupervisorJob()): GCIOCoroutineScope =
    object : GCIOCoroutineScope {
        override val coroutineContext: CoroutineContext = job + Dispatchers.IO
    }

fun newDefaultScope(job: Job = SupervisorJob()): GCDefaultCoroutineScope =
    object : GCDefaultCoroutineScope {
        override val coroutineContext: CoroutineContext = job + Dispatchers.Default
    }

/**
 * Unconfined starts coroutines in the caller's thread and keeps them there until their first
 * suspension.
 */
fun newUnconfinedScope(job: Job = SupervisorJob()): GCUnconfinedCoroutineScope =
    object : GCUnconfinedCoroutineScope {
        override val coroutineContext: CoroutineContext = job + Dispatchers.Unconfined
    }

fun newMainImmediateScope(job: Job = SupervisorJob()): GCMainImmediateCoroutineScope =
    object : GCMainImmediateCoroutineScope {
        // Main.immediate runs a coroutine at once when already on the main thread, instead of
        // posting it.
        override val coroutineContext: CoroutineContext = job + Dispatchers.Main.immediate
    }
