/*
 * One piece of the user's data and the filter type it answers.
 */
package br.com.daldadex.iti.pix.keys.api.model.response

data class UserKeyInfoResponse(
    val typeFilter: TypeFilter,
    val value: String = ""
) {
    enum class TypeFilter {
        DOCUMENT,
        EMAIL,
        NUMBER,
        EVP
    }
}
