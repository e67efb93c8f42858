/*
 * Reformats an EditText as a money amount on each edit and sends the numeric value to a
 * MutableLiveData. afterTextChanged removes a decoded string and the characters R, $, comma and
 * period. It reads the remaining digits as cents, keeps the result within 0..MAX_AMOUNT, formats
 * it with formatMoney and writes it back through setEditText. lastText holds the last text written
 * back, so repeated identical text is skipped. decodeString builds the string constants used in
 * those replacements, using static state in CipherState2 under its lock.
 */
package br.com.daldadex.iti.rentability.presentation.components.simulator

import android.text.Editable
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.rentability.presentation.components.base.RentabilityTextWatcher
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatMoney
import com.elrerix.core.extensions.replaceByRegex
import crypto.CipherState2
import java.text.ParseException

class MoneyTextWatcher(private val editText: EditText, private var currentValue: MutableLiveData<Double>) :
    RentabilityTextWatcher {

    /**
     * Starts empty, so the first non-blank input is always processed.
     */
    private var lastText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // Blank input is skipped, so clearing the field leaves currentValue at its previous
        // amount.
        if (text != lastText && text.isNotBlank()) {
            // If stripping, parsing or formatting throws ParseException or NumberFormatException,
            // the empty catch blocks ignore it: the typed text stays as entered, and lastText and
            // currentValue stay unchanged.
            try {
                //Formats input to be the raw amount (exemple 400 R$ should be inserted as 40000)
                val stripped = stripFormatting(
                    text.replace(
                        decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, intArrayOf(1760087469, -79599580)).intern(),
                        ""
                    )
                )
                val inputValue = parseAmount(stripped) / 100
                // A negative value becomes 0.0: "-5" gives -0.05. An amount above MAX_AMOUNT is
                // capped: "200000000" gives 2,000,000.0, which becomes 1,000,000.0.
                val clampedValue = clampAmount(inputValue)
                val newValue = cleanString(clampedValue.formatMoney())

                // Set before setEditText, so the text written back matches lastText and is not
                // reformatted on a later callback.
                lastText = newValue
                currentValue.value = clampedValue

                setEditText(newValue)
            } catch (e: ParseException) {
            } catch (e: NumberFormatException) {
            }
        }
    }

    /**
     * Inside the character class, $ and . are literal, so every R, $, comma and period is removed
     * before trimming. A minus sign survives and reaches parseAmount.
     */
    private fun stripFormatting(intermediary: String) = replaceByRegex(intermediary, "[R$,.]", "").trim()

    private fun parseAmount(it: String): Double {
        return it.toDouble()
    }

    private fun clampAmount(inputValue: Double) = when {
        inputValue < 0 -> 0.0
        inputValue > MAX_AMOUNT -> MAX_AMOUNT
        else -> inputValue
    }

    /**
     * Replaces each non-breaking space (U+00A0) in the formatted amount with a decoded string.
     */
    private fun cleanString(newValue: String) = newValue.replace(
        "\u00A0",
        decodeString(-TextUtils.indexOf("", '0', 0, 0), intArrayOf(1760087469, -79599580)).intern()
    )

    /**
     * Detaches this watcher while replacing the text, so setText does not re-enter
     * afterTextChanged. It then puts the cursor at the end, so further digits are appended.
     */
    private fun setEditText(newValue: String) {
        editText.removeTextChangedListener(this)
        editText.setText(newValue)
        editText.setSelection(newValue.length)
        editText.addTextChangedListener(this)
    }

    companion object {
        /**
         * Same units as currentValue, compared after the division by 100.
         */
        private const val MAX_AMOUNT = 1_000_000.0

        /**
         * Holds 18 keys: entries 0..15 serve one per round, and 16 and 17 serve the final step of
         * decodeString.
         */
        private val keyTable = intArrayOf(
            2044468640, 712466424, 635081166, -234415492, -2146078975, -1389378806, 1998245384,
            233922108, 172816418, -1587900357, -491606958, -2016346008, 586962485, 238472300, -825415138,
            -1050489823, -1248015189, -1431475508
        )

        // Decodes an encoded string constant, two ints per four chars
        private fun decodeString(length: Int, data: IntArray): String {
            // CipherState2 keeps index, left and right as shared fields, so the whole decode runs
            // under its lock and concurrent callers cannot overwrite each other's state.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                val output = CharArray(data.size shl 1)
                // Works on a copy, so whatever transformKeys does to the array never reaches
                // keyTable.
                val keys = keyTable.clone()
                CipherState2.index = 0
                // Reads data two ints at a time, so its size must be even. Each pair yields four
                // output chars at positions index*2..index*2+3; for example, index 2 fills 4..7.
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    // Joining the two 16-bit halves restores the original int bits, so left and
                    // right equal data[index] and data[index + 1].
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.transformKeys(keys)
                    // Runs sixteen Feistel rounds. Each round xors left with its key, mixes left
                    // into right through roundFunction, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val previousLeft = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = previousLeft
                    }
                    // Undoes the last round's swap, then xors keys 16 and 17 into the halves.
                    val previousLeft = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = previousLeft xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    // ushr splits each half into 16-bit chars without sign extension.
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.transformKeys(keys)
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Returns only the first length chars, dropping any surplus of the last block. A
                // length above twice data.size makes the String constructor throw.
                return String(output, 0, length)
            }
        }
    }
}
