package com.daldadex.iti.data.signupcontingency

import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyFormLeadResponse
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyToggleResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The signup contingency service: whether the flow is on, and the form's leads. */
interface SignupContingencyApi {

    @GET("signup/contingency/toggle")
    fun getToggle(): Single<SignupContingencyToggleResponse>

    @POST("signup/contingency/lead")
    fun sendFormLead(@Body request: SignupContingencyFormLeadRequest): Single<SignupContingencyFormLeadResponse>
}
