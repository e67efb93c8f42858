/*
 * Callable factory that asks Koin for a MyGoalsToggleActiveViewModel and passes the caller's
 * qualifier, owner producer and parameters along unchanged.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsToggleActiveViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [MyGoalsToggleActiveViewModel] through Koin for the owner given by [ownerProducer].
 *
 * @property fragment the fragment requesting the view model
 *
 */
class SharedViewModelProducer(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelOwner,
    val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The owner producer is passed in without being called, so Koin resolves the owner itself.
     * With SharedOwnerProducer the view model belongs to the hosting activity's store, and with
     * OwnerProducer it belongs to the fragment's own store.
     */
    override fun invoke(): ViewModel = fragment.getViewModel(
        qualifier = qualifier,
        owner = ownerProducer,
        clazz = MyGoalsToggleActiveViewModel::class,
        parameters = parameters
    )
}
