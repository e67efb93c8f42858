/*
 * Use-case contract that takes a UserOnboardDTO and reports the outcome through a Single of Unit,
 * which emits once or errors.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO

import io.reactivex.Single

interface UpdateOnboardUserDataUseCase {
    fun updateOnboardUserData(userData: UserOnboardDTO): Single<Unit>
}
