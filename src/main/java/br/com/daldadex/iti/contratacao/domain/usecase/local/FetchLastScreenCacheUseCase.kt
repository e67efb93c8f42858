/*
 * Returns the screen name last stored in the accreditation local cache repository.
 */
package br.com.daldadex.iti.contratacao.domain.usecase.local

import br.com.daldadex.iti.contratacao.domain.AccreditationCacheLocalRepository

class FetchLastScreenCacheUseCase(private val repository: AccreditationCacheLocalRepository) {
    fun execute(): String = repository.getLastScreen()
}
