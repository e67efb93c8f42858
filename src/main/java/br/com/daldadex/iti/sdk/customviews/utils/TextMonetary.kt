/*
 * Formats monetary strings for TextViews and for accessibility. Input first passes through
 * resolveValue. That step replaces an empty string with a decoded constant and normalizes anything
 * else with toDecimalString. The result is then formatted with toMonetary. announceValue builds a
 * spoken description, optionally prefixed by the type_value resource, and raises a text-changed
 * event. All constant strings come from decode in the companion, which XORs stored characters
 * while holding a shared lock.
 */
package br.com.daldadex.iti.sdk.customviews.utils

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isZeroAmount
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toAccessibleMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toDecimalString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toMonetary
import crypto.DecodeState2
import java.math.BigDecimal

interface TextMonetary {
    fun announceValue(textView: TextView, value: String, appendType: Boolean): Unit =
        textView.run {
            var stringValue = value.toDecimalString().toAccessibleMonetary()
            if (appendType) {
                stringValue = context.getString(R.string.type_value)
                    .plus(", ")
                    .plus(stringValue)
            }
            setupAccessibility(false, stringValue)
            // Raised only after setupAccessibility, so the event follows the description built
            // above.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
        }

    /**
     * apply returns the formatted value itself, after it has been set as both the text and the
     * contentDescription.
     */
    fun setMonetaryText(textView: TextView, number: Number) = number.toMonetary().apply {
        textView.text = this
        textView.contentDescription = this
    }

    fun formatMonetary(valueMonetary: String): CharSequence =
        valueMonetary.resolveValue()
            .run {
                when {
                    // Non-zero amounts are formatted through BigDecimal, while a zero amount gets
                    // a decoded constant instead.
                    this.isZeroAmount().not() -> BigDecimal(this).toMonetary()
                    else -> decode(
                        Drawable.resolveOpacity(0, 0) + 7,
                        Process.getElapsedCpuTime().compareTo(0L),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                    ).intern()
                }
            }

    fun monetaryText(valueMonetary: String): String = valueMonetary.resolveValue()

    /**
     * Empty input never reaches toDecimalString, because it maps to a decoded constant here.
     */
    private fun String.resolveValue() = when {
        isEmpty() -> decode(
            1 - View.MeasureSpec.getSize(0),
            AudioTrack.getMaxVolume().compareTo(0.0f) - 1,
            (ViewConfiguration.getTapTimeout() shr 16).toChar()
        ).intern()
        else -> toDecimalString()
    }

    companion object {
        private val ENCRYPTED_TEXT = charArrayOf()
        /**
         * This key is multiplied by the character index in Long arithmetic, and any overflow wraps
         * silently before the XOR.
         */
        private const val TEXT_KEY = -3684234832434628714L

        // Decifra um trecho de ENCRYPTED_TEXT a partir de offset
        private fun decode(length: Int, offset: Int, mask: Char): String =
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                // The index lives in the shared DecodeState2, so it is reset for every call and
                // only ever touched while the lock is held.
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // Each output character is stored char XOR (index × TEXT_KEY) XOR mask,
                    // truncated to 16 bits. At index 0 the key term is 0, so only the mask
                    // applies.
                    chars[DecodeState2.index] =
                        (ENCRYPTED_TEXT[DecodeState2.index + offset].code.toLong() xor
                            (DecodeState2.index * TEXT_KEY) xor
                            mask.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                String(chars)
            }
    }
}
