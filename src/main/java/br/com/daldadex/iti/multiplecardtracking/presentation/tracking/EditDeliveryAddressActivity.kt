package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import com.daldadex.ids.components.inputTextField.IdsInputTextField

/**
 * Mostra o campo com o texto informado e o desabilita;
 * se o texto for nulo ou vazio, apenas habilita o campo
 *
 * @param text Texto a exibir ou `null`
 */
private fun IdsInputTextField.setFieldState(text: String?) {
    // Whitespace-only text also counts as blank, leaving the field editable with its current text.
    if (text.isNullOrBlank()) isEnabled = true
    else {
        setText(text)
        isEnabled = false
    }
}
