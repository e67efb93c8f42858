package br.com.daldadex.iti.salepix.data.source.remote

import br.com.daldadex.iti.salepix.data.dtos.responses.PixKeyResponse
import br.com.daldadex.iti.salepix.data.dtos.responses.UserPixKeyListResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST

/** The user's pix keys: registering a new (random) key, reading it back, and listing the keys. */
@CloudApi(awsType = AwsType.CHARON)
interface PixKeyApi {
    @POST("pix/keys")
    suspend fun ensureSession(): ResponseBody

    @GET("pix/keys/created")
    suspend fun getPixKey(): PixKeyResponse

    @GET("pix/keys")
    suspend fun getUserPixKeys(): UserPixKeyListResponse
}
