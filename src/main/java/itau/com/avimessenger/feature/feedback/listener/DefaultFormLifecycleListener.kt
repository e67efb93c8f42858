/*
 * No-op lifecycle listener that ignores both a submitted note and dismissal.
 */
package itau.com.avimessenger.feature.feedback.listener

class DefaultFormLifecycleListener : ChatNpsDigitalLifecycleListener.FormLifecycleListener {
    override fun onSetFeedback(note: String) {
    }

    override fun onDismiss() {
    }

}
