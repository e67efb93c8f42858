/*
 * Declares a use case that supplies user information, never null.
 */
package br.com.daldadex.iti.feature.domain.usecase.getuserinfo

import br.com.daldadex.iti.feature.domain.model.UserInfo

interface GetUserInfoUseCase {
    suspend fun getUserInfo(): UserInfo
}
