package com.daldadex.iti.core.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The coroutine dispatchers the data layer runs on; tests hand in their own. */
interface DispatcherProvider {
    /** Blocking work: network, disk. */
    fun io(): CoroutineDispatcher

    val io: CoroutineDispatcher get() = io()

    val ioDispatcher: CoroutineDispatcher get() = io()

    fun ioContext(): CoroutineContext = io()

    /** The dispatcher the use cases run on. */
    val dispatcher: CoroutineDispatcher get() = io()

    fun dispatcher(): CoroutineDispatcher = dispatcher
}
