/*
 * Domain contract that exposes a Flow of strings from the iti world source.
 */
package br.com.daldadex.iti.hub.domain.usecase.itiworld

import kotlinx.coroutines.flow.Flow

interface ItiWorldUseCase {
    suspend fun getItiWorld(): Flow<String>
}
