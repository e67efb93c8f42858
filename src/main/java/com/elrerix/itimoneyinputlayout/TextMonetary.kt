/*
 * Formats monetary values for display and for accessibility. setAccessibilityText and
 * setMonetaryText push a formatted string into a view's text or content description, and the
 * implementing class supplies only the currency label. toMonetaryText strips formatting from input
 * through ensureMonetaryFormat. For empty input it returns a fixed string that the companion's
 * decode rebuilds from private tables, keeping its working values in shared DecodeState3 fields
 * under that object's lock.
 */
package com.elrerix.itimoneyinputlayout

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.elrerix.core.extensions.updateViewContentDescription
import crypto.DecodeState3
import kotlin.math.sign

interface TextMonetary {
    fun getCurrencyLabel(): String

    fun setAccessibilityText(textView: AppCompatEditText, text: String, isTypeMoney: Boolean) {
        // The text is cleaned first and then reformatted, so masked input and raw digits end up in
        // the same monetary form.
        val unmaskText = formatStringToMonetary(text.cleanMonetary())
        // Only money fields get the currency label, separated from the amount by a comma.
        val fullText =
            if (isTypeMoney) "${getCurrencyLabel()}, $unmaskText"
            else unmaskText

        textView.updateViewContentDescription(
            false,
            text = fullText
        )
        // Sent after the description is updated, so the event carries the new text.
        textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
    }

    fun setMonetaryText(
        textView: TextView,
        value: Number
    ): String {
        // One formatted string is returned, shown and used as the content description, so what is
        // read aloud matches what is displayed.
        return formatNumberToMonetary(value).apply {
            textView.text = this
            textView.contentDescription = this
        }
    }

    fun toMonetaryText(valueMonetary: String): String {
        return ensureMonetaryFormat(valueMonetary)
    }

    private fun ensureMonetaryFormat(text: String): String {
        // Empty input yields the fixed string from decode instead of an empty result; any other
        // input is only cleaned, not reformatted.
        return if (text.isEmpty()) {
            decode(
                (TextUtils.getTrimmedLength("") + 113).toShort(),
                -59 - TextUtils.indexOf("", "", 0, 0),
                -992452069 - View.getDefaultSize(0, 0),
                ViewConfiguration.getGlobalActionKeyTimeout().sign + 201090155,
                Color.red(0).toByte()
            ).intern()
        } else {
            text.cleanMonetary()
        }
    }

    companion object {
        private val extraTable: ShortArray? = null

        private val dataTable: ByteArray? = byteArrayOf(-57, -53, -72, -47, -45, -77)

        private val initialOffset: Int = 58

        private val seedKey: Int = 992452117

        private val decryptionBase: Int = -201090156

        /** Rebuilds an encoded string from the data table. */
        private fun decode(
            shift: Short,
            lengthBase: Int,
            charBase: Int,
            position: Int,
            key: Byte
        ): String {
            // All working values live in the shared DecodeState3 fields, so the lock keeps
            // concurrent calls from overwriting each other's index, key and previous character.
            return synchronized(DecodeState3.lock) {
                val result = StringBuilder()
                var length = lengthBase + initialOffset
                // A length of -1 means the real length is stored in the table
                val hasStoredLength = length == -1
                if (hasStoredLength) {
                    // dataTable is read when present, otherwise extraTable; the loop below makes
                    // the same choice.
                    length = if (dataTable != null) {
                        (dataTable[decryptionBase + position] + initialOffset).toByte().toInt()
                    } else {
                        (extraTable!![decryptionBase + position] + initialOffset).toShort().toInt()
                    }
                }

                // A length of zero or less skips the loop and returns an empty string.
                if (length > 0) {
                    // The table is walked backwards from this index, one entry per character after
                    // the first; with a stored length the start moves up by one, so the length
                    // entry itself is never read as text.
                    DecodeState3.index =
                        position + length - 2 + decryptionBase + (if (hasStoredLength) 1 else 0)
                    DecodeState3.key = key.toInt()
                    // The first character comes from charBase and seedKey alone, not from the
                    // table.
                    DecodeState3.current = (charBase + seedKey).toChar()
                    result.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.counter = 1

                    while (DecodeState3.counter < length) {
                        if (dataTable != null) {
                            val value = dataTable[DecodeState3.index--]
                            // Each character is the previous one plus the shifted table entry
                            // XORed with the key, so every output character depends on all the
                            // characters before it.
                            DecodeState3.current = (DecodeState3.previous.code +
                                    ((value + shift).toByte().toInt() xor DecodeState3.key.toInt())).toChar()
                        } else {
                            val value = extraTable!![DecodeState3.index--]
                            DecodeState3.current = (DecodeState3.previous.code +
                                    ((value + shift).toShort().toInt() xor DecodeState3.key.toInt())).toChar()
                        }
                        result.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.counter = DecodeState3.counter + 1
                    }
                }

                result.toString()
            }
        }
    }
}
