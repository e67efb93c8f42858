package br.com.daldadex.iti.geolocationconsent.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Marker type for a scope on Dispatchers.Default, built by newDefaultScope.
 */
interface GCDefaultCoroutineScope : CoroutineScope
