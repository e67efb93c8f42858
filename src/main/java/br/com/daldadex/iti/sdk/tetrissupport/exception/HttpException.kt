package br.com.daldadex.iti.sdk.tetrissupport.exception

import java.io.IOException
import okhttp3.Response

/**
 * A failed call of the network layer: the server's answer, null when none arrived, and the cause.
 */
class HttpException(
    val response: Response?,
    cause: Throwable? = null
) : IOException(response?.let { "HTTP ${it.code} ${it.message}" } ?: cause?.message, cause)
