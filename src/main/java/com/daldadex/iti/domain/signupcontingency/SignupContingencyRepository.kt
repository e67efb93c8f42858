/*
 * Remote calls of the signup contingency flow: reading its on/off toggle and sending a form lead.
 */
package com.daldadex.iti.domain.signupcontingency

import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyFormLeadResponse
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyToggleResponse
import io.reactivex.Single

interface SignupContingencyRepository {
    fun getToggle(): Single<SignupContingencyToggleResponse>
    /**
     * email may be null; cellPhone is required.
     */
    fun sendFormLead(email: String?, cellPhone: String): Single<SignupContingencyFormLeadResponse>
}
