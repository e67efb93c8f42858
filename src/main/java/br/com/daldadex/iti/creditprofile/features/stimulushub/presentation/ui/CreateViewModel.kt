/*
 * Wraps Koin's activity view-model lookup as a no-argument function, so the StimulusHubViewModel
 * is resolved only when invoked.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.viewmodel.StimulusHubViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CreateViewModel(
    private val activity: AppCompatActivity,
    private val qualifier: Qualifier?,
    private val function: () -> ViewModelOwner,
    private val function1: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Koin calls the owner function to find the ViewModelStore, so repeated calls with the same
     * owner return the stored instance. The return type is ViewModel, so callers must cast it.
     */
    override fun invoke(): ViewModel = activity.getViewModel(
        qualifier = qualifier,
        owner = function,
        clazz = StimulusHubViewModel::class,
        parameters = function1
    )
}
