/*
 * Inserts slashes into digits typed as a date, giving day/month/year, and writes the result back
 * into the same EditText. onTextChanged strips slashes, reformats on insertions and passes the
 * text to applyText. applyText raises a flag so that the next onTextChanged, caused by its own
 * setText, returns early.
 */
package com.daldadex.iti.features.loan.ui.customviews.datepicker

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class ItiSimulationDateTextWatcher(
        private var editText: EditText,
        private var onDateChanged: (String) -> Unit
) : TextWatcher {
    // Set while the watcher writes the formatted text back, so that change is skipped
    private var suppressNextChange: Boolean = false


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (suppressNextChange) {
            suppressNextChange = false
            return
        }

        var text = s.toString().filterNot { it == '/' }

        // count > before means characters were added, and only then is the text reformatted, so a
        // deleted slash is not put back.
        if (count > before) {
            text = formatDateInput(text)
            applyText(text)
        } else {
            applyText(s.toString())
        }

        onDateChanged(text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun applyText(value: String) {
        suppressNextChange = true
        // Typing "3" after "12" gives "123", which is formatted as "12/3"; the longer value moves
        // the cursor one extra place, past the new slash.
        val selectionDiff = when {
            editText.text.toString().length > 10 -> -1
            value.length > editText.text.toString().length -> +1
            else -> 0
        }
        val newSelection = editText.selectionEnd + selectionDiff
        editText.setText(value)
        editText.setSelection(newSelection.coerceIn(0, value.length))
    }


    /**
     * Works on slash-free digits: "0102202" (7 digits) becomes "01/02/202", and nine or more
     * digits keep only the first eight, as in "01/02/2023".
     */
    private fun formatDateInput(value: String): String {
        return when {
            value.length > 8 -> formatFullDate(value)
            value.length > 4 -> formatDateWithPartialYear(value)
            value.length > 2 -> formatDayAndMonth(value)

            else -> value
        }
    }

    private fun formatFullDate(value: String): String {
        val year = value.substring(4, 8)
        val month = value.substring(2, 4)
        val day = value.substring(0, 2)
        return String.format("%s/%s/%s", day, month, year)
    }

    private fun formatDateWithPartialYear(value: String): String {
        val year = value.substring(4)
        val month = value.substring(2, 4)
        val day = value.substring(0, 2)
        return String.format("%s/%s/%s", day, month, year)
    }

    private fun formatDayAndMonth(value: String): String {
        val month = value.substring(2)
        val day = value.substring(0, 2)
        return String.format("%s/%s", day, month)
    }

}
