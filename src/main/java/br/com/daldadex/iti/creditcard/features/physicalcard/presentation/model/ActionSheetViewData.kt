/*
 * Holds the content of the action sheet built by the success mapper and gives it value semantics
 * through hand-written equals, hashCode and toString over all nine properties. The companion also
 * carries a char-table decoder, which the init block runs once per instance. It derives length,
 * offset and key from runtime values and holds a lock shared through DecodeState2.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model

import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import crypto.DecodeState2

class ActionSheetViewData(
    val trigger: Long,
    val title: String,
    val subtitle: String,
    val tracker: String,
    val descriptions: List<String>,
    val imageType: String,
    val imageLink: String,
    val sections: List<SectionsViewData>?,
    val buttons: List<ButtonsViewData>
) {
    companion object {
        /**
         * Source table for decryptString, read from offset up to offset plus length minus one, so
         * those indexes must fall inside its five entries.
         */
        private val xorCharKey = charArrayOf('\u224a', '\ue453', '\uae42', '\u705e', '\u3a4b')

        private const val xorLongKey = -7401724114959088124L

        // Decodes an obfuscated string from the character table, XOR-ing each char with its index and the key.
        private fun decryptString(length: Int, offset: Int, key: Char): String {
            // The loop counter lives in the shared DecodeState2.index, so the lock keeps
            // concurrent calls from advancing each other's index.
            synchronized(DecodeState2.lock) {
                val result = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // The table char is XORed with index times xorLongKey and with the key's code,
                    // and toInt then toChar keep only the low 16 bits.
                    result[DecodeState2.index] = (xorCharKey[DecodeState2.index + offset].code.toLong() xor
                            (DecodeState2.index.toLong() * xorLongKey) xor
                            key.code.toLong()
                            ).toInt().toChar()
                    DecodeState2.index++
                }
                return String(result)
            }
        }
    }

    init {
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The length is 3, 4 or 5, chosen by the sign of the global action key timeout (negative,
        // zero, positive). The offset comes from TextUtils.getCapsMode, and the key char is the
        // process id shifted right by 22 plus 8766.
        decryptString(
            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 4,
            TextUtils.getCapsMode("", 0, 0),
            ((Process.myPid() shr 22) + 8766).toChar()
        ).intern()
    }

    /**
     * Lists compare element by element, so two sheets mapped from equal responses are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSheetViewData) return false

        if (this.trigger != other.trigger) return false
        if (this.title != other.title) return false
        if (this.subtitle != other.subtitle) return false
        if (this.tracker != other.tracker) return false
        if (this.descriptions != other.descriptions) return false
        if (this.imageType != other.imageType) return false
        if (this.imageLink != other.imageLink) return false
        if (this.sections != other.sections) return false
        if (this.buttons != other.buttons) return false

        return true
    }

    /**
     * Folds each property hash in with the 31 multiplier, starting from trigger's Long hash; a
     * null sections list adds 0.
     */
    override fun hashCode(): Int {
        var result = this.trigger.hashCode()
        result = result * 31 + this.title.hashCode()
        result = result * 31 + this.subtitle.hashCode()
        result = result * 31 + this.tracker.hashCode()
        result = result * 31 + this.descriptions.hashCode()
        result = result * 31 + this.imageType.hashCode()
        result = result * 31 + this.imageLink.hashCode()
        result = result * 31 + (this.sections?.hashCode() ?: 0)
        result = result * 31 + this.buttons.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSheetViewData(trigger=${this.trigger}, title=${this.title}, subtitle=${this.subtitle}, " +
               "tracker=${this.tracker}, descriptions=${this.descriptions}, imageType=${this.imageType}, " +
               "imageLink=${this.imageLink}, sections=${this.sections}, buttons=${this.buttons})"
    }
}
