package br.com.daldadex.iti.openfinancepayment.analytics

import android.view.ViewConfiguration
import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import crypto.StringCipherState

/**
 * Classe base para montar os estados (State).
 * Centraliza a lógica.
 */
internal object OPFPBaseAdobeTracker {
    private var keyA: Char = ' '
    private var keyB: Char = ' '
    private var keyC: Char = ' '
    private var keyD: Char = ' '

    init {
        initKeys()
    }

    /**
     * Constrói o State.
     * O Entry Point é definido pelo `featureName` e pela `pageName`.
     *
     * @param pageName A chave para obter o nome da página/view. (ex: state por página).
     * @param featureName A chave para obter o nome da feature/entry point.
     * @return Um objeto [State] configurado.
     */
    fun buildState(pageName: String, featureName: String = decryptString(15 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern()): State = State(listOf(featureName, pageName), "")

    /**
     * Constrói o Action.
     *
     * @param valueKeyId Chave para obter o título do botão.
     * @param pageName A chave para obter o nome da página/view.
     * @param featureName A chave para obter o nome da feature/entry point.
     * @return Um objeto [Action] configurado.
     */
    fun buildAction(valueKeyId: String, pageName: String, featureName: String): Action = (buildState(pageName, featureName) as ItauAnalyticsModel).let { model ->
        Action(valueKeyId, "",model)
    }

    // Decifra uma string embutida, em blocos de 2 caracteres com 16 rodadas cada.
    private fun decryptString(length: Int, encrypted: CharArray): String {
        synchronized(StringCipherState.lock) {
            val output = CharArray(encrypted.size)
            val block = CharArray(2)
            StringCipherState.index = 0
            while (StringCipherState.index < encrypted.size) {
                block[0] = encrypted[StringCipherState.index]
                block[1] = encrypted[StringCipherState.index + 1]
                var delta: Int = 58224
                var i = 0
                while (i < 16) {
                    // (y - ((x + sum) ^ ((x << 4) + k0) ^ ((x >>> 5) + k1)), ...)
                    block[1] = (block[1].code - (((block[0].code + delta) xor ((block[0].code shl 4) + keyB.code)) xor ((block[0].code ushr 5) + keyD.code))).toChar()
                    block[0] = (block[0].code - (((block[1].code + delta) xor ((block[1].code shl 4) + keyA.code)) xor ((block[1].code ushr 5) + keyC.code))).toChar()
                    delta -= 40503
                    i++
                }
                output[StringCipherState.index] = block[0]
                output[StringCipherState.index + 1] = block[1]
                StringCipherState.index += 2
            }
            return String(output, 0, length)
        }
    }

    private fun initKeys() { keyD = '\u0c1b'; keyA = '\u116c'; keyB = '\u3254'; keyC = '\u788d' }
}
