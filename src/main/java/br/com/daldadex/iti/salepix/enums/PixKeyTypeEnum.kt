package br.com.daldadex.iti.salepix.enums

/** A pix key's type, with the word the key selector shows for it. */
enum class PixKeyTypeEnum(val description: String) {
    CPF("CPF"),
    CNPJ("CNPJ"),
    EMAIL("E-mail"),
    PHONE("Celular"),
    EVP("Chave aleatória")
}
