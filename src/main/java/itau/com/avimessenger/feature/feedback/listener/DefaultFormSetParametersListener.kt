/*
 * No-op parameter listener that does nothing once parameters are set.
 */
package itau.com.avimessenger.feature.feedback.listener

class DefaultFormSetParametersListener : ChatNpsDigitalLifecycleListener.FormSetParametersListener {
    override fun onSetParameterSuccess() {
    }

}
