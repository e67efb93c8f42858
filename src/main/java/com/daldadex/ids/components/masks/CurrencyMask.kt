/*
 * Formats numeric input as a currency amount for the given locale, reading every typed digit as
 * part of a cents value. applyMask strips the field text to digits and divides by 100. If the
 * result is above maxValue, it restores lastValue. It then rewrites the whole Editable with the
 * formatted string, styled when currencyStyle is set, and caps the field at textLength. validate
 * and isValid both go through checkError, which reads text with the same normalize and parseNumber
 * steps, so typed and checked values are parsed alike.
 */
package com.daldadex.ids.components.masks

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import com.daldadex.ids.components.base.internal.TextFieldEditText
import com.daldadex.ids.components.masks.base.IdsMask
import crypto.StringCipherState
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyMask(
    val context: Context,
    locale: Locale,
    private val currencyStyle: Int? = null
) : IdsMask() {

    override val inputType: Int
        get() = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    override val maxLength: Int
        get() = Int.MAX_VALUE
    /**
     * The symbol comes from java.util.Currency for the locale and is used both in formatNumber and
     * as the length of the styled span.
     */
    val currencySymbol = Currency.getInstance(locale).symbol
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative bound, so checkError
     * reports 0.0 as below minValue.
     */
    var minValue: Double = Double.MIN_VALUE
    var maxValue: Double = 9_999_999_999_999.99

    private val nonDigitRegex = "[^0-9]".toRegex()
    private val numberFormat = NumberFormat.getCurrencyInstance(locale)
    /**
     * This stays null until the first applyMask, so the first value is accepted even when it is
     * above maxValue.
     */
    private var lastValue: Double? = null

    override fun applyMask(editText: TextFieldEditText, editable: Editable?) {
        // For example, "$1,234.5" becomes "12345" and then 123.45, while text with no digits
        // parses to null and falls back to 0.0.
        val newValue = normalize(editText.text.toString())
            .parseNumber() ?: 0.0

        // The previous value is kept only when the new one exceeds maxValue. For example, with
        // maxValue 100.0 and lastValue 99.0, input that parses to 990.0 is replaced by 99.0.
        val safeValue = lastValue?.let {
            if (newValue > maxValue) it else null
        } ?: newValue

        lastValue = safeValue

        // The entire contents are replaced, so the field text always equals the formatted
        // safeValue, whatever was typed or pasted.
        editable?.replace(
            0,
            editable.length,
            safeValue.toSpannableString()
        )

        editText.setTextLimit(textLength)
    }

    override fun validate(value: String): CurrencyMaskError? = value.checkError()

    override fun isValid(value: String): Boolean = value.checkError() == null

    override fun normalize(value: String): String {
        return value.replace(nonDigitRegex, "")
    }

    /**
     * This is the length of the formatted maxValue, which applyMask sets as the field's text
     * limit.
     */
    override val textLength: Int
        get() = formatNumber(maxValue).length

    @JvmName("toSpannableStringOf")
    fun toSpannableString(value: Double): SpannableString = value.toSpannableString()

    @JvmName("checkErrorOf")
    fun checkError(value: String): CurrencyMaskError? = value.checkError()

    fun Double.toSpannableString(): SpannableString {
        return SpannableString(formatNumber(this)).apply {
            // Styling covers the first currencySymbol.length characters, which lines up with the
            // symbol only when the locale format puts it first.
            if (currencyStyle != null) {
                setSpan(
                    TextAppearanceSpan(context, currencyStyle),
                    0,
                    currencySymbol.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    fun String.checkError(): CurrencyMaskError? {
        val number = normalize(this).parseNumber()
        val potentialNumber = normalize(this + decode(1, charArrayOf()).intern()).parseNumber() ?: 0.0

        // Order matters: unparsable text is NON_NUMERIC before any range check, and
        // MAX_POSSIBLE_VALUE is reported only for a value already within both bounds.
        return when {
            number == null -> CurrencyMaskError.NON_NUMERIC
            number > maxValue -> CurrencyMaskError.HIGHER_THAN_MAX_VALUE
            number < minValue -> CurrencyMaskError.LOWER_THAN_MAX_VALUE
            potentialNumber > maxValue -> CurrencyMaskError.MAX_POSSIBLE_VALUE
            else -> null
        }
    }

    /**
     * Digits are read as cents, so "12345" gives 123.45, and empty text gives null.
     */
    private fun String.parseNumber(): Double? = toDoubleOrNull()?.div(100)

    private fun formatNumber(number: Double): String {
        return numberFormat.format(number)
            .replace("", "")
            .replace(currencySymbol, currencySymbol + "")
    }

    /**
     * These are the results of checkError, where LOWER_THAN_MAX_VALUE means the value is below
     * minValue.
     */
    enum class CurrencyMaskError {
        NON_NUMERIC,
        HIGHER_THAN_MAX_VALUE,
        MAX_POSSIBLE_VALUE,
        LOWER_THAN_MAX_VALUE
    }

    private companion object {
        private const val KEY_0 = '\u56aa'
        private const val KEY_1 = 'm'
        private const val KEY_2 = '\ud41b'
        private const val KEY_3 = '\uda92'

        // Reverses the block cipher applied to obfuscated string constants.
        private fun decode(length: Int, encoded: CharArray): String {
            // The shared StringCipherState.index is the loop position, so the lock stops
            // concurrent callers from moving it mid-loop.
            synchronized(StringCipherState.lock) {
                val decoded = CharArray(encoded.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < encoded.size) {
                    block[0] = encoded[StringCipherState.index]
                    // Characters are read in pairs, so encoded must have an even length.
                    block[1] = encoded[StringCipherState.index + 1]
                    var sum = 58224
                    repeat(16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + KEY_0.code) xor ((block[0].code ushr 5) + KEY_1.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + KEY_2.code) xor ((block[1].code ushr 5) + KEY_3.code))).toChar()
                        sum -= 40503
                    }
                    decoded[StringCipherState.index] = block[0]
                    decoded[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length characters of the decoded array are returned.
                return String(decoded, 0, length)
            }
        }
    }
}
