/*
 * Classifies exceptions as cancellation, connection failure (decided by the core library's
 * extension) or socket timeout. The import alias keeps that extension apart from this file's
 * isConnectionError.
 */
package br.com.daldadex.iti.safelist.utils

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isConnectionError as isNetworkConnectionError
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

fun isCanceled(e: Exception): Boolean = e is CancellationException

fun isConnectionError(e: Exception): Boolean = e.isNetworkConnectionError()

fun Exception.isTimeoutError(): Boolean = this is SocketTimeoutException
