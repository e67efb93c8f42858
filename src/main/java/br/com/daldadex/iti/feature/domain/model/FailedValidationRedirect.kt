package br.com.daldadex.iti.feature.domain.model

import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage

/** A redirect, OAuth validation or draft resume that failed: the texts to show and the server's error. */
data class FailedValidationRedirect(
    val titleResId: Int,
    val descriptionResId: Int,
    val message: ServerErrorMessage?,
    val type: FailedValidationType
) : ValidationRedirectState()
