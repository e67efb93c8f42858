/*
 * Repository over the business data: makeRequestFlow wraps the data source's nullable suspend
 * fetch into a Flow of Result, and SettingsUseCase returns that flow as it is.
 */
package br.com.daldadex.iti.mybusiness.data.settings

import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusiness.data.settings.remote.response.SettingsDataResponse
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun fetchBusinessData(): Flow<Result<SettingsDataResponse>>
}

class SettingsRepositoryImpl(private val dataSource: SettingsDataSource) : SettingsRepository {
    override fun fetchBusinessData() = makeRequestFlow { dataSource.fetchBusinessData() }
}
