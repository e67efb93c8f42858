/*
 * Sends attendance, chat-flow, session and FAQ events to the host's analytics provider. Each
 * fixed-name method builds a small string map through the private action and state helpers. The
 * methods that already take a map pass it to the provider unchanged. Booleans go out as "true" or
 * "false" text. The companion builds the chat's analytics model from fixed keys plus the
 * customer's values.
 */
package br.com.daldadex.iti.feature.tracker

import android.content.Context
import br.com.daldadex.iti.feature.providers.AttendanceAnalyticsProvider
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import itau.com.avimessenger.util.analytics.AnalyticsMessengerModel
import java.util.HashMap

/**
 * [AttendanceTracker] over the host's [AttendanceAnalyticsProvider]: screens are sent as states,
 * everything else as actions, each under its event name with its values as data.
 */
class AttendanceTrackerImpl(private val provider: AttendanceAnalyticsProvider) : AttendanceTracker {

    override fun trackAttendanceStart() = action("attendance_start")
    override fun trackAttendanceEnd() = action("attendance_end")
    override fun trackCheckIn() = action("check_in")
    override fun trackCheckOut() = action("check_out")
    override fun trackTicketOpened() = action("ticket_opened")
    override fun trackTicketClosed() = action("ticket_closed")
    override fun trackQueueEntered() = action("queue_entered")
    override fun trackQueueLeft() = action("queue_left")
    /**
     * The one argument goes into the map under "name", so every call shares the event name
     * "attendance_event".
     */
    override fun trackAttendanceEvent(name: String) = action("attendance_event", "name" to name)
    override fun trackAgentAssigned() = action("agent_assigned")
    override fun trackAgentContact(name: String, type: String) = action("agent_contact", "name" to name, "type" to type)
    /**
     * isPositive is sent as text, so the provider receives "true" or "false" under "positive".
     */
    override fun trackAgentChatResult(name: String, result: String, isPositive: Boolean) =
        action("agent_chat_result", "name" to name, "result" to result, "positive" to isPositive.toString())
    override fun trackSurveyStarted() = action("survey_started")
    override fun trackSurveySent() = action("survey_sent")
    override fun trackSurveyAnswer(name: String, value: Boolean) = action("survey_answer", "name" to name, "value" to value.toString())
    override fun trackFlowStarted() = action("flow_started")
    override fun trackFlowStep(name: String) = action("flow_step", "name" to name)
    /**
     * The caller's name becomes the event name and functionCall is handed to the provider as the
     * same map object, with no fixed keys added.
     */
    override fun trackFlowData(name: String, functionCall: HashMap<String, String>) = provider.trackAction(name, functionCall)
    override fun trackFlowError(name: String, errorCode: String) = action("flow_error", "name" to name, "error" to errorCode)
    override fun trackFlowEnded() = action("flow_ended")
    /**
     * A state event with an empty map, unlike most of the methods here, which send actions.
     */
    override fun trackPageViewed() = state("page_viewed")
    override fun trackSessionPaused() = action("session_paused")
    override fun trackSessionResumed() = action("session_resumed")
    override fun trackSessionNote(type: String) = action("session_note", "type" to type)
    override fun trackSessionData(name: String, params: HashMap<String, String>) = provider.trackAction(name, params)
    override fun trackSessionError(name: String, errorMessage: String) = action("session_error", "name" to name, "error" to errorMessage)
    override fun trackSessionClosed() = action("session_closed")
    /**
     * Sent as a state under "faq_search", the same name trackSearch uses for its action; only the
     * state/action split tells the two apart.
     */
    override fun trackScreenOpened() = state("faq_search")
    override fun trackSearch(query: String, isListVisible: Boolean) =
        action("faq_search", "query" to query, "results" to isListVisible.toString())
    override fun trackFaqSelected(question: String, searchText: String) =
        action("faq_selected", "question" to question, "query" to searchText)
    override fun trackCancelClick() = action("faq_search_cancel")
    /**
     * Direct passthrough: screenName and data reach the provider as given, for events with no
     * fixed method.
     */
    override fun trackAction(screenName: String, data: HashMap<String, String>) = provider.trackAction(screenName, data)
    override fun trackState(screenName: String, data: HashMap<String, String>) = provider.trackState(screenName, data)

    /**
     * hashMapOf(*data) copies the pairs into a new map; with no pairs the map is empty, and a
     * repeated key keeps its last value. For example, action("agent_contact", "name" to "n",
     * "type" to "t") calls trackAction("agent_contact", {name=n, type=t}).
     */
    private fun action(name: String, vararg data: Pair<String, String>) = provider.trackAction(name, hashMapOf(*data))

    /**
     * State events from this helper never carry data; callers that need data use trackState
     * directly.
     */
    private fun state(name: String) = provider.trackState(name, hashMapOf())

    /**
     * Every key and the page, click and login values are fixed. Only the customer id, error hash
     * and accessibility flag come from the arguments. The accessibility value is read once, when
     * build runs, so the model keeps that reading.
     */
    companion object {
        /** The chat's analytics keys, with the signed-in customer and whether a screen reader is on. */
        fun build(context: Context, accountHash: String, documentNumber: String) = AnalyticsMessengerModel(
            screenName = "chat",
            keyPageName = "it.pagename",
            valuePageName = "chat",
            keyCounterClickButton = "it.counterclickbutton",
            valueCounterClickButton = "1",
            keyClickButton = "it.clickbutton",
            valueClickButton = "chat",
            keyLoginState = "it.loginstate",
            valueLoginState = "logged",
            keyCustomerId = "it.customerid",
            valueCustomerId = accountHash,
            keyAccessibility = "it.accessibility",
            valueAccessibility = isAccessibilityEnabled(context).toString(),
            errorHash = documentNumber,
            keyEventCategory = "it.eventcategory",
            keyEventAction = "it.eventaction",
            keyEventLabel = "it.eventlabel"
        )
    }
}
