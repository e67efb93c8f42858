package br.com.daldadex.iti.feature.domain.model

/** Several drafts were saved, each to be validated at its institution. */
data class MultipleValidation<out T>(val data: T) : DraftValidationState<T>()
