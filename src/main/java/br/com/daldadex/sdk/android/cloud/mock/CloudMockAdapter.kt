/*
 * Builds an OkHttp Response from a CloudResponseMock and a file path: adapt reads the body through
 * MockLoader, copies the mock's status code and message, and sets headers from the mock's header
 * strings plus two generated entries. The separator, the two generated header names and values,
 * and the body media type are all rebuilt at run time by decodeChars and decodeScrambled. Those
 * helpers hold locks owned by StringDecryptor and DecodeState5 because they loop through position
 * fields stored on those objects. The companion counters are shared across instances, and they
 * feed only the branch parity inside loadHeaders.
 */
package br.com.daldadex.sdk.android.cloud.mock

import android.graphics.PointF
import android.os.Process
import android.view.ViewConfiguration
import br.com.daldadex.sdk.android.cloud.response.CloudResponseMock
import crypto.DecodeState5
import crypto.StringDecryptor
import java.util.UUID
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class CloudMockAdapter(private var mockLoader: MockLoader) {

    companion object {

        /**
         * The key passed to StringDecryptor.decode, which is also multiplied by each character's
         * offset during mixing.
         */
        private var xorKey = 1910374561453276162L

        // Call counters; they only steer the parity checks below
        private var sequenceSlot = 0
        private var sequenceIndex = 1



        /**
         * The pool that decodeScrambled slices by start and length.
         */
        private var encodedChars = charArrayOf()


    }

    /**
     * The response uses HTTP/2, and its body is the whole content of filePath as returned by
     * mockLoader.
     */
    fun adapt(mock: CloudResponseMock, request: Request, filePath: String): Response {
        val responseBody = createResponseBody(filePath, mockLoader)

        val response = Response.Builder()
            .request(request)
            .code(mock.code)
            .protocol(Protocol.HTTP_2)
            .message(mock.message)
            .body(responseBody)
            .headers(loadHeaders(mock))
            .build()

        val next = sequenceIndex + 11
        sequenceSlot = next % 128
        return response
    }

    /**
     * Created once per adapter, so every response from the same adapter carries the same session
     * value.
     */
    private val charonSession: UUID = UUID.randomUUID()

    private fun loadHeaders(cloudResponseMock: CloudResponseMock): Headers {
        val headersBuilder = Headers.Builder()
        val responseHeaders = cloudResponseMock.responseHeaders
        val next = sequenceIndex + 17
        sequenceSlot = next % 128
        responseHeaders
                .forEach {

                    // Android thread priorities run from -20 to 19, so (priority + 20) shr 6 gives
                    // 0.
                    val data = it.split(decodeChars((Process.getThreadPriority(0) + 20) shr 6,
                        charArrayOf()))

                    // split returns at least one element, so this check always passes.
                    if(data.isNotEmpty()) {
                        val step = sequenceSlot + 91
                        sequenceIndex = step % 128
                        // step is always odd here, so only the size == 2 check applies
                        if (if (step % 2 == 0) data.size == 4 else data.size == 2) {
                            // Only an entry that splits into exactly a name and a value is added,
                            // and both parts are trimmed. A string with the separator twice yields
                            // three parts and is dropped.
                            headersBuilder.add(data.first().trim(), data.last().trim())
                        }
                    }

                }

        // The mock's own headers come first in the builder, and these two generated entries follow
        // them.
        headersBuilder.add(decodeChars(ViewConfiguration.getLongPressTimeout() shr 16,
            charArrayOf()), charonSession.toString())
        // The length of the zero vector is 0.0f, so the argument below resolves to 0.
        val length = PointF.length(0.0f, 0.0f)
        headersBuilder.add(decodeChars(if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1,
            charArrayOf()), decodeScrambled(false, intArrayOf(), byteArrayOf()))

        return headersBuilder.build()

    }


    /**
     * use closes the reader even if reading fails. If the decoded media type string can't be
     * parsed, toMediaTypeOrNull gives null and the body has no content type.
     */
    private fun createResponseBody(mockPath: String, mockLoader: MockLoader): ResponseBody {
        val reader = mockLoader.load(mockPath).bufferedReader()
        val next = sequenceIndex + 71
        sequenceSlot = next % 128
        return reader.use {
            it.readText().toByteArray(Charsets.UTF_8)
                .toResponseBody(decodeScrambled(false, intArrayOf(), byteArrayOf()).toMediaTypeOrNull())
        }
    }

    /**
     * The first four characters act as a key and are stripped from the result. Each later
     * character is XORed with cs1[position % 4] and with offset times xorKey, keeping the low 16
     * bits. For example, position 6 gives offset 2, so that character is mixed with cs1[2] and 2 *
     * xorKey.
     */
    private fun decodeChars(i: Int, cs: CharArray): String =
        synchronized(StringDecryptor.lock) {
            val cs1 = StringDecryptor.decode(xorKey, cs, i)

            StringDecryptor.position = 4
            while (StringDecryptor.position < cs1.size) {
                StringDecryptor.offset = StringDecryptor.position - 4
                cs1[StringDecryptor.position] = (cs1[StringDecryptor.position].code.toLong() xor cs1[StringDecryptor.position % 4].code.toLong() xor
                        StringDecryptor.offset.toLong() * xorKey).toInt().toChar()
                StringDecryptor.position++
            }
            String(cs1, 4, cs1.size - 4)
        }

    /**
     * ints holds the start, length, subtraction amount and rotation count. The slice then goes
     * through bit expansion, rotation, reversal and subtraction, in that order.
     */
    private fun decodeScrambled(reverse: Boolean, ints: IntArray, bytes: ByteArray?): String =
        synchronized(DecodeState5.lock) {
            val i = ints[0]
            val i1 = ints[1]
            val i2 = ints[2]
            val i3 = ints[3]

            var cs = encodedChars.copyOfRange(i, i + i1)


            // Each output character is twice the input, plus the matching bit, minus the previous
            // output. For example, input 5 with bit 1 and previous 3 gives 10 + 1 - 3 = 8.
            if (bytes != null) {
                val cs1 = CharArray(i1)
                var lastChar: Char = 0x00.toChar()

                DecodeState5.position = 0
                while (DecodeState5.position < i1) {
                    if (bytes[DecodeState5.position].toInt() == 1) {
                        cs1[DecodeState5.position] = ((cs[DecodeState5.position].code shl 1) + 1 - lastChar.code).toChar()
                    } else {
                        cs1[DecodeState5.position] = ((cs[DecodeState5.position].code shl 1) - lastChar.code).toChar()
                    }
                    lastChar = cs1[DecodeState5.position]
                    DecodeState5.position++
                }
                cs = cs1
            }

            // Rotates left by i3, moving the first i3 characters to the end. With length 5 and i3
            // = 2, abcde becomes cdeab.
            if (i3 > 0) {
                val cs2 = CharArray(i1)
                cs.copyInto(cs2, destinationOffset = 0, startIndex = 0, endIndex = i1)
                cs2.copyInto(cs,
                    destinationOffset = i1 - i3,
                    startIndex = 0,
                    endIndex = i3)
                cs2.copyInto(cs, destinationOffset = 0, startIndex = i3, endIndex = i1 - i3 + i3)
            }

            if (reverse) {
                val cs1 = CharArray(i1)
                DecodeState5.position = 0
                while (DecodeState5.position < i1) {
                    cs1[DecodeState5.position] = cs[i1 - DecodeState5.position - 1]
                    DecodeState5.position++
                }
                cs = cs1
            }

            // Subtracts i2 from every character of the slice.
            if (i2 > 0) {
                DecodeState5.position = 0
                while (DecodeState5.position < i1) {
                    cs[DecodeState5.position] = (cs[DecodeState5.position].code - ints[2]).toChar()
                    DecodeState5.position++
                }
            }
            String(cs)
        }

}
