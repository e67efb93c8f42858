/*
 * Calls SignupContingencyApi to read the contingency toggle and to send a form lead. Each Single
 * comes from the API as it is, so a request goes out on subscription.
 */
package com.daldadex.iti.data.signupcontingency

import android.content.Context
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyFormLeadResponse
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyToggleResponse
import io.reactivex.Single

/** The signup contingency's remote side, over [SignupContingencyApi]. */
class RemoteAwsSignupContingencyDataSource(
    private val api: SignupContingencyApi,
    private val context: Context
) {
    fun getToggle(): Single<SignupContingencyToggleResponse> = api.getToggle()

    /**
     * email may be null, while cellPhone is required by the request type.
     */
    fun sendFormLead(email: String?, cellPhone: String): Single<SignupContingencyFormLeadResponse> =
        api.sendFormLead(SignupContingencyFormLeadRequest(email, cellPhone))
}
