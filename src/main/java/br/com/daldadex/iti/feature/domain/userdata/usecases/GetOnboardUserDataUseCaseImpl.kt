/*
 * Exposes the stored onboarding user data as an RxJava Single by delegating straight to the
 * repository's retrieve, so emissions and errors reach callers as the repository produces them.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.userdata.data.repository.OnboardUserDataRepository
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase

import io.reactivex.Single

internal class GetOnboardUserDataUseCaseImpl(
    private val repository: OnboardUserDataRepository
) : GetOnboardUserDataUseCase {

    override fun getOnboardUserData(): Single<OnboardUserDataBO> = repository.retrieve()

}
