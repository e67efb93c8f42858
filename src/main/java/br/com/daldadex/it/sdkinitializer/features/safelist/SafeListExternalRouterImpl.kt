package br.com.daldadex.it.sdkinitializer.features.safelist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.iti.safelist.routes.external.SafeListExternalRouter
import cipher.CipherState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.deeplink.DeeplinkHost

/**
 * Implementação do router externo para o módulo SafeList.
 *
 * Abre deep links a partir do host resolvido pelo [DeeplinkHost].
 *
 * @property router O router de modularização do SDK para navegação
 *
 */
class SafeListExternalRouterImpl(
    private val router: ModularizationRouter
) : SafeListExternalRouter {

    companion object {
        private var keyInt: Int = 0
        private var keyChar: Char = '\ufe3c'
        private var keyLong: Long = 0
        private var step: Int = 1
        private var lastStep: Int = 0
    }

    /**
     * Abre um deep link especificado.
     *
     * Utiliza o [DeeplinkHost] para resolver o host a partir da string do deep link.
     * Se o host for identificado, monta a Intent correspondente e inicia a activity.
     *
     * @param context Contexto da aplicação necessário para iniciar a activity
     * @param deepLink String contendo o deep link a ser aberto
     */
    override fun openDeeplink(context: Context, deepLink: String) {
        val i = step
        lastStep = (i + 41) % 128
        val deeplinkHost = DeeplinkHost.fromKey(deepLink)
        deeplinkHost?.let {
            val intent = Intent(decryptString(
                (TextUtils.indexOf("", "") + 8690).toChar(),
                charArrayOf(), charArrayOf(),
                charArrayOf(), ViewConfiguration.getKeyRepeatTimeout().shr(16)
            ).intern())
            intent.data = Uri.parse(decryptString(((46786 + View.combineMeasuredStates(0, 0)) + 1).toChar(), charArrayOf(),
                charArrayOf(), charArrayOf(),
                TextUtils.indexOf("", "", 0)
            ).intern() + it)
            context.startActivity(intent)
            val i2 = step
            lastStep = (i2 + 121) % 128
        }
    }

    private fun decryptString(s: Char, kk: CharArray, k: CharArray, data: CharArray, rounds: Int): String {
        synchronized(CipherState.lock) {
            val k2: CharArray = kk.clone()
            val k3: CharArray = k.clone()
            k2[0] = (k2[0].code xor s.code).toChar()
            k3[2] = (k3[2].code + rounds).toChar()
            val output = CharArray(data.size)
            CipherState.index = 0
            while (true) {
                if (CipherState.index >= data.size) break
                val current = (CipherState.index + 2) % 4
                val next = (CipherState.index + 3) % 4
                CipherState.nextChar = ((k2[CipherState.index % 4].code * 32718 + k3[current].code) % 65535).toChar()
                k3[next] = ((k2[next].code * 32718 + k3[current].code) / 65535).toChar()
                k2[next] = CipherState.nextChar
                output[CipherState.index] = (k2[next].code xor data[CipherState.index].code xor keyLong.toInt() xor keyInt xor keyChar.code).toChar()
                CipherState.index++
            }
            return String(output)
        }
    }
}
