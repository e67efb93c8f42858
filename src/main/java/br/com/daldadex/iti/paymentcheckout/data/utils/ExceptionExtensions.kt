/*
 * Parses an HttpException's response body into an ExceptionErrorModel.
 */
package br.com.daldadex.iti.paymentcheckout.data.utils

import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import com.google.gson.GsonBuilder

fun HttpException.parseHttpError(): ExceptionErrorModel {
    return try {
        // Lenient mode accepts JSON that is slightly malformed.
        val gson = GsonBuilder().setLenient().create()
        gson.fromJson(
            this.response?.body?.string(),
            ExceptionModel::class.java
        ).error
    } catch (ignore: Exception) {
        // A null body makes fromJson return null, and the .error access that follows fails; that
        // failure and any parse error land here.
        ExceptionErrorModel()
    }
}
