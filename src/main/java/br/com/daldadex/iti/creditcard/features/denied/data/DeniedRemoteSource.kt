/*
 * Server call that fetches the content of the denied credit screen.
 */
package br.com.daldadex.iti.creditcard.features.denied.data

import br.com.daldadex.iti.creditcard.features.denied.remote.model.DeniedCreditResponse

interface DeniedRemoteSource {
    suspend fun getDeniedCredit(): DeniedCreditResponse
}
