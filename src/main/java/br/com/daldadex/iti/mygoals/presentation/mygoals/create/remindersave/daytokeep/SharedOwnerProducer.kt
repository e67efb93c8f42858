package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the hosting activity as the owner of a view model shared across its fragments.
 *
 * @property fragment the fragment whose activity owns the view model
 *
 */
class SharedOwnerProducer(
    val fragment: Fragment
) : () -> ViewModelOwner {
    /**
     * Call this only while the fragment is attached, because requireActivity throws otherwise.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment.requireActivity() as ViewModelStoreOwner)
}
