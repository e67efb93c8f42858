/*
 * Declares three suspending Retrofit calls that post the same SetupCustomRequest type to the same
 * setupbff/custom path and differ only in how the reply is read: as HubCashInResponse,
 * AccountCardResponse or PixResponse.
 */
package br.com.daldadex.iti.setup.data.setupcustom.source

import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.setup.data.accountcard.custom.response.AccountCardResponse
import br.com.daldadex.iti.setup.data.hubcashin.custom.model.HubCashInResponse
import br.com.daldadex.iti.setup.data.setupcustom.model.SetupCustomRequest
import br.com.daldadex.iti.setup.domain.pix.model.ConfigPixBO
import br.com.daldadex.iti.setup.domain.pix.model.PixBO
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST

/** The texts of each setup product's screens, asked by operation. */
@CloudApi(AwsType.CHARON)
interface SetupCustomApi {
    @POST("setupbff/custom")
    suspend fun hubCashIn(@Body request: SetupCustomRequest): HubCashInResponse

    @POST("setupbff/custom")
    suspend fun accountCard(@Body request: SetupCustomRequest): AccountCardResponse

    /**
     * The reply is read into the PixResponse declared below rather than straight into a domain
     * type.
     */
    @POST("setupbff/custom")
    suspend fun pix(@Body request: SetupCustomRequest): PixResponse
}

/**
 * A reply without config leaves it null, and toBO passes that null on into PixBO unchanged.
 */
data class PixResponse(@SerializedName("config") val config: ConfigPixBO? = null) {
    fun toBO() = PixBO(config)
}
