package br.com.daldadex.iti.contratacao.presentation.model

/** A credit card's brand. */
enum class Brand {
    VISA, MASTERCARD, ELO, HIPERCARD, AMEX
}
