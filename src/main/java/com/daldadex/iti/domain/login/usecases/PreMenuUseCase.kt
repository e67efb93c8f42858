/*
 * Fetches the pre-login menu from LoginRepository.
 */
package com.daldadex.iti.domain.login.usecases

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.domain.login.LoginRepository
import com.daldadex.iti.domain.models.data.login.MenuResponse
import io.reactivex.Single

/** Fetches the menu the pre-login opens. */
class PreMenuUseCase(private val loginRepository: LoginRepository) : UseCase<MenuResponse, Unit?> {

    /**
     * params is ignored and may be null; the Unit? type only fits the UseCase contract.
     */
    override fun execute(params: Unit?): Single<MenuResponse> = loginRepository.getPreMenu()
}
