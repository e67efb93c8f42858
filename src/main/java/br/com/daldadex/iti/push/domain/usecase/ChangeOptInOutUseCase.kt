package br.com.daldadex.iti.push.domain.usecase

import br.com.daldadex.iti.push.data.repository.PushRepository

/**
 * Class to change the opt status on the application
 * @property repository Repository to change the opt status
 */
class ChangeOptInOutUseCase(private val repository : PushRepository) {
    /**
     * Passes optApp and optSystem in that order, forwarded as given with no check here.
     */
    suspend fun changeOptInOut(param: Params) =
        repository.changeOptInOut(param.optApp, param.optSystem)

    /**
     * Class to store the params to change the opt status
     */
    class Params(val optApp: Boolean, val optSystem: Boolean)
}
