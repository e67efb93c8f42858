/*
 * Stores a home screen for one entity type through the repository; HomeScreenRepositoryImpl
 * replaces whatever was stored for that type.
 */
package br.com.daldadex.iti.home.domain.usecase.homescreen

import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.model.HomeScreen
import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository

class SaveHomeScreenUseCase(private val repository: HomeScreenRepository) {
    suspend fun execute(type: EntityType, screen: HomeScreen) = repository.saveHomeScreen(type, screen)
}
