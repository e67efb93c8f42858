/*
 * Forwards user info use case requests to a UserInfoUseCaseFactory that Koin resolves through
 * FeatureComponent, and adds get prefixes to the two save accessors. Unlike
 * ManagementUseCaseObject it is public, so code outside this module can reach it.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.UserInfoUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase
import br.com.daldadex.iti.feature.presentation.FeatureComponent
import org.koin.core.component.inject

class UserInfoUseCaseObject : FeatureComponent {

    /**
     * Resolved lazily on first use, so constructing this object does not touch Koin. A missing
     * binding fails at the first getter call.
     */
    private val useCaseFactory : UserInfoUseCaseFactory by inject()

    fun getDeadlineOptionsUseCase(): GetDeadlineOptionsUseCase =
        useCaseFactory.getDeadlineOptionsUseCase()

    fun getUserInfoUseCase(): GetUserInfoUseCase =
        useCaseFactory.getUserInfoUseCase()

    fun getSaveDeadlineUseCase(): SaveDeadlineUseCase =
        useCaseFactory.saveDeadlineUseCase()

    fun getSaveDraftInfoUseCase(): SaveDraftInfoUseCase =
        useCaseFactory.saveDraftInfoUseCase()
}
