/*
 * Function object that resolves a MyGoalsReminderDayToKeepViewModel from Koin each time it is
 * invoked, forwarding the given qualifier, owner producer and parameters.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.viewmodel.MyGoalsReminderDayToKeepViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [MyGoalsReminderDayToKeepViewModel] through Koin for the owner given by [ownerProducer].
 *
 * @property fragment the fragment requesting the view model
 *
 */
class ViewModelProducer(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelOwner,
    val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * A null qualifier or null parameters are forwarded as they are. Koin looks the view model up
     * in the ViewModelStore of the owner that ownerProducer supplies.
     */
    override fun invoke(): ViewModel = fragment.getViewModel(
        qualifier = qualifier,
        owner = ownerProducer,
        clazz = MyGoalsReminderDayToKeepViewModel::class,
        parameters = parameters
    )
}
