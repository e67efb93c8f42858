/*
 * Contract for reading the consent record, giving either the parsed response or a failure wrapped
 * in ConsentResult.
 */
package br.com.daldadex.iti.positiveregistrationconsent.domain.repository

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse

internal interface GetPositiveRegistryRepository {
    suspend fun getPositiveRegistry(): ConsentResult<PositiveRegistryResponse>
}
