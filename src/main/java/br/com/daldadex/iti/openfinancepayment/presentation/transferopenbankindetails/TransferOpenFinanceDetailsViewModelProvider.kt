/*
 * Resolves TransferOpenFinanceDetailsViewModel through Koin's getViewModel, under the owner that
 * the supplied function returns, and hands it back typed only as ViewModel.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class TransferOpenFinanceDetailsViewModelProvider(
    private val activity: AppCompatActivity,
    private val qualifier: Qualifier?,
    private val function: () -> ViewModelOwner,
    private val function1: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Callers must cast the result to the concrete view model. The qualifier and parameter
        // supplier pass straight to Koin, and the owner decides which ViewModelStore keeps the
        // instance.
        return activity.getViewModel(
            qualifier = qualifier,
            owner = function,
            clazz = TransferOpenFinanceDetailsViewModel::class,
            parameters = function1
        )
    }

}
