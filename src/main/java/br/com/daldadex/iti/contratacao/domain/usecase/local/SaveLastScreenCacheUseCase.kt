/*
 * Stores a screen name as the last screen in the local cache, where FetchLastScreenCacheUseCase
 * reads it back.
 */
package br.com.daldadex.iti.contratacao.domain.usecase.local

import br.com.daldadex.iti.contratacao.domain.AccreditationCacheLocalRepository

class SaveLastScreenCacheUseCase(private val repository: AccreditationCacheLocalRepository) {
    fun execute(lastScreen: String) = repository.saveLastScreen(lastScreen)
}
