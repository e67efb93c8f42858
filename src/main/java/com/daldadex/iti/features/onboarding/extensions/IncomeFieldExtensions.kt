package com.daldadex.iti.features.onboarding.extensions

import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import java.text.NumberFormat
import java.util.Locale

/** Shows [income] in the field as Brazilian money ("R$ 2.500,00"). */
fun ItiMaterialTextInput.setIncomeText(income: Double) {
    text = NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(income)
}
