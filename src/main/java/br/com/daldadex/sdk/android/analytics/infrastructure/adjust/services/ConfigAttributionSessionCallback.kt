/*
 * Adds, removes or clears session callback parameters by passing each call straight to the Adjust
 * SDK's static methods. Because of this, every instance acts on the same SDK-wide parameter set.
 * The counter updates around each call are modulo-128 bookkeeping and leave the forwarded
 * arguments unchanged.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces.IAtribuicaoSessao

import com.adjust.sdk.Adjust

class ConfigAttributionSessionCallback : IAtribuicaoSessao {
    override fun addSession(key: String, value: String) {
        stateCounter = (lastStateCounter + 91) % 128
        Adjust.addSessionCallbackParameter(key, value)
    }

    override fun removeSession(key: String) {
        lastStateCounter = (stateCounter + 97) % 128
        Adjust.removeSessionCallbackParameter(key)
        lastStateCounter = (stateCounter + 1) % 128
    }

    override fun resetSession() {
        lastStateCounter = (stateCounter + 87) % 128
        Adjust.resetSessionCallbackParameters()
        val i = stateCounter + 9
        lastStateCounter = i % 128
        // Never runs: stateCounter stays even.
        if (i % 2 == 0) (null as Array<Any>?)!!.size
    }

    companion object {
        private var stateCounter = 0
        private var lastStateCounter = 1
    }
}
