/*
 * Reports the deletion-requested screen to the tracker and holds no state of its own.
 */
package br.com.daldadex.iti.pix.keys.presentation.delete

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker

class DeleteKeySolicitationSentViewModel(private val tracker: PixMyKeysTracker) : ViewModel() {
    fun trackScreen() = tracker.trackKeyDeleted()
}
