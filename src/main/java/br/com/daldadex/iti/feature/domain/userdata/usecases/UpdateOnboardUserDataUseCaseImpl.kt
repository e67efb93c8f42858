/*
 * Saves an onboarding DTO after stripping its phone list and validation id, then reports
 * completion as a Single of Unit.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.userdata.data.repository.OnboardUserDataRepository
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.ClearPhoneUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase

import io.reactivex.Single

internal class UpdateOnboardUserDataUseCaseImpl(
    private val repository: OnboardUserDataRepository,
    private val clearPhoneUseCase: ClearPhoneUseCase,
) : UpdateOnboardUserDataUseCase {

    override fun updateOnboardUserData(userOnboardDTO: UserOnboardDTO): Single<Unit> {
        // clearPhone mutates the passed DTO, so the caller's object also loses its phones.
        val userOnboardCleared = clearPhoneUseCase.clearPhone(userOnboardDTO)
        repository.save(userOnboardCleared)
        // The save runs as soon as this method is called, not on subscription; the Single only
        // signals that it already happened.
        return Single.just(Unit)
    }
}
