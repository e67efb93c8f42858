/*
 * Contract for onboarding user data: reads return an Rx Single of the business object, while saves
 * take the DTO form and return nothing.
 */
package com.daldadex.iti.flows.onboarduserdata.domain

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import io.reactivex.Single

interface OnboardUserDataRepository {
    fun getOnboardUserData(): Single<OnboardUserDataBO>
    fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO)
    fun clearOnboardUserData()
}
