package br.com.daldadex.iti.sdk.itiktxcore.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where blocking work (network, disk) runs, and the main (UI) thread; tests give one that runs at once. */
interface DispatcherProvider {
    fun io(): CoroutineDispatcher
    fun main(): CoroutineDispatcher = Dispatchers.Main
    fun dispatcher(): CoroutineDispatcher = io()
    fun context(): CoroutineContext = io()
}

class DefaultDispatcherProvider : DispatcherProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO
}
