package br.com.daldadex.it.sdkinitializer.features.salelink

import android.content.Context
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salepix.init.SalePixInitializer
import br.com.daldadex.iti.salepix.routes.SalePixRoutesImpl
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import cipher.StringCipherState
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * Implementação das rotas externas do módulo Salelink.
 *
 * Esta classe implementa o contrato [SaleLinkExternalRoutes], fornecendo métodos para
 * abrir telas externas relacionadas ao Salelink.
 *
 * @param router O router de modularização utilizado para navegação entre módulos.
 */
class SaleLinkExternalRoutesImpl(
    private val router: ModularizationRouter
) : SaleLinkExternalRoutes {

    companion object {
        private var teaKeyD: Char = 58080.toChar()
        private var teaKeyC: Char = 48661.toChar()
        private var teaKeyB: Char = 34185.toChar()
        private var teaKeyA: Char = 45630.toChar()
        private var step: Int = 1
        private var lastStep: Int = 0
    }

    /**
     * Finaliza a activity atual e inicia o fluxo Sale Pix face to face.
     *
     * @param context Contexto Android atual.
     */
    override fun openHelp(context: Context) {
        (context as BaseComponentCoreActivity).finish()

        val salePixInitializer = SalePixInitializer
        SalePixRoutesImpl().startFaceToFaceSalePixFlow(context)

        val i = lastStep + 7
        step = i % 128
        if (i % 2 != 0) {
            return
        }
        // Com soma par, força uma NullPointerException.
        try {
            (null as Array<Any?>?)!!.size
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * Inicia a activity padrão fornecida pelo [ModularizationRouter].
     *
     * @param context Contexto Android atual.
     */
    override fun openSupport(context: Context) {
        val i = step
        lastStep = (i + 15) % 128
        context.startActivity(router.getIntent(context))
    }

    /**
     * Abre o deep link informado através do [ModularizationRouter].
     *
     * @param context Contexto Android atual.
     * @param deepLink URL ou deep link a ser aberto.
     */
    override fun openExternalLink(context: Context, deepLink: String) {
        val i = step
        lastStep = (i + 39) % 128
        context.startActivity(router.getDeeplinkIntent(context, deepLink))
        val i2 = step + 23
        lastStep = i2 % 128
        if (i2 % 2 == 0) {
            return
        }
        // Com soma ímpar, força uma NullPointerException.
        try {
            (null as SaleLinkExternalRoutesImpl?)!!.hashCode()
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Descriptografa uma string utilizando uma variante do algoritmo TEA (Tiny Encryption Algorithm).
     *
     * @param size Tamanho da string original.
     * @param encrypted Array de caracteres criptografados.
     * @return String descriptografada.
     */
    private fun decryptString(size: Int, encrypted: CharArray): String {
        return synchronized(StringCipherState.lock) {
            val buffer = CharArray(encrypted.size)
            StringCipherState.index = 0

            val str = CharArray(2)
            while (StringCipherState.index < encrypted.size) {
                str[0] = encrypted[StringCipherState.index]
                str[1] = encrypted[StringCipherState.index + 1]

                var sum = 58224

                repeat(16) {
                    str[1] = (str[1].code - (((str[0].code shl 4) + teaKeyB.code) xor (str[0].code + sum) xor ((str[0].code ushr 5) + teaKeyD.code))).toChar()
                    str[0] = (str[0].code - (((str[1].code shl 4) + teaKeyA.code) xor (str[1].code + sum) xor ((str[1].code ushr 5) + teaKeyC.code))).toChar()

                    sum -= 40503
                }

                buffer[StringCipherState.index] = str[0]
                buffer[StringCipherState.index + 1] = str[1]
                StringCipherState.index += 2
            }
            String(buffer, 0, size)
        }
    }
}
