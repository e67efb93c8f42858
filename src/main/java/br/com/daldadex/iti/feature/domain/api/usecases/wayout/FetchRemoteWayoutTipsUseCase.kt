/*
 * Contract for loading tips remotely, with a nullable list as the result.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

interface FetchRemoteWayoutTipsUseCase {
    suspend fun fetchRemoteWayoutTips(): List<String>?
}
