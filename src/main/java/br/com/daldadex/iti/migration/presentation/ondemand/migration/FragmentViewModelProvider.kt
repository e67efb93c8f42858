/*
 * Function object that gets the OnDemandMigrationViewModel for a fragment through Koin, passing on
 * an owner-producing function, an optional qualifier and optional parameters.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: () -> ViewModelOwner,
    private val function1: ParametersDefinition?
) : () -> ViewModel {

    /**
     * The class is fixed to OnDemandMigrationViewModel, but the declared return type is plain
     * ViewModel, so callers must cast to reach its members.
     */
    override fun invoke(): ViewModel = createViewModel()

    // Resolves the view model through Koin using the given owner and parameters
    private fun createViewModel() = fragment.getViewModel(
        qualifier = qualifier,
        owner = function,
        clazz = OnDemandMigrationViewModel::class,
        parameters = function1
    )
}
