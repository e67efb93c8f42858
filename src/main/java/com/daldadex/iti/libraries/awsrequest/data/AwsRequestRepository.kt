/*
 * Contract for fetching an onboarding toggle as a single asynchronous response.
 */
package com.daldadex.iti.libraries.awsrequest.data

import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import io.reactivex.Single

interface AwsRequestRepository {
    fun getToggle(toggle: String): Single<ToggleResponse>
}
