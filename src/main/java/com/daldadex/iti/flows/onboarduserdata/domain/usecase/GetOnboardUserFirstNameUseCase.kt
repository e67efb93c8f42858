/*
 * Picks a display name: the first name from the stored complete name, or the session email when
 * that name is blank.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.core.extensions.firstName
import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import javax.inject.Inject

class GetOnboardUserFirstNameUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val onboardSession: OnboardSession
) : DirectUseCase<String, Unit?> {

    /**
     * blockingGet holds the calling thread until the data loads and rethrows any load error, so
     * this must run where blocking is allowed.
     */
    fun execute(params: Unit?) =
        getOnboardUserDataUseCase.getOnboardUserData(null).blockingGet().completeName.let {
            // isBlank also treats whitespace-only names, such as "  ", as missing, so the email is
            // used for them too.
            if (it.isBlank())
                onboardSession.email
            else
                firstName(it)
        }
}
