/*
 * Performs the same add, remove and reset session operations as the callback variant, but forwards
 * them to Adjust's session partner parameters. Because the calls are static, all instances share
 * one parameter set. The companion counters only change by sums modulo 128.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces.IAtribuicaoSessao

import com.adjust.sdk.Adjust

class ConfigAttributionSessionPartner : IAtribuicaoSessao {
    override fun addSession(key: String, value: String) {
        stateCounter = (lastStateCounter + 105) % 128
        Adjust.addSessionPartnerParameter(key, value)
        stateCounter = (lastStateCounter + 79) % 128
    }

    override fun removeSession(key: String) {
        stateCounter = (lastStateCounter + 51) % 128
        Adjust.removeSessionPartnerParameter(key)
    }

    override fun resetSession() {
        val i = stateCounter + 117
        lastStateCounter = i % 128
        Adjust.resetSessionPartnerParameters()
        // Never runs: stateCounter stays even.
        if (i % 2 == 0) {
            val check = 27 / 0
        }
    }

    companion object {
        private var lastStateCounter = 1
        private var stateCounter = 0
    }
}
