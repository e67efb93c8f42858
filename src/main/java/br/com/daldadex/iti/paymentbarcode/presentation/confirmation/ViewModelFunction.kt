/*
 * When invoked, obtains PaymentBarcodeConfirmationViewModel through Koin's getViewModel for the
 * given activity. It forwards the optional qualifier, saved-state bundle supplier, owner producer
 * and parameters. The result is typed as plain ViewModel, so callers must cast it.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.confirmation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * ownerProducer is the only required lambda; ViewModelOwnerFunction matches its type.
 */
internal class ViewModelFunction(
    val fragmentActivity: ComponentActivity,
    val qualifier: org.koin.core.qualifier.Qualifier? = null,
    val state: (() -> Bundle)? = null,
    val ownerProducer: (() -> ViewModelOwner),
    val parameters: (() -> ParametersHolder)? = null,
) :
    () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragmentActivity.getViewModel(
            qualifier,
            state,
            ownerProducer,
            PaymentBarcodeConfirmationViewModel::class,
            parameters
        )
    }
}
