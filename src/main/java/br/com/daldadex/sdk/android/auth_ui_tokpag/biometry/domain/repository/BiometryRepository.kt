package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.domain.repository

import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.domain.model.BioFaceValidation

interface BiometryRepository {
    /** Asks the backend whether the authentication [authenticationId] of the user's face is valid. */
    fun validateUserFacialBiometry(authenticationId: String): BioFaceValidation
}
