package br.com.daldadex.iti.feature.domain.model

import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage

/** The drafts could not be saved. */
data class ValidationError(val serverErrorMessage: ServerErrorMessage) : DraftValidationState<Nothing>()
