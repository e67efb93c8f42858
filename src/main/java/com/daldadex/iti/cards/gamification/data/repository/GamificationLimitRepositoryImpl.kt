/*
 * Builds the gamification response by running the remote fetch through apiResponse and merging
 * each result with locally stored state through the mapper. Limit checks and removal go straight
 * to the local data source and make no api call.
 */
package com.daldadex.iti.cards.gamification.data.repository

import com.daldadex.iti.cards.gamification.core.extension.apiResponse
import com.daldadex.iti.cards.gamification.data.GamificationApi
import com.daldadex.iti.cards.gamification.data.datasource.GamificationLimitLocalDataSource
import com.daldadex.iti.cards.gamification.domain.mapper.GamificationLimitMapper
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationLimitResponseVO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GamificationLimitRepositoryImpl(
    private val api: GamificationApi,
    private val mapper: GamificationLimitMapper,
    private val localDataSource: GamificationLimitLocalDataSource,
) : GamificationLimitRepository {

    /**
     * The local reads sit inside map, so they run again for each emitted result and see what is
     * stored at that moment, not when the flow was created.
     */
    override fun fetchGamefication(): Flow<GamificationLimitResponseVO> = apiResponse { api.fetchGame() }
        .map { result ->
            // Combine the remote response with the locally saved mission state
            val data = mapper(
                dto = result,
                status = localDataSource.getLimitStatus(),
                lastMissionFinished = localDataSource.getSavedKey(result.data.id),
                isPositiveLevel = localDataSource.getSavedLevel(),
                missionNameTitle = localDataSource.getSavedTitle()
            )
            data
        }

    override fun hasLimit(key: String) = localDataSource.hasLimit(key)

    override fun removeLimit(key: String) = localDataSource.removeLimit(key)

}
