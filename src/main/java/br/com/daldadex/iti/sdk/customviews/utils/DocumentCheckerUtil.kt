/*
 * Offers the CPF, CNPJ and document checks as functions on one object. Each function only forwards
 * to the String extension of the same name in itiktxcore.
 */
package br.com.daldadex.iti.sdk.customviews.utils

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidCnpj
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidCpf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidDocument

/**
 * Checks a CPF or CNPJ by its check digits.
 */
object DocumentCheckerUtil {
    fun isValidCpf(document: String): Boolean = document.isValidCpf()

    fun isValidCnpj(document: String): Boolean = document.isValidCnpj()

    fun isValidDocument(document: String): Boolean = document.isValidDocument()
}
