/*
 * Holds the four user info use cases passed to its constructor and returns each stored instance
 * from the matching UserInfoUseCaseFactory override, so repeated calls give the same object.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.UserInfoUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase

internal class UserInfoUseCaseFactoryImpl(
    private val getDeadlineOptionsUseCase: GetDeadlineOptionsUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val saveDeadlineUseCase: SaveDeadlineUseCase,
    private val saveDraftInfoUseCase: SaveDraftInfoUseCase,
) : UserInfoUseCaseFactory {

    override fun getDeadlineOptionsUseCase(): GetDeadlineOptionsUseCase {
        return getDeadlineOptionsUseCase
    }

    override fun getUserInfoUseCase(): GetUserInfoUseCase {
        return getUserInfoUseCase
    }

    /**
     * The two save accessors have no get prefix, matching the interface. UserInfoUseCaseObject
     * exposes them as getSaveDeadlineUseCase and getSaveDraftInfoUseCase.
     */
    override fun saveDeadlineUseCase(): SaveDeadlineUseCase {
        return saveDeadlineUseCase
    }

    override fun saveDraftInfoUseCase(): SaveDraftInfoUseCase {
        return saveDraftInfoUseCase
    }

}
