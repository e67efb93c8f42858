/*
 * Turns an address-authentication error response into a list of string resource ids: one subtitle,
 * then messages for particular fields. The choice depends on which validations have a non-empty
 * errors list.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.referral.AuthenticateAddressErrorDTO
import com.daldadex.iti.features.creditcard.data.model.referral.AuthenticateAddressErrorResponse

object AddressErrorMapper {

    fun mapAddressErrors(authenticateAddressError: AuthenticateAddressErrorResponse): AuthenticateAddressErrorDTO {
        val listErrorContent = mutableListOf<Int>()
        // Keeps only validations that actually failed; the when below counts and inspects these.
        val hasErrors = authenticateAddressError.validations.filter { it.errors.isNotEmpty() }

        when {
            // More than two failing fields give only the generic subtitle, even if number or
            // complement are among them. Example: number, complement and a third field failing is
            // 3 > 2, so generic.
            hasErrors.size > 2 -> {
                listErrorContent.add(R.string.credit_card_confirm_address_error_wrong_address_subtitle_generic_error)
            }

            // Tested before the single-field cases, so both fields failing get the mix subtitle
            // plus both field messages.
            hasErrors.any { it.id == "number" } && hasErrors.any { it.id == "complement" } -> {
                listErrorContent.add(R.string.credit_card_confirm_address_error_wrong_address_subtitle_mix_error)
                listErrorContent.add(R.string.credit_card_confirm_address_error_wrong_address_number_error)
                listErrorContent.add(R.string.credit_card_confirm_address_error_wrong_address_complement_error)
            }

            hasErrors.any { it.id == "number" } -> {
                listErrorContent.add(R.string.credit_card_confirm_address_error_wrong_address_subtitle_single_error)
                listErrorContent.add(R.string.credit_card_confirm_address_error_wrong_address_number_error)
            }

            hasErrors.any { it.id == "complement" } -> {
                listErrorContent.add(R.string.credit_card_confirm_address_error_wrong_address_subtitle_single_error)
                listErrorContent.add(R.string.credit_card_confirm_address_error_wrong_address_complement_error)
            }

            else -> {
                // Reached with no failing fields, or with one or two failing fields whose id is
                // neither "number" nor "complement".
                listErrorContent.add(R.string.credit_card_confirm_address_error_wrong_address_subtitle_generic_error)
            }
        }

        return AuthenticateAddressErrorDTO(listErrorContent)
    }
}
