package br.com.daldadex.iti.contratacao.data.dto.response

/** The state of an accredited merchant. */
enum class MerchantStatus {
    ACCREDITED, ACTIVE, INACTIVE, CANCELLED, CANCELLED_BY_RISK
}
