/*
 * Groups accessors for the save-deadline, deadline-options, save-draft-info and user-info use
 * cases, so callers get all four from one factory whose implementation decides how each is built.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase

interface UserInfoUseCaseFactory {

  fun saveDeadlineUseCase(): SaveDeadlineUseCase

  fun getDeadlineOptionsUseCase(): GetDeadlineOptionsUseCase

  fun saveDraftInfoUseCase(): SaveDraftInfoUseCase

  fun getUserInfoUseCase(): GetUserInfoUseCase

}
