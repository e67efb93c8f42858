/*
 * Use-case contract that yields an OnboardUserDataBO through an RxJava Single, which emits one
 * value or an error.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO

import io.reactivex.Single

interface GetOnboardUserDataUseCase {
    fun getOnboardUserData(): Single<OnboardUserDataBO>
}
