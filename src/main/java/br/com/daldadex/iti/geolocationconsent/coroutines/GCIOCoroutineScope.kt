package br.com.daldadex.iti.geolocationconsent.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Marker type for a scope on Dispatchers.IO, built by newIOScope.
 */
interface GCIOCoroutineScope : CoroutineScope
