/*
 * The domain's call to check a reissue password; it returns nothing and failures are thrown.
 */
package br.com.daldadex.iti.creditcard.features.reissue.domain

import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest

interface ReissuePasswordRepository {
    suspend fun validatePassword(request: ReissuePasswordRequest)
}
