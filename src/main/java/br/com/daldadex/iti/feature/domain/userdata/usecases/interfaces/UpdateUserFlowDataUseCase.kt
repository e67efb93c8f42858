/*
 * Use-case contract that takes an OnboardFlowBO and reports the outcome through an RxJava Single
 * of Unit.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

import br.com.daldadex.iti.feature.domain.model.OnboardFlowBO

import io.reactivex.Single

interface UpdateUserFlowDataUseCase {
    fun updateUserFlowData(flow: OnboardFlowBO): Single<Unit>
}
