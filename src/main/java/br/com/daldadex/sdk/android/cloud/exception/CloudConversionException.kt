/*
 * Turns a Gson JsonSyntaxException raised while parsing a response into a CLOUD-kind
 * CloudException. Its message joins decoded text, the raw response body read as UTF-8 and the
 * expected response type name. The message is built once, at construction, from requestInfo and
 * response. The companion's decoder builds each text piece and uses index and length counters
 * shared in DecodeState under its lock.
 */
package br.com.daldadex.sdk.android.cloud.exception

import android.os.Build
import android.text.TextUtils
import android.widget.ExpandableListView
import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudRawResponse
import br.com.daldadex.sdk.android.cloud.printException
import com.google.gson.JsonSyntaxException
import crypto.DecodeState
import okhttp3.Response

private const val UNKNOWN_TYPE = "UNKNOWN_TYPE"

class CloudConversionException(
    exception: JsonSyntaxException,
    override val response: CloudRawResponse? = null,
    override val okHttpResponse: Response? = null,
    override val requestInfo: ICloudRequestInfo
) :
    CloudException(
        kind = AbstractCloudException.Kind.CLOUD,
        originalException = exception
    ) {

    /**
     * Unlike the sibling exceptions, rel is a var, so it can be reassigned after construction, and
     * requestInfo is required.
     */
    override var rel = requestInfo.rel

    /**
     * If response or its body is null, the safe call yields null and string concatenation inserts
     * the text "null" into the message.
     */
    override val message = decryptString(
                byteArrayOf(),
                126 - TextUtils.lastIndexOf("", '0'),
                null,
                null
            ).intern() +
            (response?.body?.toString(Charsets.UTF_8)) +
            decryptString(
                byteArrayOf(),
                127 - TextUtils.indexOf("", "", 0, 0),
                null,
                null
            ).intern() +
            getTypeName(requestInfo)

    override fun toString() = printException(this)

    /**
     * From API 28 (P), Type.typeName is used, with decoded fallback text if it is null; older
     * levels lack typeName on Type, so toString is used instead.
     */
    private fun getTypeName(requestInfo: ICloudRequestInfo): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestInfo.responseType.typeName ?: decryptString(
                byteArrayOf(),
                ExpandableListView.getPackedPositionGroup(0L) + 127,
                null,
                null
            ).intern()
        } else {
            requestInfo.responseType.toString()
        }

    companion object {
        /**
         * decodeBytes selects the byte path and decodeChars the char path; when both are false,
         * the int path runs.
         */
        private var decodeBytes = true
        private var decodeChars = true
        private var encodedChars = charArrayOf()
        private var charShift = 145

        // Reads the given indices back to front, looks each up in the table and shifts it down
        private fun decryptString(
            bytes: ByteArray,
            offset: Int,
            chars: CharArray?,
            ints: IntArray?
        ): String {
            // The loop counters live in shared DecodeState, so the lock stops concurrent decodes
            // from overwriting each other's index and length.
            synchronized(DecodeState.lock) {
                val localEncodedChars = encodedChars
                val localShift = charShift

                if (decodeBytes) {
                    DecodeState.length = bytes.size
                    val result = CharArray(DecodeState.length)

                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Each output char is the table entry at the mirrored input value plus
                        // offset, minus charShift; an index outside the table throws
                        // ArrayIndexOutOfBoundsException.
                        result[DecodeState.index] =
                            localEncodedChars[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - localShift
                        DecodeState.index++
                    }
                    return String(result)
                }

                if (decodeChars) {
                    // The char and int paths subtract offset instead of adding it; chars!! throws
                    // NullPointerException if this path runs with null chars.
                    val charIndices = chars!!
                    DecodeState.length = charIndices.size
                    val result = CharArray(DecodeState.length)

                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            localEncodedChars[charIndices[DecodeState.length - 1 - DecodeState.index].code - offset] - localShift
                        DecodeState.index++
                    }
                    return String(result)
                }

                val intIndices = ints!!
                DecodeState.length = intIndices.size
                val result = CharArray(DecodeState.length)

                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        localEncodedChars[intIndices[DecodeState.length - 1 - DecodeState.index] - offset] - localShift
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }
}
