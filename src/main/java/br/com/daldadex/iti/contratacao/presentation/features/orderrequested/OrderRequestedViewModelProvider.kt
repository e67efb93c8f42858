/*
 * Obtains OrderRequestedViewModel through Koin's getViewModel on each call and forwards its
 * constructor arguments unchanged; the owner's store caches view models, so repeated calls return
 * the same instance.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OrderRequestedViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val function1: (() -> Bundle)?,
    private val function2: () -> ViewModelOwner,
    private val function3: ParametersDefinition?
) : () -> OrderRequestedViewModel {
    /**
     * function2 supplies the store owner; function1 and function3 may be null, which skips saved
     * state or parameters.
     */
    override fun invoke(): OrderRequestedViewModel = activity.getViewModel(
        qualifier = qualifier,
        state = function1,
        owner = function2,
        clazz = OrderRequestedViewModel::class,
        parameters = function3
    )

}
