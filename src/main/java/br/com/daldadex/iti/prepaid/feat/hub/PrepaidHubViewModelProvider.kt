/*
 * Gets a PrepaidHubViewModel for the activity through Koin's getViewModel each time it is invoked,
 * passing its qualifier, state bundle supplier, owner supplier and parameter definition through
 * unchanged.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The owner supplier is required, while the qualifier, bundle supplier and parameter definition
 * may be null.
 */
internal class PrepaidHubViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val extras: ParametersDefinition?,
) : Function0<PrepaidHubViewModel> {
    override fun invoke(): PrepaidHubViewModel = resolveViewModel()

    /**
     * Koin decides, through the owner supplier, which ViewModel store holds the instance, so
     * repeated calls with the same owner can yield the same ViewModel.
     */
    private fun resolveViewModel(): PrepaidHubViewModel {
        return activity.getViewModel(
            qualifier,
            parameters,
            owner,
            PrepaidHubViewModel::class,
            extras
        )
    }
}
