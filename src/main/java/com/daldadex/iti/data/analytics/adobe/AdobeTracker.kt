package com.daldadex.iti.data.analytics.adobe

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.analytics.extension.toKeyValueString

/**
 * The page tracker of the iti screens: a state is a page the user reached in a flow, sent to the
 * app's analytics service as a [State] whose path is the flow, then the page ("Flow:Page").
 * The app hands its service in as [itauAnalytics]; until then a state goes nowhere.
 */
class AdobeTracker {

    /**
     * The name a state or a click ([isActionTracker]) is tracked under, from its parts (section
     * first): "Section:...:Page", empty parts left out.
     */
    fun formatParameters(parameters: List<String>, isActionTracker: Boolean): String =
        parameters.filter { it.isNotEmpty() }.joinToString(":")

    /** The click [action] in the section [section]. */
    fun track(section: String, action: String) = trackAction(section, action)

    /** The click [event] on the page [page]. */
    fun trackPage(page: String, event: String) = trackAction(page, event)

    /** The page [page] was shown. */
    fun trackScreen(page: String) = trackState("", page)

    /** The name a click [name] is sent under. */
    fun eventName(name: String) = buildActionName(name)

    /** The name of a page from its parts: "Flow:Section:Page", empty parts left out. */
    fun buildPageName(flow: String, section: String, page: String) =
        formatParameters(listOf(flow, section, page), false)
    /** The page name of [page] in the section [section]: "Section:Page". */
    fun screenName(section: String, page: String): String = buildStateName(section, page)
    /** The info an action carries: the click's own name. */
    fun setInfo(info: String): String = buildActionData(info)
    /** Sends the page [screenName] (as built by [screenName]). */
    fun trackState(screenName: String) {
        itauAnalytics?.track(State(screenName, ""))
    }
    /** A click [info] on the page [screenName]. */
    fun trackAction(screenName: String, info: String) = Companion.trackAction(screenName, info)
    /** The page [state] of the flow [flow] was shown. */
    fun trackState(flow: String, state: String) = Companion.trackState(flow, state)
    /** The name of a page from its parts in order, empty parts left out. */
    fun buildPageNameFromList(parameters: List<String>): String = formatParameters(parameters, false)
    /** The name of the page [page] in the section [section]: "Section:Page". */
    fun buildPageName(section: String, page: String) = buildStateName(section, page)
    /** The name a click [click] is tracked under. */
    fun buildActionName(click: String) = Companion.buildActionName(click)
    /** The info a click carries, from its fields by key, as the analytics service reads it. */
    fun buildActionData(data: Map<String, String>): String = data.toKeyValueString()
    /** A click [action] in the section [section] of the flow [flow]. */
    fun trackAction(flow: String, section: String, action: String) =
        Companion.trackAction(buildStateName(flow, section), action)
    /** The context values the next tracks of the app carry, by key. */
    val contextData: MutableMap<String, String> = mutableMapOf()
    /** Sets the context value [key] to [value]; an empty key sets nothing. */
    fun update(key: String, value: String) {
        if (key.isNotEmpty()) contextData[key] = value
    }
    /** The name of the page [page] (no section). */
    fun screenName(page: String): String = buildStateName("", page)
    /** The page [screenName] was shown. */
    fun track(screenName: String) = trackState(screenName)
    /** The name a click [name] is tracked under. */
    fun action(name: String) = buildActionName(name)
    /** An event that carries only its own [event] code. */
    fun trackEvent(event: String) {
        itauAnalytics?.track(Action(event, "", State("", "")))
    }

    companion object {

        @JvmField
        val instance = AdobeTracker()

        @JvmStatic
        var itauAnalytics: ItauAnalytics? = null

        fun trackState(flow: String, state: String) {
            itauAnalytics?.track(State(listOf(flow, state).filter { it.isNotEmpty() }))
        }

        /** The page [state] was shown. */
        fun trackState(state: String) = trackState("", state)

        /** The page [page] was shown. */
        fun trackPage(page: String) = trackState("", page)

        /** The screen [screen] was shown. */
        fun trackScreen(screen: String) = trackState("", screen)

        /** A click [eventData] (as [buildEventData] makes it) in the section [category]. */
        fun trackEvent(category: String, eventData: String) = trackAction(category, eventData)

        /** The data a click [action] is sent with: its own name. */
        fun buildEventData(action: String) = action

        /** The name of the page [state]. */
        fun stateName(state: String) = buildStateName("", state)

        /** The name a click [action] is tracked under. */
        fun actionName(action: String) = buildActionName(action)

        /** The name of the page [page] in the section [section]: "Section:Page". */
        fun buildPageName(section: String, page: String) = buildStateName(section, page)

        /** The page [state] of the app section [section] was shown. */
        fun trackScreenView(section: String, state: String) = trackState(section, state)

        /** The name of the page [state] of the app section [section]: "Section:Page". */
        fun buildStateName(section: String, state: String) =
            listOf(section, state).filter { it.isNotEmpty() }.joinToString(":")

        /** A label as it is tracked (see the core formatLabel). */
        fun formatLabel(label: String): String = com.daldadex.iti.core.extensions.formatLabel(label)

        /** The name a click is tracked under: its own name, which carries its section. */
        fun buildActionName(click: String) = click

        /** The page name from its parts (section first): "Section:...:Page", empty parts left out. */
        fun analytics(parts: Array<String>): String = parts.filter { it.isNotEmpty() }.joinToString(":")

        /** The page [state] of the section [section] in the flow [flow], as the State it is sent as ("Flow:Section:Page"). */
        fun buildScreenData(state: String, section: String, flow: String) =
            State(listOf(flow, section, state).filter { it.isNotEmpty() })

        /** The name a click [action] is sent under. */
        fun buildActionData(action: String) = action

        /** Sends the page [screenData]; with [actionData], a click on that page instead. */
        fun track(screenData: State, actionData: String? = null) {
            itauAnalytics?.track(if (actionData == null) screenData else Action(actionData, "", screenData))
        }

        /** The page whose path is [funnel] (flow first), as the State it is sent as. */
        fun buildState(funnel: List<String>) = State(funnel.filter { it.isNotEmpty() })

        /** The page [screenData] was shown (tracked under [pageName]; the service names it by its path). */
        fun track(pageName: String, screenData: State) = track(screenData)

        /** A click [eventName] on the page [stateName], sent as an Action carrying the page. */
        fun trackAction(stateName: String, eventName: String) {
            itauAnalytics?.track(Action(eventName, "", State(stateName, "")))
        }
    }
}
