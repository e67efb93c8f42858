package br.com.daldadex.iti.pix.keys.presentation.create.phone

import android.text.Editable
import android.text.TextWatcher
import br.com.daldadex.iti.pix.keys.util.PhoneUtils
import br.com.daldadex.iti.pix.keys.domain.OptionDDI

/** Watches a phone field and tells, on each change, whether it holds a whole phone number for the chosen DDI. */
class PhoneValidator(
    private val phoneUtils: PhoneUtils,
    private val optionDDI: OptionDDI,
    private val onValidatePhone: (Boolean) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val phone = optionDDI.code + s?.toString().orEmpty()
        onValidatePhone(phoneUtils.getPhoneNumber(phone).isNotEmpty())
    }
}
