package br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher

import android.text.Editable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.trimmed
import com.google.android.material.textfield.TextInputEditText

/**
 * Text watcher to handle the NickName input field.
 */
internal class CardNickNameTextWatcher(
    inputEditText: TextInputEditText,
    onDataChange: (String, Boolean) -> Unit
) : CardDataTextWatcher(inputEditText, onDataChange) {
    companion object {}

    override val shouldFilter: Boolean = false


    override fun validate(editable: Editable): Boolean {
        // 3 characters is the minimum required
        return editable.toString().trimmed().length >= 3
    }
}
