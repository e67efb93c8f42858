/*
 * Reads the journey flow kept by the local cache. The result is nullable, so callers must handle a
 * missing flow.
 */
package br.com.daldadex.iti.contratacao.domain.usecase.local

import br.com.daldadex.iti.contratacao.domain.AccreditationCacheLocalRepository
import br.com.daldadex.iti.contratacao.navigation.data.AccreditationNavigationMainParams

class FetchAccreditationFlowCacheUseCase(private val repository: AccreditationCacheLocalRepository) {
    fun execute(): AccreditationNavigationMainParams.Flow? = repository.getFlow()
}
