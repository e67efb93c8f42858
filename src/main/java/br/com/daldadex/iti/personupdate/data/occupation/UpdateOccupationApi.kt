/*
 * Declares the two professional-data calls by op key. One is a POST that sends an OccupationModel
 * as its body, with the answer typed only as Any. The other is a GET whose answer wraps the model
 * under data.
 */
package br.com.daldadex.iti.personupdate.data.occupation

import br.com.daldadex.iti.personupdate.data.models.OccupationModel
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface UpdateOccupationApi {
    @POST(opKey = "alteracao_cadastral_dados_profissionais")
    fun updateOccupation(@Body occupation: OccupationModel): Any

    @GET(opKey = "consulta_dados_profissionais")
    fun getLegacyOccupation(): LegacyOccupationResponse
}

/** The professional data as the backend answers it, under "data". */
data class LegacyOccupationResponse(val data: OccupationModel)
