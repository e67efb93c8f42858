/*
 * Resolves HubOrderDetailsViewModel through Koin's activity getViewModel, but only when invoked,
 * so it can back a lazy lookup. The owner factory, such as ActivityViewModelOwnerProvider, decides
 * which ViewModelStore keeps the instance.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.os.Bundle
import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val function: (() -> Bundle)?,
    private val function1: () -> ViewModelOwner,
    private val function2: ParametersDefinition?
) : Function0<HubOrderDetailsViewModel> {

    /**
     * Passes the stored arguments in Koin's order: qualifier, state bundle factory, owner factory,
     * target class, then parameters.
     */
    override fun invoke(): HubOrderDetailsViewModel {
        return activity.getViewModel(
            qualifier,
            function,
            function1,
            HubOrderDetailsViewModel::class,
            function2
        )
    }
}
