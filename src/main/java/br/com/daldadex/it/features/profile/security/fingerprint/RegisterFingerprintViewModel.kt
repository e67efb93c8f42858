/*
 * Starts an authentication through FingerprintUseCase with this view model as the subscriber. The
 * callback is turned into a success or error state on resultLiveData. When onError gets no
 * throwable, it builds one whose message comes from the companion decode routine. That routine
 * reads its input backwards and maps each value through decodeTable minus decodeShift, with its
 * index and length kept in DecodeState fields under DecodeState.lock.
 */
package br.com.daldadex.it.features.profile.security.fingerprint

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import crypto.DecodeState

class RegisterFingerprintViewModel(
    private val useCase: FingerprintUseCase
) : BaseViewModel(), AuthenticatorSubscriber<AuthenticationResult> {

    val resultLiveData = MutableLiveData<StateResponse<*>>()

    /**
     * Results of authenticate come back to this object through onSuccess or onError.
     */
    fun subscribe() { useCase.authenticate(this) }

    fun postResult(response: AuthenticationResult?) {
        resultLiveData.postSuccess(response)
    }

    /**
     * The cast is to the same nullable type and has no effect, so a null result is posted as a
     * success carrying null.
     */
    override fun onSuccess(response: AuthenticationResult?) { postResult(response as AuthenticationResult?) }

    override fun onError(error: Throwable?) {
        // A missing error is replaced by a Throwable with a decoded message, so observers never
        // see a null error.
        resultLiveData.postError(
            error ?: Throwable(
                decode(byteArrayOf(), 127 - TextUtils.getOffsetAfter("", 0), null, null).intern()
            )
        )
    }

    companion object {
        private val useByteInput = true
        private val decodeTable = charArrayOf()
        private val decodeShift = 255
        private val useCharInput = true

        // Decodes an encoded string literal by reading the input backwards and looking each value up in a shifted table.
        private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val shift = decodeShift
                // The flags choose which input array is read. Because both are fixed to true, the
                // byte branch runs, bytes must be non-null or !! throws, and chars and ints are
                // never read.
                if (useByteInput) {
                    DecodeState.length = bytes!!.size
                    val output = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output position i reads input position length-1-i, which reverses the
                        // order. For example, with length 3, i = 0 reads bytes[2]. Adding offset
                        // turns the signed byte into a table index; a byte of -10 with an offset
                        // of 20 gives index 10. The table character's code minus 255 becomes the
                        // output character.
                        output[DecodeState.index] =
                            (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(output)
                }
                // The char branch subtracts offset from the character code instead of adding it.
                if (useCharInput) {
                    DecodeState.length = chars!!.size
                    val output = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        output[DecodeState.index] =
                            (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(output)
                }
                // The int branch is used only when both flags are false, and it indexes the table
                // at the int value minus offset.
                DecodeState.length = ints!!.size
                val output = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    output[DecodeState.index] =
                        (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(output)
            }
        }
    }
}
