/*
 * Pairs a user phone with a validation id, both given defaults when omitted, and gives them value
 * equality: two instances are equal when both fields are equal, and hashCode is 31 times the
 * phone's hash plus the id's hash.
 */
package br.com.daldadex.iti.feature.domain.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

class OnboardPhone(
    private val userPhoneDTO: UserPhoneDTO = UserPhoneDTO(),
    private val validationId: String = defaultString()
) {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardPhone) return false

        if (userPhoneDTO != other.userPhoneDTO) return false
        if (validationId != other.validationId) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * userPhoneDTO.hashCode() + validationId.hashCode()
    }

    override fun toString(): String {
        return "OnboardPhone(userPhoneDTO=$userPhoneDTO, validationId=$validationId)"
    }


}
