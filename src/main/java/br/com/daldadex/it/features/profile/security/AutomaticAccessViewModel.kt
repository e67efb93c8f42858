/*
 * Passes reads and writes of the automatic-access flag straight through to AutomaticAccessUseCase,
 * keeping no state of its own.
 */
package br.com.daldadex.it.features.profile.security

import br.com.daldadex.it.model.usecases.AutomaticAccessUseCase
import com.daldadex.iti.core.base.BaseViewModel

class AutomaticAccessViewModel(private val useCase : AutomaticAccessUseCase) : BaseViewModel(){

    fun setAutomaticAccess(enable: Boolean){
        useCase.setAutomaticAccess(enable)
    }

    fun isAutomaticAccess(): Boolean{
        return useCase.isAutomaticAccess()
    }

}
