package br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons

import br.com.daldadex.sdk.android.analytics.infrastructure.sendSplunk.Splunk

/**
 * Singleton para debug interno do SDK.
 */

object DebugAnalytics {
    private var message = ""
    private var debug = false
    private var isUnitTestFlag = false
    private var splunkInstance: Splunk? = null


    fun setSplunkInstance(splunk: Splunk?) {
        this.splunkInstance = splunk
    }

    fun getSplunkInstance(): Splunk? {
        return splunkInstance
    }

    /**
     * Retorna verdadeiro se [isDebug] estiver ativo.
     */
    fun isDebug(): Boolean {
        return debug
    }

    fun getDebug(): Boolean {
        return debug
    }

    /**
     * Método para testes automatizados.
     */
    fun setUnitTest(isTest: Boolean) {
        this.isUnitTestFlag = isTest
    }

    /**
     * Método para testes automatizados.
     */
    fun isUnitTest(): Boolean {
        return isUnitTestFlag
    }


    /**
     * Ativa as mensagens internas do DebugAnalytics.
     */
    fun setDebug(status: Boolean) {
        this.debug = status
    }

    /**
     * Retorna verdadeiro quando houver uma mensagem de erro para ser exibida em log.
     * @see [isDebug]
     */
    fun isDebugMessage(): Boolean {
        return message != ""
    }

    /**
     * Mensagem para ser exibida em log.
     */
    fun getMessage(): String {
        return message
    }

    /**
     * Seta uma mensagem de erro para ser exibido em log.
     * @see [isDebug]
     */
    fun setMessage(message: String) {
        this.message = message
    }

}
