package br.com.daldadex.iti.home.domain.usecase.homescreen

import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.model.HomeScreen
import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository

/**
 * The stored home screen (its id and version), or null when none is stored.
 */
class GetHomeStoredUseCase(private val repository: HomeScreenRepository) {
    suspend fun execute(type: EntityType): HomeScreen? = repository.getStoredHomeScreen(type)
}
