package br.com.daldadex.iti.home.domain.usecase.homescreen

import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository

/**
 * The stored home screen's content, or null when none is stored.
 */
class GetHomeScreenStoredUseCase(private val repository: HomeScreenRepository) {
    suspend fun execute(type: EntityType): String? = repository.getStoredHomeScreen(type)?.content
}
