/*
 * Exposes a header menu use case that is itself a Repository and forwards each invoke call to the
 * wrapped repository, so callers can swap in any source producing a Flow of JsonObject.
 */
package br.com.daldadex.iti.feature.domain.usecase.header

import br.com.daldadex.iti.feature.data.remote.Fetch
import br.com.daldadex.iti.feature.domain.repository.remote.Repository
import br.com.daldadex.iti.feature.domain.state.MenuStateBusiness
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetHeaderMenuUseCase(private val repository: Repository<Unit, Flow<JsonObject>>) :
    Repository<Unit, Flow<JsonObject>> {

    override suspend fun invoke(params: Unit): Flow<JsonObject> = repository(params)

    /**
     * Hands this use case and Unit to Fetch.fetch, then wraps each emitted JSON object's string
     * form in a ShowContent state.
     */
    suspend fun getMenuStates(): Flow<MenuStateBusiness<String>> = Fetch.fetch(this, Unit).map {
        MenuStateBusiness.ShowContent(it.toString())
    }
}
