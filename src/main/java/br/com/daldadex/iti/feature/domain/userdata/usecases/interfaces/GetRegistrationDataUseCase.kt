/*
 * Use-case contract that gives a UserOnboardDTO through an RxJava Single emitting one value or an
 * error.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO

import io.reactivex.Single

interface GetRegistrationDataUseCase {
    fun getRegistrationData(): Single<UserOnboardDTO>
}
