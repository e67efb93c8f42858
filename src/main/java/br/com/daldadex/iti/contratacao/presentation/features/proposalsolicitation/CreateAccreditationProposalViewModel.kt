/*
 * Puts Koin's activity-bound ViewModel lookup behind a no-argument function typed as () ->
 * ViewModel. invoke calls createAccreditationProposalViewModel. That method passes getViewModel
 * the stored qualifier, the optional Bundle supplier, the owner supplier and the parameter
 * definition.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CreateAccreditationProposalViewModel(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val function: (() -> Bundle)?,
    private val function1: () -> ViewModelOwner,
    private val function2: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return createAccreditationProposalViewModel()
    }

    fun createAccreditationProposalViewModel(): ViewModel {
        // The class argument makes the result an AccreditationProposalViewModel. Nothing is cached
        // here, so each call goes back to Koin for the instance.
        return activity.getViewModel(
            qualifier,
            function,
            function1,
            AccreditationProposalViewModel::class,
            function2
        )
    }
}
