package com.daldadex.iti.features.loan.data

import com.daldadex.iti.features.loan.domain.model.GenericTermsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The loan service, built by the app's ServiceApiBuilder (UnifiedDataModule). */
interface LoanApi {
    @GET("loan/terms")
    fun getTerms(@Query("platform") platform: String, @Query("productCode") productCode: Int): Single<GenericTermsResponse>
}
