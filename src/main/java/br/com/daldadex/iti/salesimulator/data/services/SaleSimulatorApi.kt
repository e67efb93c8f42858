/*
 * Retrofit interface with one suspending GET on the acqtfees path, which returns the fee table as
 * a SaleSimulatorRateDTO.
 */
package br.com.daldadex.iti.salesimulator.data.services

import br.com.daldadex.iti.salesimulator.domain.dto.SaleSimulatorRateDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.http.GET

@CloudApi(awsType = AwsType.CHARON)
interface SaleSimulatorApi {

    @Operation(name = "bff-acqt-get-fees")
    @GET("acqtfees")
    suspend fun getFees(): SaleSimulatorRateDTO

    /**
     * The empty companion object gives extension functions a SaleSimulatorApi.Companion receiver.
     */
    companion object
}
