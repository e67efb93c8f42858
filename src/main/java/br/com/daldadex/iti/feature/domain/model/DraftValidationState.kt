package br.com.daldadex.iti.feature.domain.model

/**
 * Covariant, so DraftValidationState<Sub> is usable as DraftValidationState<Super>; subclasses
 * must share this package and module (LoadingValidation, SingleValidation, MultipleValidation,
 * ValidationError).
 */
sealed class DraftValidationState<out T>
