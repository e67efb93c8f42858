package br.com.daldadex.iti.pix.keys.api.model.request

/** The kind of customer data asked for; sent by name as the "filterType" query parameter. */
enum class UserKeyInfoRequest {
    DOCUMENT,
    EMAIL,
    NUMBER,
    EVP
}
