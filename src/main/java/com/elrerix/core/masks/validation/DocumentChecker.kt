package com.elrerix.core.masks.validation

import com.daldadex.iti.core.extensions.isValidDocument

/** Whether a CPF or CNPJ, masked or not, has valid check digits. */
object DocumentChecker {
    fun isValid(document: String): Boolean = document.isValidDocument()
}
