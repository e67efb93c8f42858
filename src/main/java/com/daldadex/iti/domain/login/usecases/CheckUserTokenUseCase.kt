/*
 * Asks LoginRepository whether a document's user has a token, with the document wrapped in Params
 * to fit the UseCase contract.
 */
package com.daldadex.iti.domain.login.usecases

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.domain.login.LoginRepository
import io.reactivex.Single

/** Whether the user of a document has a token. */
class CheckUserTokenUseCase(private val loginRepository: LoginRepository) : UseCase<Boolean, CheckUserTokenUseCase.Params> {

    override fun execute(params: Params): Single<Boolean> = loginRepository.checkUserToken(params.document)

    data class Params(val document: String)
}
