/*
 * Forwards each user event of the empty-keys screen to its matching PixMyKeysTracker call and
 * holds no state of its own.
 */
package br.com.daldadex.iti.pix.keys.presentation.mykeys.hasnokeys

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker

class PixHasNoKeysViewModel(private val tracker: PixMyKeysTracker) : ViewModel() {

    fun trackScreenView() {
        tracker.trackShowEmptyPixKeys()
    }

    fun trackRegisterClick() {
        tracker.trackRegisterPixKeyEmpty()
    }

    fun trackBackClick() {
        tracker.trackBackEmptyPixKeys()
    }
}
