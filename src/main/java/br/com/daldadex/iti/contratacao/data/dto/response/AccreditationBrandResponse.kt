/*
 * Card brand and wallet names that Gson matches to JSON strings by exact constant name; an
 * unlisted value decodes to null.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

enum class AccreditationBrandResponse {
    AMEX,
    DINERS,
    ELO,
    HIPER,
    HIPERCARD,
    MASTERCARD,
    VISA,
    BANESCARD,
    JCB,
    CABAL,
    DISCOVER,
    SOROCRED,
    UNIONPAY,
    CREDZ,
    AVISTA,
    CREDSYSTEM,
    SAMSUNGPAY,
    APPLEPAY,
    GOOGLEPAY,
    SICREDI
}
