/*
 * Represents a cloud failure tied to a data path and keeps the raw response, the OkHttp response
 * and the request info. Its message is two decoded text pieces around the path, followed by the
 * response body. decode runs under CipherState.lock because it steps shared CipherState fields.
 */
package br.com.daldadex.sdk.android.cloud.exception

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudRawResponse
import br.com.daldadex.sdk.android.cloud.printException
import crypto.CipherState
import okhttp3.Response

class CloudBodyException(
    override val response: CloudRawResponse? = null,
    override val okHttpResponse: Response? = null,
    override val requestInfo: ICloudRequestInfo,
    dataPath: String
) : CloudException(kind = AbstractCloudException.Kind.CLOUD) {

    /**
     * Starts as the request's rel but can be reassigned.
     */
    override var rel: String? = this.requestInfo.rel

    /**
     * If response or its body is null, the let yields null and string concatenation appends the
     * text null.
     */
    override val message: String = decode(
        (38280 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
        charArrayOf(), charArrayOf(), charArrayOf(),
        ViewConfiguration.getLongPressTimeout() shr 16
    ).intern() + dataPath + decode(
        TextUtils.indexOf("", "", 0).toChar(),
        charArrayOf(), charArrayOf(), charArrayOf(),
        ExpandableListView.getPackedPositionChild(0L) + 1
    ).intern() + this.response?.body?.let { String(it, Charsets.UTF_8) }

    override fun toString(): String = printException(this)

    private companion object {
        private const val KEY_LONG = 1460644200031216905L
        private const val KEY_INT = 0
        private const val KEY_CHAR = '\u0000'

        // Decodes a protected string constant.
        private fun decode(seed: Char, state: CharArray, carry: CharArray, input: CharArray, offset: Int): String {
            // The lock guards CipherState.index and value, which every call rewrites, so
            // concurrent decodes cannot interleave their steps.
            synchronized(CipherState.lock) {
                // Cloning leaves the caller's arrays unchanged.
                val low = state.clone()
                val high = carry.clone()
                low[0] = (seed.code xor low[0].code).toChar()
                high[2] = (high[2].code + offset).toChar()
                val length = input.size
                val out = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    val next = (CipherState.index + 2) % 4
                    val last = (CipherState.index + 3) % 4
                    // Each step is a multiply-with-carry update: product plus carry, reduced mod
                    // 65535, becomes the new state word, and the quotient becomes the next carry.
                    CipherState.value = ((low[CipherState.index % 4].code * 32718 + high[next].code) % 65535).toChar()
                    high[last] = ((low[last].code * 32718 + high[next].code) / 65535).toChar()
                    low[last] = CipherState.value
                    // XORs the state word with the input char and the key constants, and the
                    // toChar conversion keeps only the low 16 bits.
                    out[CipherState.index] = (low[last].code.toLong() xor input[CipherState.index].code.toLong() xor
                        KEY_LONG xor KEY_INT.toLong() xor KEY_CHAR.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(out)
            }
        }
    }
}
