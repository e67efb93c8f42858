/*
 * Creates a new ViewModelOwner on each call from the held activity, which is passed as both
 * arguments of ViewModelOwner.from.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class SecondActivityViewModelOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = createViewModelOwner()

    private fun createViewModelOwner(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
