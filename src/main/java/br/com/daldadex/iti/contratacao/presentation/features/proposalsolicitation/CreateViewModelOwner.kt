/*
 * Each invoke builds a Koin ViewModelOwner from the one activity, which serves as both its
 * ViewModelStore owner and its saved-state registry owner.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class CreateViewModelOwner(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return createViewModelOwner()
    }

    fun createViewModelOwner(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
