package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Provides a ViewModelOwner to be used on the creation of ViewModels
 * @param fragment fragment from which ViewModelOwner is created
 */
internal class ViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * The fragment is both store owner and saved-state owner, so the ViewModel is scoped to this
     * fragment, not its activity.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
