package br.com.daldadex.iti.pix.core.data.repository.api

import br.com.daldadex.iti.pix.core.data.dto.LimitsResponseDTO
import br.com.daldadex.iti.pix.core.data.dto.PixToggleDTO
import retrofit2.http.GET

/** The pix backend: limits, the modules' flow toggles and the DICT chapter toggle. */
interface PixKeyApi {

    @GET("pix/limits")
    suspend fun getLimits(): LimitsResponseDTO

    @GET("pix/modules/flow-toggles")
    suspend fun getModulesFlowToggles(): List<String>

    @GET("pix/toggle/dict")
    suspend fun toggleChapterDICT(): PixToggleDTO
}
