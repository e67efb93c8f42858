/*
 * Callbacks the feedback event service raises for inline survey replies, inactivity feedback and
 * human feedback.
 */
package itau.com.avimessenger.feature.feedback.eventservice

interface EventListenerFeedback {
    fun onInLineSurveyReturn(responseSocket: String)
    fun onInactiveFeedback(response: String)
    fun onFeedbackHuman()
}
