package com.daldadex.iti.data.scrterms

import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import io.reactivex.Single
import retrofit2.http.GET

/** The SCR (credit information system) consent terms. */
interface ScrTermsApi {

    @GET("terms/scr")
    fun getScrTerms(): Single<TermsResponse>
}
