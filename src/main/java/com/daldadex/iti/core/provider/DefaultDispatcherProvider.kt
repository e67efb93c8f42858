/*
 * Returns Dispatchers.IO from io(), so every dispatcher the interface derives from io() runs on
 * IO.
 */
package com.daldadex.iti.core.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO
}
