/*
 * Holds the state of the current messenger session in one singleton: the chosen contact, subject
 * and card, counters, flags, the flow stage and a log of event names. reset returns every var
 * except startValidationTransaction to its start value and clears the log. eventStackLog and
 * eventFlowIsValid read the log first to last and join names with ">".
 */
package itau.com.avimessenger.util

import itau.com.avimessenger.feature.contact.model.data.Contact
import itau.com.avimessenger.feature.subject.model.Subject
import itau.com.avimessenger.feature.transaction.model.ValidationTransaction
import itau.com.avimessenger.socket.model.AviCard
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.sealeds.MessengerFlowStage

import java.util.LinkedList
import java.util.Locale

object MessengerSession {

    internal var stage: MessengerFlowStage = MessengerFlowStage.Joining()
    var contactSelected: Contact? = null
    var selectedSubject: Subject? = null
    var selectedCard: AviCard = AviCard()
    /**
     * A val holding one placeholder card; reset leaves it as it is.
     */
    val aviCardEmpty = mutableListOf(AviCard("cartão inexistente", "", "", "", "cartão inexistente", "", ""))
    var noteNps: Int = 0
    var contMessageSendAvi: Int = 0
    var isOverflow: Boolean = false
    var isEndSession: Boolean = false
    var isAvi: Boolean = false
    var error: Boolean = false
    var isStartSessionAuto: Boolean? = null

    /**
     * Reading this before it is first assigned throws UninitializedPropertyAccessException, and
     * reset does not clear it.
     */
    lateinit var startValidationTransaction: ValidationTransaction
    var lastError: String? = null

    var enableOpenFeedback: Boolean = true

    var isTransFriend : Boolean = false

    var isAdjustEventEmitted = false

    private const val EVENT_EMPTY_STACK = "(empty event stack)"
    private const val EVENT_DELIMITER = ">"
    /**
     * Names are appended at the end and read in insertion order.
     */
    private val eventStack = LinkedList<String>()

    @JvmStatic
    fun registerEvent(eventName: String): Boolean {
        return eventStack.add(eventName)
    }

    @JvmStatic
    fun clearEventStack() {
        eventStack.clear()
    }

    @JvmStatic
    @JvmOverloads
    fun eventStackLog(removeDuplicated: Boolean = false): String {
        var eventList: List<String> = eventStack
        // An empty log yields the fixed placeholder text, not an empty string.
        if (eventList.isEmpty()) return EVENT_EMPTY_STACK

        if (removeDuplicated) {
            val found = HashSet<String>()
            eventList = ArrayList<String>().apply {
                eventList.forEach {
                    // Duplicates are found ignoring case, and the first spelling is kept: connect,
                    // JOIN, join, joined gives connect>JOIN>joined.
                    if (found.add(it.uppercase(Locale.getDefault()))) {
                        add(it)
                    }
                }
            }
        }
        return eventList.joinToString(EVENT_DELIMITER)
    }
    @JvmStatic
    @JvmOverloads
    fun eventFlowIsValid(removeDuplicated: Boolean = false):Boolean {
        val expectedFlow = listOf("connect", "join", "joined")
        var eventList: List<String> = eventStack

        if (removeDuplicated) {
            val found = HashSet<String>()
            eventList = ArrayList<String>().apply {
                eventList.forEach {
                    if (found.add(it.uppercase(Locale.getDefault()))) {
                        add(it)
                    }
                }
            }
        }
        // True only for an exact, case-sensitive match. With the log connect, join, join, joined,
        // the result is true if removeDuplicated is set and false if it is not. An empty log gives
        // false.
        return eventList.joinToString(EVENT_DELIMITER) == expectedFlow.joinToString(EVENT_DELIMITER)
    }

    fun reset() {
        selectedSubject = null
        contactSelected = null
        selectedCard = AviCard()
        noteNps = 0
        contMessageSendAvi = 0
        isOverflow = false
        isEndSession = false
        isAvi = false
        error = false
        lastError = null
        enableOpenFeedback = true
        isTransFriend = false
        isAdjustEventEmitted = false
        historic = false
        stage = MessengerFlowStage.Joining()
        isStartSessionAuto = null
        clearEventStack()
    }

    @JvmStatic
    fun trackLeave() {
        AnalyticsUtil.trackEvent("Sair", "Sair")
    }


    /**
     * Declared here, but still cleared by reset.
     */
    var historic = false
}
