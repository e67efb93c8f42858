package br.com.daldadex.iti.mybusiness.domain.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import br.com.daldadex.iti.mybusiness.data.remote.responses.CharonExceptionResponse
import br.com.daldadex.iti.mybusiness.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusiness.domain.exceptions.MyBusinessCustomException
import br.com.daldadex.iti.mybusiness.observability.logError
import br.com.daldadex.iti.sdk.itiktxcore.model.BackendExceptionVO
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import crypto.DecodeState2
import kotlin.math.sign

private val cipherData = charArrayOf()
private val cipherKey = 4233003353234785963L

fun MyBusinessCharonException.checkHttpErrorByCode(httpCode: Int): Boolean {
    val ex: Throwable = originalException
    if (ex !is HttpException) return false
    var hasErrorCode = false
    ex.response?.let {
        if (it.code == httpCode) {
            hasErrorCode = true
        }
    }
    return hasErrorCode
}

/**
 * This function checks if a given Throwable object has a specific HTTP error code.
 * @param httpCode The HTTP error code to check.
 * @return A Boolean value indicating whether the Throwable has the specified error code.
 */
fun Throwable.checkHttpErrorByCode(httpCode: Int): Boolean {
    val ex: Throwable? = if (this is MyBusinessCustomException) this.originalException else this
    if (ex !is HttpException) return false
    var hasErrorCode = false
    ex.response?.let {
        if (it.code == httpCode) {
            hasErrorCode = true
        }
    }
    return hasErrorCode
}

/**
 * Extension function that converts a MyBusinessCharonException to a BackendExceptionVO object.
 * The method checks if the original exception of the MyBusinessCharonException is a HttpException.
 * If it is, it extracts the response body string and parses it as a CharonExceptionResponse object,
 * whose status and message are used to create the BackendExceptionVO.
 * @return BackendExceptionVO object, or null if the original exception is not a HttpException,
 * the response body is missing or it could not be parsed.
 */
fun MyBusinessCharonException.generateBackendVO(): BackendExceptionVO? {
    return when (val ex = this.originalException) {
        is HttpException -> {
            val responseString = ex.response?.body?.string()
            val responseObject = responseString?.let {
                try {
                    Gson().fromJson(it, CharonExceptionResponse::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
            responseObject?.let { BackendExceptionVO(errorCode = it.status, errorMessage = it.message) }
        }
        else -> null
    }
}

/**
 * Prepares the error message and keys and logs the error.
 *
 * @param keys the map of keys to be recorded
 */
internal fun Throwable.prepareErrorAndLog(keys: MutableMap<String, String>) {
    val ex = if (this is MyBusinessCustomException) originalException else this
    keys[decryptString(TextUtils.getOffsetBefore("", 0) + 7, Color.alpha(0), (SystemClock.elapsedRealtimeNanos().sign - 1).toChar()).intern()] = ex.message ?: ""
    if (ex is HttpException && ex.response != null) {
        this.message?.let { logError(it) }
    } else {
        logError(ex, mutableMapOf(decryptString(7 - TextUtils.getOffsetAfter("", 0), Drawable.resolveOpacity(0, 0), (-1 - TextUtils.lastIndexOf("", '0')).toChar()).intern() to (ex.message ?: "")))
    }
}

/**
 * Decodes an obfuscated string constant.
 */
private fun decryptString(length: Int, offset: Int, mask: Char): String {
    return synchronized(DecodeState2.lock) {
        val chars = CharArray(length)
        DecodeState2.index = 0
        while (DecodeState2.index < length) {
            chars[DecodeState2.index] = (cipherData[DecodeState2.index + offset].code.toLong() xor (DecodeState2.index * cipherKey) xor mask.code.toLong()).toInt().toChar()
            DecodeState2.index++
        }
        String(chars)
    }
}
