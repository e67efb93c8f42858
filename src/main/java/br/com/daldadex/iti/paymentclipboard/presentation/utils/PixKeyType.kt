package br.com.daldadex.iti.paymentclipboard.presentation.utils

/** The kinds of Pix key a copied text can be. */
enum class PixKeyType {
    EMAIL,
    PHONE,
    EVP,
    CPF,
    CNPJ,
}
