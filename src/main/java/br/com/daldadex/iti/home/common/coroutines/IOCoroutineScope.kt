/*
 * Marker type for scopes built by ioCoroutineScope on Dispatchers.IO.
 */
package br.com.daldadex.iti.home.common.coroutines

import kotlinx.coroutines.CoroutineScope

interface IOCoroutineScope : CoroutineScope
