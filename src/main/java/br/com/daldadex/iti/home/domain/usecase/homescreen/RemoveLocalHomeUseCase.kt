/*
 * Deletes the stored home screen of one entity type through the repository.
 */
package br.com.daldadex.iti.home.domain.usecase.homescreen

import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository

class RemoveLocalHomeUseCase(private val repository: HomeScreenRepository) {
    suspend fun execute(type: EntityType) = repository.removeHomeScreen(type)
}
