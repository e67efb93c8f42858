/*
 * Obtains MenuAccountCardViewModel through Koin's getViewModel on the activity each time it is
 * invoked, forwarding every constructor argument unchanged.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val function: (() -> Bundle)?,
    private val function1: () -> ViewModelOwner,
    private val function2: (() -> ParametersHolder)?
) : () -> MenuAccountCardViewModel {
    override fun invoke(): MenuAccountCardViewModel = createViewModel()

    /**
     * The arguments go in the positional order this getViewModel overload expects: function
     * supplies the state Bundle, function1 the owner (for example ActivityViewModelOwnerProvider),
     * and function2 the definition parameters.
     */
    private fun createViewModel(): MenuAccountCardViewModel = activity.getViewModel(
        qualifier,
        function,
        function1,
        MenuAccountCardViewModel::class,
        function2
    )
}
