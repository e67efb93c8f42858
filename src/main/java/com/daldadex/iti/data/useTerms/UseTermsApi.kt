package com.daldadex.iti.data.useTerms

import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import io.reactivex.Single
import retrofit2.http.GET

/** The app's complete terms of use. */
interface UseTermsApi {

    @GET("terms/use")
    fun getCompleteUseTerms(): Single<TermsResponse>
}
