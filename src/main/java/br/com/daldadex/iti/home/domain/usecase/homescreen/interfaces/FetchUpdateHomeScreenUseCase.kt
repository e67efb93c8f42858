/*
 * Fetches an updated home screen for an entity type from two string values, as a Flow of Result.
 */
package br.com.daldadex.iti.home.domain.usecase.homescreen.interfaces

import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.model.HomeScreen
import kotlinx.coroutines.flow.Flow

interface FetchUpdateHomeScreenUseCase {
    suspend fun fetchUpdateHomeScreen(type: EntityType, firstValue: String, secondValue: String): Flow<Result<HomeScreen>>
}
