/*
 * Fetches the home screen of an entity type as a Flow of Resource values: Loading, Success or
 * Error.
 */
package br.com.daldadex.iti.home.domain.usecase.homescreen.interfaces

import br.com.daldadex.iti.home.common.Resource
import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.model.HomeScreen
import kotlinx.coroutines.flow.Flow

interface FetchHomeScreenUseCase {
    suspend fun fetchHomeScreen(type: EntityType): Flow<Resource<HomeScreen>>
}
