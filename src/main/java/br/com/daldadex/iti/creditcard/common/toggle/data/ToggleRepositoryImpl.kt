/*
 * Fetches remote responses and converts each with the mapper chosen by its id, in response order.
 */
package br.com.daldadex.iti.creditcard.common.toggle.data

import br.com.daldadex.iti.creditcard.common.toggle.domain.ToggleRepository
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData

class ToggleRepositoryImpl(
        private val remoteSource: ToggleRemoteSource,
        private val mapperFactory: ToggleMapperFactory
) : ToggleRepository {

    override suspend fun getToggles(toggleIds: List<String>): List<ToggleData> =
        remoteSource.fetchToggles(toggleIds).map { toggleResponse ->
            val mapper = mapperFactory.findMapper(toggleResponse.id)
            // A response whose id has no registered mapper makes the whole call throw.
            mapper.toData(toggleResponse)
        }
}
