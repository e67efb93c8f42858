/*
 * Serves the signup contingency repository through RemoteAwsSignupContingencyDataSource alone.
 * Both methods forward their arguments and return its Single unchanged, so errors, threading and
 * retries are left to the subscriber.
 */
package com.daldadex.iti.data.signupcontingency

import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.data.datasource.LocalPushDataSource
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyFormLeadResponse
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyToggleResponse
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository
import io.reactivex.Single

/** [SignupContingencyRepository] over the remote data source. */
class SignupContingencyRepositoryImpl(
    private val remoteAwsSignupContingencyDataSource: RemoteAwsSignupContingencyDataSource,
    private val localDeviceDataSource: LocalDeviceDataSource,
    private val localPushDataSource: LocalPushDataSource
) : SignupContingencyRepository {

    override fun getToggle(): Single<SignupContingencyToggleResponse> =
        remoteAwsSignupContingencyDataSource.getToggle()

    /**
     * A null email is forwarded as null, and the cellphone is passed as given, with no formatting
     * or check here.
     */
    override fun sendFormLead(email: String?, cellPhone: String): Single<SignupContingencyFormLeadResponse> =
        remoteAwsSignupContingencyDataSource.sendFormLead(email, cellPhone)
}
