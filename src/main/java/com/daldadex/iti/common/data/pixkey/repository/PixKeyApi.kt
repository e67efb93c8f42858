/*
 * Retrofit declarations of the Pix backend. Most calls return Singles for RxJava callers.
 * increaseLimits and getPixFlowToggle are suspend functions that return their bodies directly and
 * throw when the call fails, for coroutine callers.
 */
package com.daldadex.iti.common.data.pixkey.repository

import br.com.daldadex.iti.pix.core.data.dto.PixToggleDTO
import com.daldadex.iti.common.data.pixkey.model.AvailableTransferOptionsDTO
import com.daldadex.iti.common.data.pixkey.model.LimitsMaxRequestDTO
import com.daldadex.iti.common.data.pixkey.model.LimitsRequestDTO
import com.daldadex.iti.common.data.pixkey.model.LimitsResponseDTO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/** The Pix backend: the account's limits, a key's lookup in the directory and the Pix flow toggle. */
interface PixKeyApi {

    @GET("pix/limits")
    fun getLimits(): Single<LimitsResponseDTO>

    /**
     * Same path as getLimits. The PUT sends the adjusted limits and answers with the resulting
     * ones.
     */
    @PUT("pix/limits")
    fun adjustLimits(@Body request: LimitsRequestDTO): Single<LimitsResponseDTO>

    /**
     * Answers with the same LimitsResponseDTO as getLimits, so a single mapper method converts all
     * three limit answers.
     */
    @POST("pix/limits/max")
    suspend fun increaseLimits(@Body request: LimitsMaxRequestDTO): LimitsResponseDTO

    @POST("pix/keys/validate")
    fun validatePixKey(@Body request: PixKeyValidateRequestBO): Single<PixKeyBO>

    @GET("pix/keys/transfer-options")
    fun getAvailableTransferOptions(): Single<AvailableTransferOptionsDTO>

    /**
     * An absent isPixFlow in this answer is read as on by FetchPixFlowToggleRepositoryImpl.
     */
    @GET("pix/toggle/dict")
    suspend fun getPixFlowToggle(): PixToggleDTO
}
