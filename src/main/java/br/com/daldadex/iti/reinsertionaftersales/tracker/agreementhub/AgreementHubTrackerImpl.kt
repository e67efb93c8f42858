/*
 * Reports taps and screen views of the agreement management hub to ItauAnalytics. Every event uses
 * a State whose funnel is "Renegociar" followed by "HubGestaoAcordos", plus an optional suffix.
 * Only the screen-view event passes debtOwner as that suffix. The action events that take
 * debtOwner put it into the action name instead. Customer, segment and logged types are read from
 * the session provider when each payload is built.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub

import android.graphics.Color
import android.view.ViewConfiguration
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal class AgreementHubTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionAfterSalesSessionProvider
) :
    AgreementHubTracker {
    /**
     * debtOwner is appended directly to the hub funnel entry, so "X" produces "HubGestaoAcordosX".
     */
    override fun trackAgreementManagement(debtOwner: String) {
        analytics.track(
            buildState(debtOwner)
        )
    }

    override fun trackRecoveryDetails() {
        analytics.track(
            buildAction("HubRecoveryDetalhesDoContrato")
        )
    }

    override fun trackInstallmentDetails(debtOwner: String) {
        // The owner is concatenated with no separator, so "X" produces the action
        // "HubMaisDetalhesParcelaX".
        analytics.track(
            buildAction("HubMaisDetalhesParcela$debtOwner")
        )
    }

    override fun trackGenerateSlip(debtOwner: String) {
        analytics.track(
            buildAction("GerarBoleto$debtOwner")
        )
    }

    override fun trackAllInstallments(debtOwner: String) {
        // The action name is a computed prefix, then debtOwner, then a fixed tail.
        analytics.track(
            buildAction("${decode(20717 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern()}${debtOwner}AcessarTodasAsParcelas")
        )
    }

    override fun trackLongOverdueLearnMore(debtOwner: String) {
        analytics.track(
            buildAction("${decode(Color.rgb(0, 0, 0) + 16797933, charArrayOf()).intern()}${debtOwner}HubAtrasoLongoSaibaMais")
        )
    }

    override fun trackOpenFaq() {
        analytics.track(
            buildAction("AcessarFAQ")
        )
    }

    /**
     * Every action carries the bare hub State as context, built without a suffix, whatever
     * debtOwner was passed to the caller.
     */
    private fun buildAction(action: String) = Action(
        action,
        customerType = sessionProvider.customerType,
        additionalInfo = buildState()
    )

    private fun buildState(state: String = "") = State(
        funnel = listOf(
            "Renegociar",
            "HubGestaoAcordos$state"
        ),
        customerType = sessionProvider.customerType,
        segmentType = sessionProvider.segmentType,
        loggedType = sessionProvider.loggedType
    )

    companion object {
        private const val decryptionKey = 8963783343749976409L

        // XORs each char with its index times the seed and with the key
        private fun decode(seed: Int, data: CharArray): String {
            // The output always has the same length as the input array.
            val chars = CharArray(data.size)
            for (index in data.indices) {
                // The char code is XORed with index times seed, widened to Long for the XOR with
                // the 64-bit key, then cut back to its low 16 bits by toInt().toChar().
                chars[index] = ((data[index].code xor index * seed).toLong() xor decryptionKey).toInt().toChar()
            }
            return String(chars)
        }
    }
}
