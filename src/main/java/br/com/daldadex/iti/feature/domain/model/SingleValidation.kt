package br.com.daldadex.iti.feature.domain.model

/** One draft was saved: the redirect goes straight to its institution. */
data class SingleValidation(val institutionId: String, val redirectUrl: String) : DraftValidationState<Nothing>()
