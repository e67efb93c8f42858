package br.com.daldadex.iti.geolocationconsent.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Marker type for a scope on Dispatchers.Unconfined, built by newUnconfinedScope.
 */
interface GCUnconfinedCoroutineScope : CoroutineScope
