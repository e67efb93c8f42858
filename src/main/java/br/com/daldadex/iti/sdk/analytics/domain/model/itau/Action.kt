/*
 * Builds a click analytics event: the constructor adds a click parameter and an action-info string
 * to the shared `analytics()` object from `ItauAnalyticsModel`, then merges the extras of each
 * additional model. `send` forwards to that same object. The companion `decode` rebuilds strings
 * from a char table under `DecodeState5.lock`, because its loop counter lives in shared
 * `DecodeState5` state.
 */
package br.com.daldadex.iti.sdk.analytics.domain.model.itau

import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.AnalyticsContextData
import br.com.daldadex.iti.sdk.analytics.extension.toKeyValueString
import crypto.DecodeState5

class Action(
    tagAction: String,
    customerType: String,
    val action: String = "Click",
    moduleAction: String = "Corpo",
    vararg additionalInfo: ItauAnalyticsModel
) : ItauAnalyticsModel() {

    private val tag = tagAction
    private val customerType = customerType

    init {
        // `linkedMapOf` keeps insertion order, so `toKeyValueString` renders the entries in the
        // order written here.
        val actionInfo: Map<String, String> = linkedMapOf(
            "" to customerType,
            "" to "Click",
            "" to moduleAction,
            "" to "Botão",
            decode(true, intArrayOf(), byteArrayOf()).intern() to tagAction
        )

        analytics().addParam("it.iti.click", decode(true, intArrayOf(), byteArrayOf()).intern())
        analytics().addParam("it.iti.actioninfo", actionInfo.toKeyValueString())

        // Each extra model's `extras()` map is pushed through `addInfo` after the click parameters
        // are added.
        additionalInfo.forEach {
            addInfo(it.extras())
        }
    }

    /**
     * Fixes the action to "Click" and the module to "Corpo", and passes the single model as the
     * only vararg element.
     */
    constructor(tagAction: String, customerType: String, additionalInfo: ItauAnalyticsModel) : this(
        tagAction,
        customerType,
        "Click",
        "Corpo",
        additionalInfo
    )

    fun addInfo(map: Map<String, String>) {
        analytics().addParam(map)
    }

    override fun send(data: AnalyticsContextData?) {
        analytics().send(data)
    }

    companion object {
        private val cipherTable = charArrayOf()

        // Copies a slice of the cipher table, then undoes the bit encoding, rotation, reversal and shift
        private fun decode(reverse: Boolean, layout: IntArray, bits: ByteArray?): String {
            // The lock is needed because every loop below uses the shared `DecodeState5.index`,
            // and a concurrent call would move that counter mid-decode.
            synchronized(DecodeState5.lock) {
                // `layout` is read as offset, length, shift and rotation, so it needs at least
                // four entries. Offset plus length must also fit inside `cipherTable`.
                val offset = layout[0]
                val length = layout[1]
                val shift = layout[2]
                val rotation = layout[3]
                var chars = CharArray(length)
                System.arraycopy(cipherTable, offset, chars, 0, length)
                // With bits, each output char is twice the stored code, plus the bit, minus the
                // previous output char. For example, stored 65 with bit 1 and previous 0 gives
                // 131; a next stored 66 with bit 0 then gives 132 - 131 = 1.
                if (bits != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (bits[DecodeState5.index].toInt() == 1) {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left by `rotation`. With length 5 and rotation 2, copy[0..2) moves to
                // the end and copy[2..5) to the front, so abcde becomes cdeab.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
                }
                // The reversal runs after the rotation, so the order of these steps decides the
                // output.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Subtracts the shift from every char code. `layout[2]` here is the same value as
                // `shift`.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - layout[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }

    }
}
