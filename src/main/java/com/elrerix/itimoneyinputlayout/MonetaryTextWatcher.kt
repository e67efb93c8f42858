/*
 * Reformats the text of an EditTextMonetary as the user types and keeps its accessibility
 * importance in step with the edits. On each edit, afterTextChanged parses the text as Joda Money,
 * divides it by a hundred, passes it through an optional amount formatter and the shared monetary
 * format, optionally wraps it in spans, and writes it back through setTextSilently. The
 * suppressTextChange flag keeps that write-back from being formatted a second time. formattedText
 * holds the latest output and lastText the raw input it came from. The starting formattedText,
 * zeroMonetary, is built in the companion by a small table decoder.
 */
package com.elrerix.itimoneyinputlayout

import android.telephony.cdma.CdmaCellLocation
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import java.math.BigDecimal
import decoding.DecodeState

public class MonetaryTextWatcher(private val editText: EditTextMonetary) : TextWatcher {

    private var editInProgress = false
    /**
     * True only while setTextSilently runs setText. EditText calls this watcher again
     * synchronously from inside setText, so afterTextChanged sees the flag and returns instead of
     * reformatting its own output over and over.
     */
    private var suppressTextChange = false
    private var formatEnabled = true
    /**
     * Holds the raw text of the last formatted edit, taken before formatting and only while
     * formatEnabled is set. onTextChanged compares incoming text against it.
     */
    var lastText: CharSequence = ""

    var formattedText: String = zeroMonetary

    private var amountFormatter: ((BigDecimal) -> String?)? = null
    private var spanFormatter: ((String) -> SpannableString)? = null


    fun setFormatEnabled(enabled: Boolean) {
        formatEnabled = enabled
    }


    fun setAmountFormatter(formatter: ((BigDecimal) -> String?)?) {
        amountFormatter = formatter
    }


    fun setSpanFormatter(formatter: ((String) -> SpannableString)?) {
        spanFormatter = formatter
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (editInProgress) return
        editInProgress = true
    }


    /**
     * This also runs for the silent write-back, because only afterTextChanged checks
     * suppressTextChange. Null or blank text leaves the accessibility importance as it was.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrBlank()) {
            updateAccessibility(editText, lastText, s.toString())
        }
    }


    override fun afterTextChanged(editable: Editable) {

        if (suppressTextChange) {
            editInProgress = false
            return
        }
        val text = editable.toString()
        var inputString = text.replace("".toRegex(), "")

        if (inputString.isBlank()) {
            editInProgress = false
            return
        }
        // Money.parse needs a currency code followed by an amount, so text such as "USD 1234"
        // becomes USD 12.34 after the division by a hundred. Text in any other form makes parse
        // throw.
        var money: BigDecimal = inputString.toMoney().amount
        formattedText = amountFormatter?.invoke(money)?.formatValueToMonetary()
            ?: money.formatValueToMonetary()

        val spannableString: CharSequence = spanFormatter?.invoke(formattedText) ?: formattedText
        setTextSilently(spannableString)
        // formatEnabled only decides whether lastText and the accessibility text are updated; the
        // field's text is rewritten either way.
        if (formatEnabled) {
            lastText = text
            editText.setAccessibilityText(editText, formattedText, true)
        }
        editInProgress = false
    }


    /**
     * Java callers see this as applyFormattedText. The text skips both formatters and is stored
     * exactly as given.
     */
    @JvmName("applyFormattedText")
    fun setFormattedText(text: String) {
        formattedText = text
        setTextSilently(text)
    }

    fun setTextSilently(spannableString: CharSequence) {
        suppressTextChange = true
        editText.setText(spannableString)
        suppressTextChange = false
    }


    private fun updateAccessibility(view: EditTextMonetary, old: CharSequence, new: CharSequence) {
        // Importance is set to NO only when the new text repeats lastText while the view has
        // focus. Any other non-blank text sets it to YES.
        if (old == new && view.hasFocus()) {
            markNotAccessible(view)
        } else {
            markAccessible(view)
        }
    }


    private fun markAccessible(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }


    private fun markNotAccessible(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }


    companion object {
        // Tables for the encoded strings of this class
        private var useByteKeys = true
        private var useCharKeys = true
        private var keyTable: CharArray = charArrayOf('\u013f')
        private var keyShift = 271

        @JvmStatic
        val zeroMonetary: String = decode(
            byteArrayOf(-127),
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 127,
            null,
            null
        ).intern().formatValueToMonetary()

        // Each key picks a char of keyTable (read in reverse order), shifted back by keyShift
        private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // Locks DecodeState.lock because the loop index and length are kept in DecodeState
            // fields. Two callers running at once without the lock would overwrite each other's
            // position.
            synchronized(DecodeState.lock) {
                val table = keyTable
                val shift = keyShift
                // The branches are tried in order: byte keys, then char keys, then ints. Only the
                // first enabled branch runs, and only that branch's array is dereferenced with !!.
                if (useByteKeys) {
                    DecodeState.length = bytes!!.size
                    val out = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        out[DecodeState.index] =
                            (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(out)
                }
                if (useCharKeys) {
                    DecodeState.length = chars!!.size
                    val out = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        out[DecodeState.index] =
                            (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(out)
                }
                DecodeState.length = ints!!.size
                val out = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] =
                        (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(out)
            }
        }
    }
}
