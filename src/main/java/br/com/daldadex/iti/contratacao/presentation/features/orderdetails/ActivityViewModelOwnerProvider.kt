/*
 * Wraps an activity as a Koin ViewModelOwner factory, using it as both the ViewModel store owner
 * and the saved-state registry owner.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityViewModelOwnerProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
