package br.com.daldadex.iti.geolocationconsent.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Marker type for a scope on Dispatchers.Main, built by newMainScope.
 */
interface GCMainCoroutineScope : CoroutineScope
