package br.com.daldadex.iti.feature.domain.model

import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage

/** A consent renewal that failed: the texts to show and the server's error. */
data class RenewConsentError(
    val titleResId: Int,
    val descriptionResId: Int,
    val message: ServerErrorMessage?,
    val type: RenewConsentErrorType
) : RenewConsentState()
