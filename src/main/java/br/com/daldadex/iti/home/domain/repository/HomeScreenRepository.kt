/*
 * The home screen's sources for each EntityType: remote fetch and update as a Result, a stored
 * copy that may be null, and fallback content as text.
 */
package br.com.daldadex.iti.home.domain.repository

import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.model.HomeScreen

interface HomeScreenRepository {
    suspend fun fetchHomeScreen(type: EntityType): Result<HomeScreen>
    suspend fun fetchUpdateHomeScreen(type: EntityType, id: String, version: String): Result<HomeScreen>
    suspend fun getStoredHomeScreen(type: EntityType): HomeScreen?
    suspend fun saveHomeScreen(type: EntityType, screen: HomeScreen)
    suspend fun removeHomeScreen(type: EntityType)
    suspend fun getFallbackHomeScreen(type: EntityType): Result<String>
}
