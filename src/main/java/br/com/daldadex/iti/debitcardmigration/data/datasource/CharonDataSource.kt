/*
 * Retrofit service for three GET calls on a cloud API tagged with the CHARON AWS type. All three
 * share the mclinks path and differ only by their @Operation name, and each is also marked @Mock.
 */
package br.com.daldadex.iti.debitcardmigration.data.datasource

import br.com.daldadex.iti.debitcardmigration.data.response.MigrationStatusResponse
import br.com.daldadex.iti.debitcardmigration.data.response.MinBalanceResponse
import br.com.daldadex.iti.debitcardmigration.data.response.OnDemandResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

@CloudApi(awsType = AwsType.CHARON)
interface CharonDataSource {

    companion object

    @GET("mclinks")
    @Operation(name = "mcmigstu")
    @Mock
    suspend fun getMigrationStatus(): MigrationStatusResponse

    /**
     * Sends the Boolean as the x-migration-order header, which Retrofit writes as its string form,
     * true or false.
     */
    @GET("mclinks")
    @Operation(name = "mcminbal")
    @Mock
    suspend fun getMinBalance(@Header("x-migration-order") isMigration: Boolean): Response<MinBalanceResponse>

    @GET("mclinks")
    @Operation(name = "mcdemand")
    @Mock
    suspend fun getOnDemandStatus(): Response<OnDemandResponse>

}
