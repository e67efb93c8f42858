package br.com.daldadex.it.model.domain.timeline

/** The kind of Pix key a timeline Pix was sent to or received through. */
enum class TimelinePixTypeKey {
    CPF,
    CNPJ,
    PHONE,
    EMAIL,
    EVP
}
