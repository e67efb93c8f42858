/*
 * Declares a tracking contract for an attendance flow: calls without arguments for lifecycle
 * points, plus calls that carry names, results, error codes or string maps. It holds no state and
 * enforces no order, so pairing start and end calls is left to implementers and callers.
 */
package br.com.daldadex.iti.feature.tracker

import java.util.HashMap

interface AttendanceTracker {
    fun trackAttendanceStart()
    fun trackAttendanceEnd()
    fun trackCheckIn()
    fun trackCheckOut()
    fun trackTicketOpened()
    fun trackTicketClosed()
    fun trackQueueEntered()
    fun trackQueueLeft()
    fun trackAttendanceEvent(name: String)
    fun trackAgentAssigned()
    fun trackAgentContact(name: String, type: String)
    fun trackAgentChatResult(name: String, result: String, isPositive: Boolean)
    fun trackSurveyStarted()
    fun trackSurveySent()
    fun trackSurveyAnswer(name: String, value: Boolean)
    fun trackFlowStarted()
    fun trackFlowStep(name: String)
    /**
     * The map parameters here and below are typed as java.util.HashMap rather than Map, so callers
     * must pass a HashMap; hashMapOf returns one.
     */
    fun trackFlowData(name: String, functionCall: HashMap<String, String>)
    fun trackFlowError(name: String, errorCode: String)
    fun trackFlowEnded()
    fun trackPageViewed()

    /**
     * The session group mirrors the flow group, with pause and resume markers, a note, a data map
     * and an error message.
     */
    fun trackSessionPaused()
    fun trackSessionResumed()
    fun trackSessionNote(type: String)
    fun trackSessionData(name: String, params: HashMap<String, String>)
    fun trackSessionError(name: String, errorMessage: String)
    fun trackSessionClosed()

    fun trackScreenOpened()
    fun trackSearch(query: String, isListVisible: Boolean)
    fun trackFaqSelected(question: String, searchText: String)
    fun trackCancelClick()
    fun trackAction(screenName: String, data: HashMap<String, String>)
    fun trackState(screenName: String, data: HashMap<String, String>)
}
