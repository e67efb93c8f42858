/*
 * A closed set of two stateless events the subject screen can emit.
 */
package itau.com.avimessenger.feature.subject.ui.viewevent

sealed class SubjectViewEvent {
    object ConfigErrorEvent : SubjectViewEvent()
    object SelectedSubjectEvent : SubjectViewEvent()
}
