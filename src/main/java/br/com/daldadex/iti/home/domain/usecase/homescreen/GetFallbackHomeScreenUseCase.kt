package br.com.daldadex.iti.home.domain.usecase.homescreen

import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository

/**
 * The content shown when the home screen can't be fetched.
 */
class GetFallbackHomeScreenUseCase(private val repository: HomeScreenRepository) {
    suspend fun execute(type: EntityType): Result<String> = repository.getFallbackHomeScreen(type)
}
