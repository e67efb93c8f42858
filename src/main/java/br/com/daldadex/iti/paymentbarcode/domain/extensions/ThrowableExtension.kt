/*
 * Classifies and unpacks failed calls: isNetworkError flags a response-less HttpException, an
 * unknown host or a socket failure, and the other two helpers parse a server error body with Gson
 * into BackendExceptionResponse.
 */
package br.com.daldadex.iti.paymentbarcode.domain.extensions

import br.com.daldadex.iti.paymentbarcode.data.exception.CaronteException
import br.com.daldadex.iti.paymentbarcode.data.response.BackendExceptionResponse
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import br.com.daldadex.sdk.android.core.exception.BackendException

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.net.SocketException
import java.net.UnknownHostException

internal fun Throwable.isNetworkError() = when {

    this is HttpException && this.response == null -> {
        true
    }

    this is UnknownHostException || this is SocketException -> {
        true
    }

    else -> {
        false
    }
}

internal fun Throwable.toBackendResponse(): BackendExceptionResponse {
    // The default has a null error code and an empty primary action title. It is returned for any
    // throwable that is not a BackendException carrying JSON.
    var backendExceptionResponse = BackendExceptionResponse(errorCode = null, primaryActionTitle = "")
    if (this is BackendException && this.error?.json != null) {
        backendExceptionResponse =
            Gson().fromJson(this.error?.json, BackendExceptionResponse::class.java)
    }
    return backendExceptionResponse
}

internal fun CaronteException.caronteToBackendResponse(): BackendExceptionResponse? {
    // The original throwable must be an HttpException or the cast throws; a missing response or
    // body returns null.
    val errorBody = (this.originalThrowable as HttpException).response?.body?.string()
    return if (errorBody != null) {
        val errorJsonObject = Gson().fromJson(errorBody, JsonObject::class.java)
        Gson().fromJson(errorJsonObject, BackendExceptionResponse::class.java)
    } else {
        null
    }
}
