/*
 * Wraps a Koin view-model lookup in a no-argument function: each invoke asks the stored activity
 * for a PixPendingViewModel, passing on the qualifier, the state and owner producers, and the
 * parameters given at construction.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PixPendingActivityCreateViewModel(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val stateProducer: Function0<Bundle>?,
    private val ownerProducer: Function0<ViewModelOwner>,
    private val parameters: ParametersDefinition?
) : Function0<PixPendingViewModel> {

    /**
     * Koin resolves through the owner's ViewModelStore, so calls that share an owner get the
     * instance already stored rather than a new one.
     */
    override fun invoke(): PixPendingViewModel {
        return (
            activity.getViewModel(
                qualifier,
                stateProducer,
                ownerProducer,
                PixPendingViewModel::class,
                parameters,
            )
        )
    }
}
