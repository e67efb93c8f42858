/*
 * Once form parameters are set, tells AviMessageViewModel to finish inactivity feedback, passing
 * along the human flag given at construction.
 */
package itau.com.avimessenger.feature.feedback.listener

import itau.com.avimessenger.feature.message.ui.AviMessageViewModel

class InactivityFormSetParametersListener(
    private val aviMessageViewModel: AviMessageViewModel,
    private val human: Boolean
) :
    ChatNpsDigitalLifecycleListener.FormSetParametersListener {
    override fun onSetParameterSuccess() {
        // The same flag is passed on every call, so one instance always serves a single
        // conversation kind.
        aviMessageViewModel.finishInactivityFeedback(human)
    }
}
