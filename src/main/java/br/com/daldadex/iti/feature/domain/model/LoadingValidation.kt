package br.com.daldadex.iti.feature.domain.model

/** The consent drafts are being sent. */
class LoadingValidation : DraftValidationState<Nothing>()
