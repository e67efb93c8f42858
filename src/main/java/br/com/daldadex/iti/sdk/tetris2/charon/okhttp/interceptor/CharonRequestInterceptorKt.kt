/*
 * Breaks an OkHttp request into the pieces the cloud client call takes: call method, operation
 * name, header list, last path segment, query map and body. The private decode builds the string
 * that lastPathSegment splits on, reading a grid held in file-level fields and keeping its working
 * values in shared DecodeState6 fields under that object's lock.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.iti.sdk.tetris2.charon.exception.MethodNotSupportedException
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import br.com.daldadex.sdk.android.cloud.endpoint.model.Header
import br.com.daldadex.sdk.android.cloud.endpoint.request.CallMethod
import crypto.DecodeState6
import okhttp3.Request
import okhttp3.RequestBody
import retrofit2.Invocation
import kotlin.reflect.KClass

fun Request.resolveCallMethod() = findCallMethod()

/**
 * Matches the HTTP method to a CallMethod by name; an unknown name throws
 * MethodNotSupportedException.
 */
private fun Request.findCallMethod() =
    CallMethod.valueByName(method) ?: throw MethodNotSupportedException()

/**
 * Copies headers by index, keeping their order and giving one Header per value of a repeated name.
 */
fun Request.toHeaderList(): List<Header> = ArrayList<Header>().apply {
    headers.run {
        for (i in 0 until size)
            add(Header(name(i), value(i)))
    }
}

fun Request.resolveOperationName(): String =
    findAnnotation(Operation::class)?.name.orEmpty()
        .apply {
            if (isBlank()) {
                Log.d(
                    "Tetris2",
                    "Your service API function is missing the @Operation annotation value. Requests without this annotation will be deprecated soon."
                )
            }
        }

/**
 * Retrofit tags the requests it builds with an Invocation; other requests have no tag and give
 * null.
 */
private fun <T : Annotation> Request.findAnnotation(kClass: KClass<T>): T? =
    tag(Invocation::class.java)?.method()?.getAnnotation(kClass.java)

/**
 * Splits the percent-encoded path on the string from decode and keeps the last piece, or the whole
 * path if that string never occurs.
 */
fun Request.lastPathSegment(): String = url.encodedPath
    .split(
        decode(
            (83 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
            charArrayOf(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1
        ).intern()
    )
    .last()

/**
 * A name with no value, as in ?flag, maps to an empty string.
 */
fun Request.queryParameters(): HashMap<String, String> {
    val parameters = HashMap<String, String>()
    url.querySize
    url.queryParameterNames.forEachIndexed { index, name ->
        parameters[name] = url.queryParameterValue(index) ?: ""
    }
    return parameters
}

fun Request.requestBody(): RequestBody? = body

/**
 * Row-major grid read by decode; cipherDivisor is its row width.
 */
private var cipherTable = charArrayOf('\u35b5')

private var cipherDivisor = '\u0001'

// Decodes an obfuscated string: character pairs are substituted through the cipher table,
// then every character is XOR-ed with a fixed mask.
private fun decode(offset: Byte, encoded: CharArray, length: Int): String =
    synchronized(DecodeState6.lock) {
        // The lock matters because the loop keeps its index, characters, rows and columns in
        // shared DecodeState6 fields.
        val table = cipherTable
        val divisor = cipherDivisor.code
        val decoded = CharArray(length)
        val pairedLength: Int
        // An odd length leaves the last character unpaired, so it is only shifted by offset.
        if (length % 2 != 0) {
            pairedLength = length - 1
            decoded[pairedLength] = (encoded[pairedLength].code - offset).toChar()
        } else {
            pairedLength = length
        }
        if (pairedLength > 1) {
            DecodeState6.index = 0
            while (DecodeState6.index < pairedLength) {
                DecodeState6.firstChar = encoded[DecodeState6.index]
                DecodeState6.secondChar = encoded[DecodeState6.index + 1]
                if (DecodeState6.firstChar == DecodeState6.secondChar) {
                    decoded[DecodeState6.index] = (DecodeState6.firstChar.code - offset).toChar()
                    decoded[DecodeState6.index + 1] = (DecodeState6.secondChar.code - offset).toChar()
                } else {
                    // Code c sits at row c / divisor and column c % divisor; with divisor 5, code
                    // 12 gives row 2, column 2.
                    DecodeState6.firstRow = DecodeState6.firstChar.code / divisor
                    DecodeState6.firstColumn = DecodeState6.firstChar.code % divisor
                    DecodeState6.secondRow = DecodeState6.secondChar.code / divisor
                    DecodeState6.secondColumn = DecodeState6.secondChar.code % divisor
                    // Same column: each takes the cell a row above, row 0 wrapping to the last.
                    if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                        DecodeState6.firstRow = (DecodeState6.firstRow + divisor - 1) % divisor
                        DecodeState6.secondRow = (DecodeState6.secondRow + divisor - 1) % divisor
                        decoded[DecodeState6.index] =
                            table[DecodeState6.firstRow * divisor + DecodeState6.firstColumn]
                        decoded[DecodeState6.index + 1] =
                            table[DecodeState6.secondRow * divisor + DecodeState6.secondColumn]
                    } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                        // Same row: each takes the cell a column left, column 0 wrapping to the
                        // last.
                        DecodeState6.firstColumn = (DecodeState6.firstColumn + divisor - 1) % divisor
                        DecodeState6.secondColumn = (DecodeState6.secondColumn + divisor - 1) % divisor
                        decoded[DecodeState6.index] =
                            table[DecodeState6.firstRow * divisor + DecodeState6.firstColumn]
                        decoded[DecodeState6.index + 1] =
                            table[DecodeState6.secondRow * divisor + DecodeState6.secondColumn]
                    } else {
                        // Otherwise each takes the cell in its own row and the partner's column.
                        decoded[DecodeState6.index] =
                            table[DecodeState6.firstRow * divisor + DecodeState6.secondColumn]
                        decoded[DecodeState6.index + 1] =
                            table[DecodeState6.secondRow * divisor + DecodeState6.firstColumn]
                    }
                }
                DecodeState6.index += 2
            }
        }
        // The XOR also covers the unpaired last character.
        for (i in 0 until length) {
            decoded[i] = (decoded[i].code xor 0x359a).toChar()
        }
        String(decoded)
    }
