/*
 * Opens a feedback form, either general or for a human conversation. Each call takes one lifecycle
 * listener for the note or dismissal, and one parameter listener that runs once the form's
 * parameters are set.
 */
package itau.com.avimessenger.feature.feedback.listener

interface ChatNpsDigitalListener {
    fun openFeedback(
        formLifecycleListener: ChatNpsDigitalLifecycleListener.FormLifecycleListener,
        formSetParameterListener: ChatNpsDigitalLifecycleListener.FormSetParametersListener
    )

    fun openHumanFeedback(
        formLifecycleListener: ChatNpsDigitalLifecycleListener.FormLifecycleListener,
        formSetParameterListener: ChatNpsDigitalLifecycleListener.FormSetParametersListener
    )
}
