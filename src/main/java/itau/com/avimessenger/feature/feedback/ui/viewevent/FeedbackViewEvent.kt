/*
 * Events the feedback screen can emit; the only one here signals a configuration error.
 */
package itau.com.avimessenger.feature.feedback.ui.viewevent

sealed class FeedbackViewEvent{
    object ConfigErrorEvent: FeedbackViewEvent()
}
