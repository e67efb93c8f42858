package br.com.daldadex.iti.feature.domain.model

/**
 * Covariant, so DraftValidationState<Sub> is usable as DraftValidationState<Super>; subclasses
 * must share this package and module.
 */
sealed class DraftValidationState<out T>
