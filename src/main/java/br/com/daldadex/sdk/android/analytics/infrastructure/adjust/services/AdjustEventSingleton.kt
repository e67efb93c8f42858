/*
 * Holds one process-wide Adjust event and a token string that callers share. createEvent builds a
 * fresh AdjustEvent from a token and replaces any event already held. setInstanceEvent can also
 * replace the event, or clear it with null. getInstanceEvent and obterAdjustEvent both return the
 * current event, which is null until one is set. The stored token is separate from the event:
 * setToken creates no event, and createEvent does not update token.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services

import com.adjust.sdk.AdjustEvent

// The guard branches below never run: lastStateCounter stays odd and stateCounter even.
object AdjustEventSingleton {
    private var instanceEvent: AdjustEvent? = null
    private var token = ""
    private var lastStateCounter = 1
    private var stateCounter = 0

    init {
        val i = lastStateCounter + 111
        stateCounter = i % 128
        if (i % 2 != 0) (null as AdjustEventSingleton?)!!.hashCode()
    }

    fun getToken(): String {
        val i = lastStateCounter + 19
        stateCounter = i % 128
        val value = token
        if (i % 2 != 0) {
            val check = 17 / 0
        }
        return value
    }

    fun setToken(token: String) {
        // Counter steps in this object are sums modulo 128. They do not change what is stored or
        // returned.
        stateCounter = (lastStateCounter + 85) % 128
        this.token = token
    }

    fun createEvent(token: String) {
        instanceEvent = AdjustEvent(token)
        stateCounter = (lastStateCounter + 37) % 128
    }

    fun getInstanceEvent(): AdjustEvent? {
        val i = stateCounter + 15
        lastStateCounter = i % 128
        val value = instanceEvent
        if (i % 2 == 0) (null as Array<Any>?)!!.size
        lastStateCounter = (stateCounter + 43) % 128
        return value
    }

    fun setInstanceEvent(instanceEvent: AdjustEvent?) {
        val i = lastStateCounter + 37
        stateCounter = i % 128
        this.instanceEvent = instanceEvent
        if (i % 2 != 0) {
            val check = 73 / 0
        }
        stateCounter = (lastStateCounter + 105) % 128
    }

    fun obterAdjustEvent(): AdjustEvent? {
        stateCounter = (lastStateCounter + 41) % 128
        val value = instanceEvent
        val i = stateCounter + 69
        lastStateCounter = i % 128
        if (i % 2 == 0) (null as AdjustEventSingleton?)!!.hashCode()
        return value
    }
}
