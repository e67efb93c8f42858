/*
 * A ManagementConsentState subtype that carries a server error message, which may be null.
 */
package br.com.daldadex.iti.feature.domain.model

import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage

data class ManagementConsentError(val error: ServerErrorMessage?) : ManagementConsentState()
