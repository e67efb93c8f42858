/*
 * Builds a Koin ViewModelOwner for the activity on each invocation, for use as an owner supplier
 * when resolving ViewModels.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner = getViewModelOwner()

    private fun getViewModelOwner(): ViewModelOwner {
        // Passes the same activity for both arguments of the factory.
        return ViewModelOwner.from(activity, activity)
    }
}
