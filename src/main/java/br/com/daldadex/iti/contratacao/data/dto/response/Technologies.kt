package br.com.daldadex.iti.contratacao.data.dto.response

/** The ways of selling that accreditation offers; Gson reads and writes them by constant name. */
enum class Technologies {
    PAYMENT_LINK,
    POS_CHIP_WIFI,
    TAP_ON_PHONE
}
