package br.com.daldadex.it.sdkinitializer.features.salepix

import android.content.Context
import br.com.daldadex.iti.salepix.routes.SalePixExternalRoutes
import cipher.StringDecryptor
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * Implementação das rotas externas do módulo SalePix.
 *
 * Esta classe implementa o contrato [SalePixExternalRoutes], fornecendo métodos
 * para abrir telas externas relacionadas ao SalePix.
 *
 * @param router O router de modularização utilizado para navegação entre módulos.
 */
class SalePixExternalRoutesImpl(
    private val router: ModularizationRouter
) : SalePixExternalRoutes {

    companion object {
        private var xorKey: Long = 7010484771062375911
        private var step: Int = 1
        private var lastStep: Int = 0
    }

    /**
     * Inicia a activity padrão fornecida pelo [ModularizationRouter].
     *
     * @param context Contexto Android atual.
     */
    override fun startExternalSalePixFlow(context: Context) {
        val i = step
        lastStep = (i + 17) % 128
        context.startActivity(router.getIntent(context))
        val i2 = lastStep + 83
        step = i2 % 128
        if (i2 % 2 != 0) {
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
     * Abre o deep link informado através do [ModularizationRouter].
     *
     * @param context Contexto Android atual.
     * @param someDeepLink Deep link a ser aberto.
     */
    override fun startExternalSalePixFlowWithCode(context: Context, someDeepLink: String) {
        val i = step
        lastStep = (i + 53) % 128
        context.startActivity(router.getDeeplinkIntent(context, someDeepLink))
        val i2 = lastStep
        step = (i2 + 83) % 128
    }

    /**
     * Decodifica uma string criptografada usando um algoritmo personalizado baseado em XOR incremental.
     *
     * @param length Valor repassado ao [StringDecryptor.stepBuffer].
     * @param data O array de caracteres criptografados.
     * @return Uma string decodificada.
     * */
    private fun decryptString(length: Int, data: CharArray): String {
        return synchronized(StringDecryptor.lock) {
            val decryptedData = StringDecryptor.stepBuffer(xorKey, data, length)
            StringDecryptor.index = 4
            while (StringDecryptor.index < decryptedData.size) {
                StringDecryptor.offset = StringDecryptor.index - 4
                decryptedData[StringDecryptor.index] = (decryptedData[StringDecryptor.index].code.toLong() xor
                        decryptedData[StringDecryptor.index % 4].code.toLong() xor
                        (StringDecryptor.offset * xorKey)).toInt().toChar()
                StringDecryptor.index++
            }
            String(decryptedData, 4, (decryptedData.size - 4))
        }
    }
}
