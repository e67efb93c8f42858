/*
 * Builds a new Koin ViewModelOwner on each call, passing the held activity as both arguments of
 * ViewModelOwner.from.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ActivityViewModelOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = createViewModelOwner()

    private fun createViewModelOwner(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
