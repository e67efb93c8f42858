/*
 * Builds the ViewModelOwner for a Koin view-model lookup from a single activity, on demand.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class PixPendingActivityCreateViewModelOwner(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        // The activity acts as both store owner and saved-state registry owner.
        return ViewModelOwner.from(activity, activity)
    }
}
