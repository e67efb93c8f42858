/*
 * Packs the arguments of Koin's getViewModel into an object that is itself a function returning
 * VirtualCardViewModel, so it can serve as a factory; the state, owner and parameters lambdas are
 * stored unevaluated and handed on at each call.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import android.os.Bundle
import androidx.activity.ComponentActivity
import br.com.daldadex.iti.setup.presentation.accountcard.common.VirtualCardViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the VirtualCardViewModel for the activity through Koin.
class MenuAccountCardViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) :() -> VirtualCardViewModel {
    /**
     * Nothing is cached here; each call asks Koin again, and the owner's ViewModel store decides
     * whether the same instance comes back.
     */
    override fun invoke(): VirtualCardViewModel =
        activity.getViewModel(
            qualifier,
            state,
            owner,
            VirtualCardViewModel::class,
            parameters,
        )
}
