package com.daldadex.iti.features.pixkey.ui.choosekey

/**
 * Shapes a key as the user typed it into the form the DICT looks up: a phone key as "+" and its
 * digits, a CPF/CNPJ key as its digits, an e-mail key trimmed and in lower case, any other trimmed.
 */
class DictInputMapper {

    fun map(pixKey: String, keyType: String): String {
        val key = pixKey.trim()
        return when (keyType.lowercase()) {
            "celular", "cellphone", "phone" -> "+" + key.filter { it.isDigit() }
            "cpf", "cnpj", "cpf/cnpj", "document" -> key.filter { it.isDigit() }
            "e-mail", "email" -> key.lowercase()
            else -> key
        }
    }
}
