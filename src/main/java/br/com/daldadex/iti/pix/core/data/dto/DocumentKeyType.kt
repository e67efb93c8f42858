package br.com.daldadex.iti.pix.core.data.dto

/** The type of the pix key a payment is sent to. */
enum class DocumentKeyType(val value: String) {
    CPF("cpf"),
    CNPJ("cnpj"),
    EMAIL("email"),
    PHONE("phone"),
    EVP("evp");

    companion object {
        fun fromName(name: String?): DocumentKeyType? = values().firstOrNull { it.name == name }

        fun fromValue(value: String?): DocumentKeyType? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
