package br.com.daldadex.iti.geolocationconsent.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Marker type for a scope on Dispatchers.Main.immediate, built by newMainImmediateScope.
 */
interface GCMainImmediateCoroutineScope : CoroutineScope
