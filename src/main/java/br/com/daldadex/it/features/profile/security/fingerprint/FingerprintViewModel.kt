/*
 * Connects a screen to FingerprintUseCase for fetching and refreshing an access key and for
 * watching fingerprint status. The view model passes itself as the subscriber, so the use case
 * reports back through onSuccess or onError, and each is turned into a success or error state on
 * resultLiveData. addDisposable lets the use case push status into authStateLiveData, and the
 * subscription is kept with the inherited disposables. The companion decode routine keeps its loop
 * state in the shared DecodeState6 fields, so every call holds DecodeState6.lock.
 */
package br.com.daldadex.it.features.profile.security.fingerprint

import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import crypto.DecodeState6

class FingerprintViewModel(
    private val useCase: FingerprintUseCase
) : BaseViewModel(), AuthenticatorSubscriber<RouterResponseKeyAccessDTO> {

    /**
     * Uses a star projection so that both the DTO success and the error state can be posted to the
     * same stream.
     */
    val resultLiveData = MutableLiveData<StateResponse<*>>()
    val authStateLiveData = MutableLiveData<StateResponse<Boolean>>()
    val enrollStateLiveData = MutableLiveData<StateResponse<Boolean>>()

    /**
     * Passes this view model as the subscriber, so the fetched key comes back through onSuccess or
     * onError below.
     */
    fun subscribe() { useCase.fetchAccessKey(this) }
    fun isValidInput(input: String): Boolean = useCase.validateKey(input)
    /**
     * Hands the same subscriber to refreshAccessKey, so any result of that call takes the same
     * onSuccess/onError path as subscribe.
     */
    fun unsubscribe() { useCase.refreshAccessKey(this) }

    fun addDisposable() {
        // Keeps the returned disposable in the inherited compositeDisposable, so the status
        // subscription can be disposed together with the view model's other subscriptions.
        compositeDisposable.add(
            useCase.subscribeFingerprintStatus(authStateLiveData)
        )
    }

    fun postAccessKey(response: RouterResponseKeyAccessDTO?) {
        resultLiveData.postSuccess(response)
    }

    /**
     * The cast is to the same nullable type and has no effect, so a null response is still posted
     * as a success that carries null.
     */
    override fun onSuccess(response: RouterResponseKeyAccessDTO?) { postAccessKey(response as RouterResponseKeyAccessDTO?) }

    override fun onError(error: Throwable?) {
        // A null error is replaced by a Throwable whose message comes from decode, so observers
        // always receive a non-null error.
        resultLiveData.postError(
            error ?: Throwable(
                decode(
                    (Gravity.getAbsoluteGravity(0, 0) + 125).toByte(),
                    charArrayOf(),
                    14 - TextUtils.indexOf("", "", 0, 0)
                ).intern()
            )
        )
    }

    companion object {
        private val decodeTable = charArrayOf()
        private val decodeWidth = '\u0004'

        // Decodes an encoded string literal: character pairs are substituted through a square table, then every character is XOR-ed.
        private fun decode(key: Byte, input: CharArray, length: Int): String {
            // Index and pair fields live in DecodeState6 rather than in locals, and the lock stops
            // concurrent calls from overwriting each other's loop state.
            synchronized(DecodeState6.lock) {
                val table = decodeTable
                val width = decodeWidth.code
                val output = CharArray(length)
                val pairedLength: Int
                // With an odd length, the last character has no partner and is only shifted back
                // by key. For example, length 5 gives pairedLength 4 and output[4] = input[4] -
                // key.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    output[pairedLength] = (input[pairedLength].code - key).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.firstChar = input[DecodeState6.index]
                        DecodeState6.secondChar = input[DecodeState6.index + 1]
                        // Two equal characters in a pair skip the table and are each shifted back
                        // by key.
                        if (DecodeState6.firstChar == DecodeState6.secondChar) {
                            output[DecodeState6.index] = (DecodeState6.firstChar.code - key).toChar()
                            output[DecodeState6.index + 1] = (DecodeState6.secondChar.code - key).toChar()
                        } else {
                            // Each character code is split into a row and a column of a
                            // width-by-width grid. With width 4, code 6 gives row 1, column 2.
                            DecodeState6.firstRow = DecodeState6.firstChar.code / width
                            DecodeState6.firstColumn = DecodeState6.firstChar.code % width
                            DecodeState6.secondRow = DecodeState6.secondChar.code / width
                            DecodeState6.secondColumn = DecodeState6.secondChar.code % width
                            // When both characters share a column, both rows move up by one and
                            // wrap around. With width 4, row 0 becomes (0 + 3) % 4 = 3.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                output[DecodeState6.index] = table[firstPosition]
                                output[DecodeState6.index + 1] = table[secondPosition]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // When both characters share a row, both columns move left by one
                                // with the same wrap.
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                output[DecodeState6.index] = table[firstPosition]
                                output[DecodeState6.index + 1] = table[secondPosition]
                            } else {
                                // Otherwise, each character takes its own row and its partner's
                                // column. For example, (1,2) and (3,0) with width 4 give positions
                                // 4 and 14.
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                output[DecodeState6.index] = table[firstPosition]
                                output[DecodeState6.index + 1] = table[secondPosition]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The XOR runs after the substitution, over every position, including equal pairs
                // and the odd trailing character.
                for (position in 0 until length) {
                    output[position] = (output[position].code xor 0x359a).toChar()
                }
                return String(output)
            }
        }
    }
}
