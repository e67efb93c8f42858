/*
 * Callback that receives the subjects payload as a raw socket string.
 */
package itau.com.avimessenger.feature.subject.eventservice

interface EventListenerSubject {
    fun onSubjects(responseSocket: String)
}
