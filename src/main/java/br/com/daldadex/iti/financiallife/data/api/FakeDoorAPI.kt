/*
 * Declares a single suspend cloud call that posts to "homelink" with the device id header and no
 * body. Because it returns Unit, a caller learns of failure only through a thrown exception.
 */
package br.com.daldadex.iti.financiallife.data.api

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.http.Header
import retrofit2.http.POST

@CloudApi
interface FakeDoorAPI {

    @Operation(name = "v1_receive_release_notice")
    @POST("homelink")
    suspend fun receiveReleaseNotice(@Header("X-Device-ID") deviceId: String,)
}
