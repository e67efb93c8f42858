/*
 * Watches the card CVV field and reports it valid once its unmasked text has at least
 * MIN_NUMBER_LENGTH characters; for example "12" fails and "123" passes.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher

import android.text.Editable
import com.google.android.material.textfield.TextInputEditText
import com.elrerix.core.extensions.unmasked

internal class CardCvvTextWatcher(
    inputEditText: TextInputEditText,
    onDataChange: (data: String, isValid: Boolean) -> Unit
) : CardDataTextWatcher(inputEditText, onDataChange) {

    companion object {
        private const val MIN_NUMBER_LENGTH = 3
    }

    /**
     * Never reassigned here, so shouldFilter stays true.
     */
    private var enabled = true

    override val shouldFilter: Boolean
        get() = enabled

    override fun validate(editable: Editable): Boolean {
        return editable.toString().unmasked().length >= MIN_NUMBER_LENGTH
    }

}
