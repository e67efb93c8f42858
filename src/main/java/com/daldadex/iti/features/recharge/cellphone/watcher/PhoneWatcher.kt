/*
 * Checks a phone number as the user types into an ItiEditText and reports each result through the
 * callbacks given to the constructor. After every edit, afterTextChanged trims the text and runs
 * four steps in a fixed order. First the length check that may fire onWithoutDDD. Then the
 * full-number validation, which picks exactly one of onCorrectPhoneNumber, onIncorrectPhoneFormat
 * or onIncorrectPhoneLength. Then the hint and accessibility update on the same ItiEditText.
 * Finally onTextChanged. All checks use the trimmed text, so leading and trailing spaces never
 * count toward a length.
 */
package com.daldadex.iti.features.recharge.cellphone.watcher

import android.text.Editable
import br.com.daldadex.iti.sdk.customviews.edittext.ItiEditText
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.core.extensions.digitsOnly
import com.daldadex.iti.core.extensions.formatPhoneNumber
import com.daldadex.iti.core.extensions.setAccessibilityData
import com.daldadex.iti.features.cellphone.R

class PhoneWatcher(
    private val editText: ItiEditText,
    private val onWithoutDDD: () -> Unit,
    private val onCorrectPhoneNumber: () -> Unit,
    private val onIncorrectPhoneLength: () -> Unit,
    private val onIncorrectPhoneFormat: () -> Unit,
    private val onTextChanged: () -> Unit,
) : SimpleTextWatcher() {
    private var hasFullNumber = false

    override fun beforeTextChanged(
        char: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        for (index in start until char.length) {
            if (char[index].isDigit().not()) char.drop(index)
        }
    }

    /**
     * onTextChanged runs last, so its listener sees the edit only after the validation callbacks
     * for that same edit have fired.
     */
    override fun afterTextChanged(editable: Editable) {
        val phone = editable.trim().toString()

        checkDddLength(phone)
        validatePhoneNumber(phone)
        updateHintAndAccessibility(phone)
        onTextChanged()
    }

    /**
     * Fires for every trimmed length other than 13, including empty input and a complete
     * 15-character number.
     */
    private fun checkDddLength(phone: String) {
        if (phone.length != ALTERNATIVE_DDD_LENGTH) onWithoutDDD()
    }

    private fun updateHintAndAccessibility(phone: String) {
        with(editText) {
            // Empty text brings back the placeholder hint and sets contentDescription. Once there
            // is text, the hint is cleared and the label goes to accessibilityDescription instead.
            if (phone.isEmpty()) {
                hint = context.getString(R.string.et_hint_new_phone_number)
                setAccessibilityData(
                    contentDescription = context.getString(R.string.acs_recharge_label_phone_number),
                    accessibilityHint = context.getString(R.string.acs_recharge_label_phone_number),
                )
            } else {
                hint = null
                setAccessibilityData(
                    accessibilityHint = context.getString(R.string.acs_recharge_label_phone_number),
                    accessibilityDescription = context.getString(R.string.acs_recharge_label_phone_number),
                )
            }
        }
    }

    /**
     * Exactly 15 trimmed characters count as complete. The text is then passed through
     * formatPhoneNumber and reduced to digits before the regex, so the match depends on digits
     * alone. Any other length, shorter or longer, reports onIncorrectPhoneLength.
     */
    private fun validatePhoneNumber(phone: String) {
        if (phone.length == PHONE_MIN_LENGTH) {
            hasFullNumber = true
            val correctNumber = phone.formatPhoneNumber().digitsOnly()
            val isValidPhoneNumber = correctNumber.matches(Regex(PHONE_TEXT_REGULAR_EXPRESSION))
            if (isValidPhoneNumber) {
                onCorrectPhoneNumber()
            } else {
                onIncorrectPhoneFormat()
            }
        } else {
            hasFullNumber = false
            onIncorrectPhoneLength()
        }
    }

    companion object {
        /**
         * Eleven digits: two from 1-9, a literal 9, then eight more. For example, 11912345678
         * matches, 01912345678 fails on the leading 0, and 11812345678 fails on the third digit.
         */
        private const val PHONE_TEXT_REGULAR_EXPRESSION = "[1-9]{2}[9][0-9]{4}[0-9]{4}"
        /**
         * Compared with the length of the trimmed raw text, any non-digit characters included, not
         * with the digit count.
         */
        private const val PHONE_MIN_LENGTH = 15
        private const val ALTERNATIVE_DDD_LENGTH = 13
    }
}
