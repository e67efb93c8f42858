/*
 * Extension helpers that validate onboarding text fields and put the matching error text on them.
 * Each validator picks a message in a when block, where the first matching branch wins, passes it
 * to setError, and uses an empty string to clear the error. The birth-date check feeds
 * decodeString results to isValidDate and convertDate, then leaves the age limit to
 * OnboardExtensions.isBirthDateInRange. decodeString holds the shared StringDecodeState lock while
 * it fills a buffer from encodedChars.
 */
package br.com.daldadex.iti.feature.ui.util

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.convertDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isInvalidNumber
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidDate
import com.daldadex.ids.components.base.AnimatedTextField
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import decoder.StringDecodeState

/**
 * Source characters that decodeString reads at offset plus index.
 */
private val encodedChars = charArrayOf()

/**
 * Multiplied by the character index, so each position is masked differently.
 */
private const val DECODE_KEY = -6610635752952834692L

fun AnimatedTextField.hasText(): Boolean {
    // The field counts as filled only when it is out of its empty state and its current text is
    // non-empty.
    return !isInEmptyState() && currentText().isNotEmpty()
}

fun BaseTextField.showFieldError() {
    val error = when {
        // When this first check passes, the error is cleared and the empty and name checks are
        // skipped.
        inputText().hasTextAfterSplit() -> emptyString()
        inputText().isEmpty() -> (this as View).getString(R.string.ob_parent_content_description_mandatory)
        else -> (this as View).getString(R.string.ob_parent_content_error_name)
    }

    setError(error)
}

/**
 * Retorna se o campo de data de nascimento está preenchido corretamente
 */
fun BaseTextField.validateBirthDate(): Boolean {
    val errorMessage = when {
        inputText().isEmpty() -> {
            (this as View).getString(R.string.ob_parent_content_description_mandatory)
        }
        inputText().isValidDate(
            decodeString(
                Color.blue(0) + 10,
                Color.alpha(0),
                (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
            ).intern()
        ) && inputText().length == 10 -> {
            // Rewrites the text as yyyy-MM-dd, the three-number form that parseDate in
            // isBirthDateInRange requires.
            val date = inputText().convertDate(
                decodeString(
                    10 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    KeyEvent.getDeadChar(0, 0),
                    (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                ).intern(),
                "yyyy-MM-dd"
            )

            // An age of 17 gives a birth instant later than 18 years ago, so the check fails and
            // the age error is set.
            if (OnboardExtensions.isBirthDateInRange(date, 120, 18)) {
                emptyString()
            } else {
                (this as View).getString(R.string.ob_parent_content_error_age)

            }
        }
        // A date reaching this branch gets no error, and it skips the age check.
        inputText().isValidDate(
            decodeString(
                ExpandableListView.getPackedPositionChild(0L) + 11,
                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar()
            ).intern()
        ) && !(inputText().isValidDate(
            decodeString(
                10 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                ExpandableListView.getPackedPositionType(0L),
                (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
            ).intern()
        ) && inputText().length < 10) -> emptyString()
        else -> (this as View).getString(R.string.ob_parent_content_error_date)
    }

    setError(errorMessage)

    // The result is read back from the field's error after setError, not taken from errorMessage.
    error.isNullOrEmpty().let { return it }
}

fun IdsInputCurrency.showIncomeError() {
    // An invalid amount sets the income error, and any other amount clears it.
    getDecimalValue().toDouble().isInvalidNumber().let {
        setError(
            if (it) (this as View).getString(R.string.ob_parent_content_income_invalid_error)
            else emptyString()
        )
    }
}

fun createInputFilter(): InputFilter {
    return InputFilter { source, start, end, dest, dstart, dend ->
        // Replaces a source contained in "" by an empty text; null keeps the source as typed
        return@InputFilter if (source != null && "".contains("" + source)) emptyString() else null
    }
}

// Decodes [length] characters of [encodedChars] starting at [offset]
private fun decodeString(length: Int, offset: Int, mask: Char): String {
    // StringDecodeState.index is shared, so without the lock, concurrent calls would overwrite
    // each other's position.
    synchronized(StringDecodeState.lock) {
        val chars = CharArray(length)
        // The index persists between calls, so it is reset before each decode.
        StringDecodeState.index = 0
        while (StringDecodeState.index < length) {
            // At index 0 the key term is zero, so the character is just the source XOR the mask;
            // toChar keeps the low 16 bits.
            chars[StringDecodeState.index] =
                (encodedChars[StringDecodeState.index + offset].code.toLong() xor
                    (StringDecodeState.index * DECODE_KEY) xor
                    mask.code.toLong()).toInt().toChar()
            StringDecodeState.index++
        }
        return String(chars)
    }
}
