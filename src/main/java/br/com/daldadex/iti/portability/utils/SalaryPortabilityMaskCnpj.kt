package br.com.daldadex.iti.portability.utils

import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCnpj
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onlyDigits

/** The CNPJ mask 00.000.000/0000-00: [mask] formats a value's digits, [unmask] keeps only its digits. */
object SalaryPortabilityMaskCnpj {
    private const val CNPJ_DIGITS = 14

    fun expectedLength(): Int = CNPJ_DIGITS

    fun unmask(value: String): String? = value.onlyDigits().ifEmpty { null }

    fun mask(value: String): String = value.formatCnpj()
}
