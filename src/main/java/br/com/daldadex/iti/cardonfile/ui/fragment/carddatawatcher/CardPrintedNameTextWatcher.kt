/*
 * Validates a card's printed-name field for the shared card-data watcher. Input passes once its
 * sanitized text has at least three characters, and filtering follows nameFlag, which starts
 * false.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher

import android.text.Editable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.sanitize
import com.google.android.material.textfield.TextInputEditText

class CardPrintedNameTextWatcher(
    inputEditText: TextInputEditText,
    onDataChange: (String, Boolean) -> Unit
) : CardDataTextWatcher(inputEditText, onDataChange) {
    companion object {}
    
    private var nameFlag = false

    override val shouldFilter: Boolean
        get() = nameFlag

    override fun validate(editable: Editable): Boolean {
        val stripped = editable.toString().sanitize()
        // Length is counted after sanitizing: two characters fail, three pass.
        return stripped.length >= 3
    }
}
