/*
 * Sends setup cash-in menu events to SetupAnalytics: one screen view and one action per menu
 * choice. Each action method takes its path from getFlowSteps and sends labels made of an action
 * name followed by that path, so editing getFlowSteps changes every event. The companion sets a
 * mask once at class load and serializes decoding on a shared lock.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.menu.analytics

import android.graphics.ImageFormat
import br.com.daldadex.iti.setup.tracker.SetupAnalytics
import decoder.StringDecoderState

class MenuHubCashInAnalytics(
    private val analytics: SetupAnalytics
) {

    fun reportCashinFlow() {
        analytics.trackScreen(listOf("Setup", "Cashin"))
    }

    fun trackCloseAction() {
        val stepName = getFlowSteps()
        analytics.trackAction(stepName, listOf("Fechar") + stepName)
    }

    fun trackPixKeyCopy() {
        val stepName = getFlowSteps()
        // The extra step goes into both lists, so the path has three entries and the labels have
        // four.
        analytics.trackAction(stepName + listOf("Chavepix"), listOf("CopiarChavePix") + stepName + listOf("Chavepix"))
    }

    fun trackPixCodeGeneration() {
        val stepName = getFlowSteps()
        analytics.trackAction(stepName, listOf("GerarCodigoPix") + stepName)
    }

    fun trackBoletoAction() {
        val stepName = getFlowSteps()
        analytics.trackAction(stepName, listOf("Boleto") + stepName)
    }

    fun trackOptionAction() {
        val stepName = getFlowSteps()
        analytics.trackAction(
            stepName,
            listOf(decode(35200 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern()) + stepName
        )
    }

    fun trackDoLaterAction() {
        val result = getFlowSteps()
        analytics.trackAction(result, listOf("FazerDepois") + result)
    }

    private fun getFlowSteps(): List<String> = listOf("Setup", "Cashin")

    companion object {

        private var decodeMask = 0L

        init {
            // Runs when the companion loads, so decodeMask is set before any decode call.
            initDecodeMask()
        }

        // Decodes an obfuscated string literal by XOR-ing each char with its index times the key and the mask.
        private fun decode(key: Int, chars: CharArray): String {
            // The key and loop index live in shared StringDecoderState, so without the lock
            // concurrent callers would overwrite each other's index.
            synchronized(StringDecoderState.lock) {
                StringDecoderState.key = key
                val decoded = CharArray(chars.size)
                StringDecoderState.index = 0
                while (StringDecoderState.index < chars.size) {
                    decoded[StringDecoderState.index] =
                        ((chars[StringDecoderState.index].code xor StringDecoderState.index * StringDecoderState.key).toLong() xor decodeMask)
                            .toInt().toChar()
                    StringDecoderState.index++
                }
                return String(decoded)
            }
        }

        private fun initDecodeMask() {
            decodeMask = 8974093670442466203L
        }
    }

}
