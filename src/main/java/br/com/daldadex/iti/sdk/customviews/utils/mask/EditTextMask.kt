/*
 * Formats typed digits into a fixed pattern. The watcher runs the shared apply function after each
 * change and writes the result back into the Editable. Mask and MaskCpfCnpj reuse the same apply,
 * so a change to apply changes both of them too.
 */
package br.com.daldadex.iti.sdk.customviews.utils.mask

import android.text.Editable
import android.text.TextWatcher

/**
 * Formats the digits typed into the field with the mask: each '#' takes a digit, any other character is
 * written as it stands once a digit follows it.
 */
class EditTextMask(private val mask: String) : TextWatcher {

    /**
     * Set while the watcher replaces the text itself. The replace call fires afterTextChanged
     * again, and without this flag that call would start another replace.
     */
    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (isUpdating) return
        val masked = apply(mask, editable.toString())
        if (masked != editable.toString()) {
            isUpdating = true
            editable.replace(0, editable.length, masked)
            isUpdating = false
        }
    }

    companion object {
        fun dateMask(): EditTextMask = EditTextMask("##/##/####")

        fun phoneMask(): EditTextMask = EditTextMask("(##) #####-####")

        fun zipCodeMask(): EditTextMask = EditTextMask("#####-###")

        fun apply(mask: String, text: String): String {
            val digits = text.filter { it.isDigit() }
            val out = StringBuilder()
            var index = 0
            for (symbol in mask) {
                // apply stops at the first mask symbol once the digits run out, so a literal is
                // written only when a digit follows it. Extra digits beyond the mask are dropped.
                // apply("##/##", "123") gives "12/3", and "12" gives "12", not "12/".
                if (index >= digits.length) break
                if (symbol == '#') out.append(digits[index++]) else out.append(symbol)
            }
            return out.toString()
        }
    }
}
