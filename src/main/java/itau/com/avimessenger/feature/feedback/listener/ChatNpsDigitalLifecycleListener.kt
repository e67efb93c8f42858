/*
 * Groups the two callback contracts a feedback form reports through: its lifecycle, and successful
 * setting of its parameters.
 */
package itau.com.avimessenger.feature.feedback.listener

object ChatNpsDigitalLifecycleListener {

    interface FormLifecycleListener {
        fun onSetFeedback(note: String)
        fun onDismiss()
    }

    interface FormSetParametersListener {
        fun onSetParameterSuccess()
    }
}
