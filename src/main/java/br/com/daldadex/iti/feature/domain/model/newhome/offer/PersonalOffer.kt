/*
 * Holds an OnboardOfferResource privately, so only code inside this class reads it.
 */
package br.com.daldadex.iti.feature.domain.model.newhome.offer

data class PersonalOffer (
    private val personalOffer: OnboardOfferResource
)
