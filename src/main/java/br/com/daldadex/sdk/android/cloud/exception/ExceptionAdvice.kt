/*
 * Builds each kind of cloud SDK exception, logs it through SDKLog.e and returns it so the caller
 * can throw it. Every factory passes the new exception first, then one or two strings from the
 * private decoders, then either the exception or its toString(). Both decoders keep their loop
 * state in fields of CipherState2 or StringDecryptor. Each therefore runs inside a synchronized
 * block on that object's lock.
 */
package br.com.daldadex.sdk.android.cloud.exception

import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudRawResponse
import br.com.daldadex.sdk.android.log.SDKLog

import com.google.gson.JsonSyntaxException

import crypto.CipherState2
import crypto.StringDecryptor

import okhttp3.Response

object ExceptionAdvice {

    /**
     * Round keys for decryptBlocks; each call works on a clone, so changes made while decoding
     * never reach this field.
     */
    private val blockKey: IntArray = intArrayOf()

    /**
     * Used by decryptChars both as the seed passed to StringDecryptor.expand and as the
     * per-position multiplier.
     */
    private val xorKey: Long = -6304636748238169229L

    fun conversionException(
        exception: JsonSyntaxException, cloudRawResponse: CloudRawResponse?,
        okHttpResponse: Response?,
        requestInfo: ICloudRequestInfo
    ): CloudConversionException =
        CloudConversionException(exception, cloudRawResponse, okHttpResponse, requestInfo).let {
            // Passes the exception itself as the last log argument, where bodyException and
            // several others pass it.toString().
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), decryptChars(1, charArrayOf()).intern(), it)
            it
        }

    fun bodyException(
        response: CloudRawResponse?, okHttpResponse: Response?,
        requestInfo: ICloudRequestInfo,
        dataPath: String
    ): CloudBodyException =
        CloudBodyException(response, okHttpResponse, requestInfo, dataPath).let {
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), decryptBlocks(16, intArrayOf()).intern(), it.toString())
            it
        }

    fun invalidLinksFormatException(
        message: String,
        exception: Exception? = null,
        requestInfo: ICloudRequestInfo?
    ): CloudInvalidLinksFormatException =
        CloudInvalidLinksFormatException(message, exception, requestInfo).let {
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), decryptBlocks(16, intArrayOf()).intern(), it.toString())
            it
        }

    fun charonException(
        requestInfo: ICloudRequestInfo?,
        message: String,
        kind: AbstractCloudException.Kind,
        cloudRawResponse: CloudRawResponse?,
        okHttpResponse: Response?
    ): CloudCharonException =
        CloudCharonException(requestInfo, kind, message, cloudRawResponse, okHttpResponse).let {
            // Only this factory and invalidLinksException log a single decoded string before the
            // exception text.
            SDKLog.e(it, decryptBlocks(19, intArrayOf()).intern(), it.toString())
            it
        }

    fun invalidLinksException(
        rel: String?,
        linksPath: String? = null
    ): CloudLinksException =
        CloudLinksException(rel, linksPath).let {
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), it.toString())
            it
        }

    fun unexpectedException(exception: Exception): CloudUnexpectedException =
        CloudUnexpectedException(exception).let {
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), decryptBlocks(20, intArrayOf()).intern(), it)
            it
        }

    fun illegalArgumentException(
        exception: Exception,
        requestInfo: ICloudRequestInfo?
    ): CloudIllegalArgumentException =
        CloudIllegalArgumentException(exception, requestInfo).let {
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), decryptBlocks(26, intArrayOf()).intern(), it)
            it
        }

    fun httpException(
        requestInfo: ICloudRequestInfo?,
        cloudRawResponse: CloudRawResponse?,
        okHttpResponse: Response?
    ): CloudHttpException =
        CloudHttpException(requestInfo, cloudRawResponse, okHttpResponse).let {
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), decryptChars(1, charArrayOf()).intern(), it)
            it
        }

    fun encryptionKeyNotFound(message: String): EncryptionException =
        EncryptionException(
            message
        ).let {
            // Built and logged exactly as in encryptedHeaders; only the caller's message differs.
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), decryptChars(1, charArrayOf()).intern(), it)
            it
        }

    fun encryptedHeaders(message: String): EncryptionException =
        EncryptionException(
            message
        ).let {
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), decryptChars(1, charArrayOf()).intern(), it)
            it
        }

    /**
     * Declared as RuntimeException, so callers see the wider type, not CloudRuntimeException.
     */
    fun cloudRuntimeException(message: String?): RuntimeException =
        CloudRuntimeException(message).let {
            SDKLog.e(it, decryptChars(1, charArrayOf()).intern(), decryptBlocks(17, intArrayOf()).intern(), it)
            it
        }

    // Decodes a string stored as pairs of 32-bit block halves using a 16-round Feistel cipher.
    private fun decryptBlocks(length: Int, data: IntArray): String {
        // The lock is needed because index, left and right are shared fields, and concurrent calls
        // would overwrite each other's progress.
        synchronized(CipherState2.lock) {
            val block = CharArray(4)
            // Each Int holds two chars, so the output is twice data.size; for example, 4 ints give
            // 8 chars.
            val out = CharArray(data.size shl 1)
            val keys = blockKey.clone()
            // Reset here because index keeps its value from the previous call.
            CipherState2.index = 0
            while (CipherState2.index < data.size) {
                // The current pair of Ints is split into four 16-bit chars, high half first.
                block[0] = (data[CipherState2.index] shr 16).toChar()
                block[1] = data[CipherState2.index].toChar()
                block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                block[3] = data[CipherState2.index + 1].toChar()
                // The left half comes from data[index] and the right half from data[index + 1].
                CipherState2.left = (block[0].code shl 16) + block[1].code
                CipherState2.right = (block[2].code shl 16) + block[3].code
                // Reverses the key order for this block, and it is reversed again after the block,
                // so the next pair starts from the same order.
                CipherState2.reverseKeys(keys)
                // Each round XORs left with the round key, mixes roundFunction(left) into right,
                // then swaps the halves.
                for (round in 0 until 16) {
                    CipherState2.left = CipherState2.left xor keys[round]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                }
                // Undoes the last round's swap, then XORs right with keys[16] and left with
                // keys[17].
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
                CipherState2.right = swap xor keys[16]
                CipherState2.left = CipherState2.left xor keys[17]
                block[0] = (CipherState2.left ushr 16).toChar()
                block[1] = CipherState2.left.toChar()
                block[2] = (CipherState2.right ushr 16).toChar()
                block[3] = CipherState2.right.toChar()
                CipherState2.reverseKeys(keys)
                // The block at index i lands in out[2i] to out[2i + 3]; for index 2, that is
                // out[4] to out[7].
                out[CipherState2.index shl 1] = block[0]
                out[(CipherState2.index shl 1) + 1] = block[1]
                out[(CipherState2.index shl 1) + 2] = block[2]
                out[(CipherState2.index shl 1) + 3] = block[3]
                CipherState2.index += 2
            }
            // Keeps only the first length chars, dropping any trailing chars of the last block.
            return String(out, 0, length)
        }
    }

    // Decodes a string by XOR-ing each char with a 4-char header and a position-dependent key.
    private fun decryptChars(length: Int, data: CharArray): String {
        // Serialises access to the shared position and offset fields.
        synchronized(StringDecryptor.lock) {
            // The expanded array starts with a 4-char header, which the loop uses as a repeating
            // key and the return skips.
            val chars = StringDecryptor.expand(xorKey, data, length)
            StringDecryptor.position = 4
            while (StringDecryptor.position < chars.size) {
                StringDecryptor.offset = StringDecryptor.position - 4
                // XORs each char with header char position % 4 and with offset * xorKey, keeping
                // the low 16 bits; at position 5, offset is 1, so it uses header char 1 and xorKey
                // itself.
                chars[StringDecryptor.position] = (chars[StringDecryptor.position].code.toLong() xor
                        chars[StringDecryptor.position % 4].code.toLong() xor
                        (StringDecryptor.offset * xorKey)).toInt().toChar()
                StringDecryptor.position++
            }
            // Drops the 4 header chars, so the result has chars.size - 4 chars.
            return String(chars, 4, chars.size - 4)
        }
    }
}
