/*
 * Declares a Retrofit interface with two suspending POST calls, each named by an @Operation
 * annotation, that send a request DTO and return a response DTO. When the caller omits the
 * "x-iti-platform" header, its value is built by decode, a private helper that rebuilds a string
 * from slices of a shared char array. Every decode call holds DecodeState.lock, because its loops
 * use the shared DecodeState.counter as their index.
 */
package br.com.daldadex.iti.paymentcheckout.data.source

import br.com.daldadex.iti.paymentcheckout.data.dto.ListCredentialsRequestDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.ListCredentialsResponseDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.UpdateQRCodePaymentDateAndCredentialsRequestDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.UpdateQRCodePaymentDateAndCredentialsResponseDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import crypto.DecodeState
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface CheckoutApi {

    @POST("")
    @Operation(name = "list_credentials_qrcode_cobv")
    suspend fun updateDuePaymentQRCodeAndCredentials(
        @Body dto: UpdateQRCodePaymentDateAndCredentialsRequestDTO,
        @Header("x-iti-platform") platform: String = decode(true, intArrayOf(), byteArrayOf()).intern()
    ): UpdateQRCodePaymentDateAndCredentialsResponseDTO

    @POST("")
    @Operation(name = "list_pix_credentials")
    suspend fun listCredentials(
        @Body dto: ListCredentialsRequestDTO,
        @Header("x-iti-platform") platform: String = decode(true, intArrayOf(), byteArrayOf()).intern()
    ): ListCredentialsResponseDTO

    companion object
}

/**
 * Source pool that decode slices using params offset and length.
 */
private val encodedChars = charArrayOf()

/**
 * Rebuilds an encoded string from [encodedChars]: params holds offset, length,
 * shift and rotation; flags drive the delta step, reverse flips the result.
 */
private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
    // The lock is needed because DecodeState.counter is shared and mutable; two threads decoding
    // at once would corrupt each other's loop index.
    synchronized(DecodeState.lock) {
        // params must hold at least four entries, in the order offset, length, shift, rotation.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var decrypted = CharArray(length)
        // arraycopy throws if offset plus length runs past the end of encodedChars.
        System.arraycopy(encodedChars, offset, decrypted, 0, length)
        // A null flags array skips the delta step; otherwise flags must have at least length
        // entries.
        if (flags != null) {
            val result = CharArray(length)
            DecodeState.counter = 0
            var previous = '\u0000'
            while (DecodeState.counter < length) {
                // Each output code is twice the input code, plus one when its flag is 1, minus the
                // previous output code. For example, inputs 50 and 60 with flags 0 and 1 give 100,
                // then 120 + 1 - 100 = 21.
                result[DecodeState.counter] = if (flags[DecodeState.counter].toInt() == 1)
                    ((decrypted[DecodeState.counter].code shl 1) + 1 - previous.code).toChar()
                else
                    ((decrypted[DecodeState.counter].code shl 1) - previous.code).toChar()
                previous = result[DecodeState.counter]
                DecodeState.counter++
            }
            decrypted = result
        }
        // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab".
        if (rotation > 0) {
            val tmp = CharArray(length)
            System.arraycopy(decrypted, 0, tmp, 0, length)
            System.arraycopy(tmp, 0, decrypted, length - rotation, rotation)
            System.arraycopy(tmp, rotation, decrypted, 0, length - rotation)
        }
        if (reverse) {
            val tmp = CharArray(length)
            DecodeState.counter = 0
            while (DecodeState.counter < length) {
                tmp[DecodeState.counter] = decrypted[length - DecodeState.counter - 1]
                DecodeState.counter++
            }
            decrypted = tmp
        }
        // Subtracts shift (params[2]) from every char code after the reordering steps.
        if (shift > 0) {
            DecodeState.counter = 0
            while (DecodeState.counter < length) {
                decrypted[DecodeState.counter] = (decrypted[DecodeState.counter].code - params[2]).toChar()
                DecodeState.counter++
            }
        }
        return String(decrypted)
    }
}
