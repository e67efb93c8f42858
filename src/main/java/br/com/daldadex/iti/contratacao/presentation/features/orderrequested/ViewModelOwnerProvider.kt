package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the activity as both the view model store owner and the saved state registry owner. */
class ViewModelOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    /**
     * Each call wraps the same activity, so view models share its store and survive configuration
     * changes.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
