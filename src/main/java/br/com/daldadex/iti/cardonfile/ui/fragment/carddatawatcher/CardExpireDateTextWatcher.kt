/*
 * Formats and checks a card expiry date that is typed as a month and a year. On each edit,
 * updateComplete clears the complete flag and, for a non-empty value that does not start with a
 * space, clears the layout error and calls validate. validate goes through showValidation to
 * validateExpiry, and the status it returns decides whether a character is deleted, text is
 * inserted or an error message is shown. Only the OK status sets complete to true. After
 * validation, updateComplete adds or removes the " / " separator depending on the length of the
 * text.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher

import android.text.Editable
import android.text.TextUtils
import android.view.ViewConfiguration
import br.com.daldadex.iti.cardonfile.helpers.extensions.isFullLength
import br.com.daldadex.iti.cardonfile.helpers.extensions.isPartialLength
import br.com.daldadex.iti.cardonfile.libraries.customview.edittext.EditTextInputLayoutFormTransfer
import br.com.daldadex.iti.managecards.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import crypto.CipherState3
import java.util.Calendar

internal class CardExpireDateTextWatcher(
    inputEditText: TextInputEditText,
    onDataChange: (String, Boolean) -> Unit,
    private val inputLayoutFormTransfer: EditTextInputLayoutFormTransfer
) : CardDataTextWatcher(inputEditText, onDataChange) {

    companion object  {
        private val nonDigitRegex = "[^0-9]".toRegex()
        private val decodeKey = 7512967201965958877L

        // Decodes an obfuscated string literal
        private fun decodeString(step: Int, encoded: CharArray): String {
            // Each output char is the input code XORed with index times step, then XORed with
            // decodeKey and cut back to a char. The loop counter and step live in the shared
            // CipherState3 object, so holding its lock keeps concurrent callers from overwriting
            // each other's counters.
            synchronized(CipherState3.lock) {
                CipherState3.step = step
                val decoded = CharArray(encoded.size)
                CipherState3.index = 0
                while (CipherState3.index < encoded.size) {
                    decoded[CipherState3.index] =
                        ((encoded[CipherState3.index].code xor CipherState3.index * CipherState3.step).toLong() xor decodeKey)
                            .toInt().toChar()
                    CipherState3.index++
                }
                return String(decoded)
            }
        }
    }

    override val shouldFilter: Boolean = true

    override fun updateComplete(editable: Editable) {
        // Reset first, so the empty branch and the leading-space branch leave the field marked
        // incomplete.
        complete = false

        if (editable.isEmpty()) return
        else if (editable[0] == ' ')
            // A leading space causes the last character to be removed, not the first, which undoes
            // the latest keystroke.
            editable.delete(editable.length - 1, editable.length)
        else {
            inputLayoutFormTransfer.error = null
            // Validation can delete or insert characters itself, so the length checks below read
            // the text after those changes.
            complete = validate(editable)

            if (editable.length.isFullLength()) {
                // The separator goes in before the last typed character, only if the char just
                // before that is a digit and the text does not already split into more than two
                // parts on " / ".
                if (!editable[editable.length - 2].isDigit()) return
                if (TextUtils.split(editable.toString(), " / ").size > 2) return

                editable.insert(editable.length - 1, " / ")
            } else if (editable.length.isPartialLength()) {
                // The text is split on the part before the first separator. For "12 / " this gives
                // "" and " / ", so a dangling separator is detected and its three characters are
                // deleted.
                val string = TextUtils.split(editable.toString(), " / ")[0]
                val test = TextUtils.split(editable.toString(), string)[1]

                if (test == " / "){
                    editable.delete(editable.length - 3, editable.length)
                }

            }
        }
    }


    private fun validateExpiry(expiredDate: String): ExpireDateValidationStatus {
        // All non-digits are stripped, so "12 / 25" becomes 1225. The length checks below use the
        // raw string, which is why a complete value has 7 characters.
        val expDate = expiredDate.replace(nonDigitRegex, "").toInt()

        val calendar = Calendar.getInstance()
        val expectedYear = calendar.get(Calendar.YEAR) % 100 // two digit year
        // Calendar months start at 0, so the comparison below adds 1 to get the card's 1-based
        // month.
        val expectedMonth = calendar.get(Calendar.MONTH) // 0-indexed

        val month = expDate / 100
        val year = expDate % 100

        // Order matters here. The one- and two-character month checks run before the length check,
        // and the expiry comparison is reached only at length 7. For example, with the clock in
        // March of year 25, "02 / 25" gives month 2, which is less than 3, so the result is
        // EXPIRED, while "03 / 25" is OK.
        return when {
            expiredDate.length == 2 && expDate == 0 -> ExpireDateValidationStatus.ZERO_MONTH
            expiredDate.length == 1 && expDate in 2..9 -> ExpireDateValidationStatus.MONTH_FIRST_CHAR_IS_BETWEEN_1_AND_10
            expiredDate.length == 2 && expDate > 12 -> ExpireDateValidationStatus.MONTH_GREATER_THAN_12
            expiredDate.length != 7 -> ExpireDateValidationStatus.INCOMPLETE
            (year < expectedYear) || (year == expectedYear && month < expectedMonth + 1) -> ExpireDateValidationStatus.EXPIRED
            else -> ExpireDateValidationStatus.OK
        }
    }

    private fun showValidation(editable: Editable, layout: TextInputLayout): Boolean =
        when (validateExpiry(editable.toString())) {
            ExpireDateValidationStatus.OK -> true
            ExpireDateValidationStatus.INCOMPLETE -> false
            ExpireDateValidationStatus.EXPIRED -> {
                layout.error = layout.context.getString(R.string.cof_error_expired_date)
                false
            }
            ExpireDateValidationStatus.MONTH_GREATER_THAN_12 -> {
                // Drops the digit that pushed the month above 12 and shows an error.
                editable.delete(editable.length - 1, editable.length)
                layout.error = layout.context.getString(R.string.cof_error_month_greater_than_12)
                false
            }
            ExpireDateValidationStatus.MONTH_FIRST_CHAR_IS_BETWEEN_1_AND_10 -> {
                // Prepends the decoded text at position 0 and leaves the value incomplete.
                editable.insert(
                    0,
                    decodeString((ViewConfiguration.getLongPressTimeout() shr 16) + 2137, charArrayOf()).intern()
                )
                false
            }
            ExpireDateValidationStatus.ZERO_MONTH -> {
                // Removes the second digit of "00".
                editable.delete(editable.length - 1, editable.length)
                false
            }
        }

    override fun validate(editable: Editable): Boolean {
        // inputLayoutFormTransfer must also be a TextInputLayout, or this cast throws.
        return showValidation(editable, inputLayoutFormTransfer as TextInputLayout)
    }

    enum class ExpireDateValidationStatus {
        ZERO_MONTH,
        MONTH_FIRST_CHAR_IS_BETWEEN_1_AND_10,
        MONTH_GREATER_THAN_12,
        EXPIRED,
        INCOMPLETE,
        OK;
    }
}
