package br.com.daldadex.iti.sdk.customviews.utils.mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Masks a document field as a CPF (up to 11 digits) or a CNPJ (more digits).
 */
object MaskCpfCnpj {

    private const val CPF_MASK = "###.###.###-##"
    private const val CNPJ_MASK = "##.###.###/####-##"
    private const val CPF_LENGTH = 11

    /** The CPF mask for up to 11 digits in [value], else the CNPJ one. */
    fun getMask(value: String): String =
        if (value.count { it.isDigit() } <= CPF_LENGTH) CPF_MASK else CNPJ_MASK

    fun createWatcher(editText: EditText, onlyCpf: Boolean): TextWatcher = object : TextWatcher {
        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            if (isUpdating) return
            val digits = editable.filter { it.isDigit() }
            val mask = if (onlyCpf || digits.length <= CPF_LENGTH) CPF_MASK else CNPJ_MASK
            val masked = EditTextMask.apply(mask, digits.toString())
            if (masked != editable.toString()) {
                isUpdating = true
                editText.setText(masked)
                editText.setSelection(masked.length)
                isUpdating = false
            }
        }
    }
}
