/*
 * Supplies monetary formatting and accessibility helpers for TextViews as default interface
 * methods. Input is first passed through cleanNonEmpty, which maps an empty string to a decoded
 * constant and sends anything else through cleanMonetary. formatValue then returns a second
 * decoded constant for an empty-or-zero value, or formats the value through BigDecimal.
 * decodeString rebuilds those constants from packed int data with a sixteen-round block routine.
 * That routine reads and writes the shared CipherState2 fields, so it runs under
 * CipherState2.lock.
 */
package br.com.daldadex.iti.personupdate.customviews

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ExpandableListView
import android.widget.TextView
import br.com.daldadex.iti.personupdate.R
import com.elrerix.core.extensions.setAccessibilityText
import com.elrerix.itimoneyinputlayout.cleanMonetary
import com.elrerix.itimoneyinputlayout.formatNumberToMonetary
import com.elrerix.itimoneyinputlayout.formatStringToMonetary
import com.elrerix.itimoneyinputlayout.isEmptyOrZero
import crypto.CipherState2
import java.math.BigDecimal

/**
 * decodeString passes a fresh copy of this array to keySchedule on each call, so this array itself
 * is never handed out.
 */
private val keyTable = intArrayOf()

interface TextMonetary {
    // Builds the spoken text from the cleaned and reformatted value. When the view is focused, it
    // prefixes the type_value string and a comma, then sends TYPE_VIEW_TEXT_CHANGED so
    // accessibility services read the new text.
    fun announceValue(view: TextView, value: String, isFocused: Boolean) {
        var textValue = value.cleanMonetary().formatStringToMonetary()
        view.apply {
            if (isFocused) {
                textValue = context.getString(R.string.type_value).plus(", ").plus(textValue)
            }
            setAccessibilityText(false, textValue)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
        }
    }

    fun formatValue(value: String): CharSequence {
        val cleanValue = value.cleanNonEmpty()
        // An empty-or-zero value yields a fixed decoded string. Any other cleaned value must parse
        // as a BigDecimal, or the constructor throws NumberFormatException.
        return if (cleanValue.isEmptyOrZero()) {
            decodeString(7 - ExpandableListView.getPackedPositionType(0L), intArrayOf()).intern()
        } else {
            BigDecimal(cleanValue).formatNumberToMonetary()
        }
    }

    // Writes the same formatted text to both text and contentDescription, so a screen reader
    // speaks exactly what is shown, and returns that text.
    fun formatAndSetValue(view: TextView, value: Number): String =
        value.formatNumberToMonetary().also {
            view.text = it
            view.contentDescription = it
        }

    fun cleanValue(value: String) = value.cleanNonEmpty()

    private fun String.cleanNonEmpty(): String = when {
        isEmpty() -> decodeString(1 - View.combineMeasuredStates(0, 0), intArrayOf()).intern()
        else -> cleanMonetary()
    }
}

/**
 * Decodes an obfuscated string of the given length from its packed block data.
 */
private fun decodeString(length: Int, data: IntArray): String {
    // index, left and right are shared CipherState2 fields, so the whole decode holds the lock;
    // concurrent callers would otherwise overwrite each other's state mid-block.
    synchronized(CipherState2.lock) {
        val block = CharArray(4)
        // Each int packs two 16-bit chars, so the buffer holds twice data.size chars. For example,
        // four ints fill eight chars before the result is cut to length.
        val result = CharArray(data.size shl 1)
        val key = keyTable.copyOf()

        CipherState2.index = 0
        while (CipherState2.index < data.size) {
            // Each pass takes two ints, data[index] and data[index + 1], splits them into four
            // chars, and recombines those chars into the 32-bit left and right halves.
            block[0] = (data[CipherState2.index] shr 16).toChar()
            block[1] = data[CipherState2.index].toChar()
            block[2] = (data[CipherState2.index + 1] shr 16).toChar()
            block[3] = data[CipherState2.index + 1].toChar()

            CipherState2.left = (block[0].code shl 16) + block[1].code
            CipherState2.right = (block[2].code shl 16) + block[3].code

            CipherState2.keySchedule(key)
            // Each of the sixteen rounds XORs left with key[i], mixes it through roundFunction
            // into right, and then swaps the halves.
            for (i in 0..15) {
                CipherState2.left = CipherState2.left xor key[i]
                CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right

                // swap halves
                val tmp = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = tmp
            }

            // Undoes the last round's swap before key[16] whitens right and key[17] whitens left.
            val tmp = CipherState2.left
            CipherState2.left = CipherState2.right
            CipherState2.right = tmp

            CipherState2.right = CipherState2.right xor key[16]
            CipherState2.left = CipherState2.left xor key[17]

            block[0] = (CipherState2.left ushr 16).toChar()
            block[1] = CipherState2.left.toChar()
            block[2] = (CipherState2.right ushr 16).toChar()
            block[3] = CipherState2.right.toChar()

            CipherState2.keySchedule(key)
            result[CipherState2.index shl 1] = block[0]
            result[(CipherState2.index shl 1) + 1] = block[1]
            result[(CipherState2.index shl 1) + 2] = block[2]
            result[(CipherState2.index shl 1) + 3] = block[3]

            CipherState2.index += 2
        }

        // Keeps only the first length chars, which drops the padding in the last block. length
        // must not exceed data.size * 2, or the String constructor throws.
        return String(result, 0, length)
    }
}
