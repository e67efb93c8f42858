/*
 * Gives BaseRepository the menu-specific sources it needs: the live menu request, a locally stored
 * fallback menu, and null for the no-header case.
 */
package br.com.daldadex.iti.feature.data.remote.repository.header

import br.com.daldadex.iti.feature.data.remote.api.MenuServiceApi
import br.com.daldadex.iti.feature.data.remote.repository.BaseRepository
import br.com.daldadex.iti.feature.domain.repository.local.fallback.LocalFallbackMenuRepository
import com.google.gson.JsonObject
import retrofit2.Response

class MenuHeaderRepository(
    private val service: MenuServiceApi,
    private val header: LocalFallbackMenuRepository<JsonObject>
) : BaseRepository<Unit, JsonObject>(){

    /**
     * Unit is the key type because the menu request needs no id, so the argument is ignored.
     */
    override suspend fun requestHeader(id: Unit): Response<JsonObject> = service.getMenu()
    override fun getFallbackHeader():  JsonObject? = header.getFallbackMenu()
    override fun getNoHeader():  JsonObject? = null
}
