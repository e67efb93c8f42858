package br.com.daldadex.iti.household.presentation.informfamilymembers.custom

import br.com.daldadex.iti.sdk.itiktxcore.extensions.filterNumbers

import com.daldadex.ids.components.inputTextField.IdsInputTextField

/**
 * A pasted "123.456.789-0123" yields 13 digits; only the first 11, "12345678901", are returned.
 */
internal fun IdsInputTextField.getCpfInput(): String {
    return formatCpfText()
}

// Keeps only the digits of the input, cut to the 11 digits of a CPF
private fun IdsInputTextField.formatCpfText(): String {
    var rawText = inputText.filterNumbers()
    if(rawText.length > 11){
        rawText = rawText.substring(0,11)
    }
    return rawText
}
