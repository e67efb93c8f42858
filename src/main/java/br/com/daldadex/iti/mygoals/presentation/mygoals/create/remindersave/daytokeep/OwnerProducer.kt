package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the fragment itself as the owner of its view model.
 *
 * @property fragment the fragment that owns the view model
 *
 */
class OwnerProducer(
    val fragment: Fragment
) : () -> ViewModelOwner {
    /**
     * Scopes the view model to this fragment, so it is cleared along with the fragment and not the
     * activity.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment as ViewModelStoreOwner)
}
