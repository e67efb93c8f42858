/*
 * Loads user info through the consent info repository and never returns null.
 */
package br.com.daldadex.iti.feature.domain.usecase.getuserinfo

import br.com.daldadex.iti.feature.data.remote.model.result.getDataOrNull
import br.com.daldadex.iti.feature.domain.model.UserInfo
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository

class GetUserInfoUseCaseImpl(
    private val repository: ConsentInfoRepository
) : GetUserInfoUseCase {
    override suspend fun getUserInfo(): UserInfo {
        // When the result carries no data, a placeholder with zero, an empty string and an empty
        // list is returned.
        return repository.fetchUserInfo().getDataOrNull() ?: UserInfo(0, "", ArrayList())
    }
}
