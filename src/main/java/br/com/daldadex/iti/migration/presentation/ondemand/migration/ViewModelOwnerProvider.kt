/*
 * Builds a Koin ViewModelOwner from the fragment on each call, matching the owner function type
 * that FragmentViewModelProvider accepts.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = createOwner()

    private fun createOwner() = ViewModelOwner.from(fragment)
}
