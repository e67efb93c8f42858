/*
 * Closes the hosting activity once form parameters are set, but only while its fragment manager
 * has not saved state.
 */
package itau.com.avimessenger.feature.feedback.listener

import androidx.fragment.app.FragmentActivity

class EndJourneySetParametersListener(private val fragmentActivity: FragmentActivity?) :
    ChatNpsDigitalLifecycleListener.FormSetParametersListener {
    override fun onSetParameterSuccess() {
        // A null activity or fragment manager counts as not saved, and the safe call then skips
        // finish() on a null activity.
        if (!(fragmentActivity?.supportFragmentManager?.isStateSaved() ?: false))
            fragmentActivity?.finish()
    }
}
