/*
 * Acts both as a repository and as its caller: invoke forwards to the wrapped repository, and
 * getMenuStates passes this object to Fetch.fetch, then wraps each emitted response in
 * ShowContent.
 */
package br.com.daldadex.iti.feature.domain.usecase.body

import br.com.daldadex.iti.feature.data.remote.Fetch
import br.com.daldadex.iti.feature.data.remote.response.MenuBodyResponse
import br.com.daldadex.iti.feature.domain.model.MenuBody
import br.com.daldadex.iti.feature.domain.repository.remote.Repository
import br.com.daldadex.iti.feature.domain.state.MenuStateBusiness
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Like GetHeaderMenuUseCase, for the two bodies: each answer becomes their JSON texts. */
class GetBodyMenuUseCase(private val repository: Repository<Unit, Flow<MenuBodyResponse>>) :
    Repository<Unit, Flow<MenuBodyResponse>> {

    /**
     * Delegates straight to the injected repository, so Fetch.fetch reaches it through this
     * wrapper.
     */
    override suspend fun invoke(params: Unit): Flow<MenuBodyResponse> = repository(params)

    suspend fun getMenuStates(): Flow<MenuStateBusiness<MenuBody>> = Fetch.fetch(this, Unit).map {
        // Each response emitted gives exactly one ShowContent, in the same order.
        MenuStateBusiness.ShowContent(MenuBody(it.bodyDefault.toString(), it.bodySearchable.toString()))
    }
}
