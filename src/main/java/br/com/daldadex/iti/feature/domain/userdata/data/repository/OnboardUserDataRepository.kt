/*
 * Repository contract for onboarding user data that accepts a UserOnboardDTO on save but hands
 * back the stored OnboardUserDataBO form on retrieve.
 */
package br.com.daldadex.iti.feature.domain.userdata.data.repository

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import io.reactivex.Single

interface OnboardUserDataRepository {

    fun save(userData: UserOnboardDTO)

    fun retrieve(): Single<OnboardUserDataBO>

    fun clear()

}
