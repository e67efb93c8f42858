/*
 * Declares two POST calls, keyed by operation name rather than by path, for simulating and then
 * placing a card order. Both are marked @Mock and, unlike the CharonDataSource calls, are not
 * suspend functions.
 */
package br.com.daldadex.iti.debitcardmigration.data.datasource

import br.com.daldadex.iti.debitcardmigration.data.request.SimulateRequest
import br.com.daldadex.iti.debitcardmigration.data.response.MigrateOrderItauCardResponse
import br.com.daldadex.iti.debitcardmigration.data.response.SimulaDataResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface RouterDataSource {

    companion object

    @POST(opKey = "iti-prepaid-simulate-order-itau-card")
    @Mock
    fun simulateOrderItauCard(@Body request: SimulateRequest): SimulaDataResponse

    @POST(opKey = "iti-prepaid-order-itau-card")
    @Mock
    fun migrateOrderItauCard(): MigrateOrderItauCardResponse

}
