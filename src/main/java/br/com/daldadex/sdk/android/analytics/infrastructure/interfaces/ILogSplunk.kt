package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.os.Bundle

import java.util.HashMap

interface ILogSplunk {

    /**
     * Seta a string que define o destino final do log: GEOFF ou CIS
     *
     * @param type Destino final do log
     *
     * @return
     *
     * ```
     *       ILogSplunk logSplunk = ItauDigitalAnalytics.getLogBuilder()
     *          .setEventType(type)
     * ```
     *
     */
    fun setEventType(type: String): ILogSplunk

    /**
     * Seta a string que define se há informação sensível no log
     *
     * @param value Identificador de informação sensível
     *
     * @return
     *
     * ```
     *       ILogSplunk logSplunk = ItauDigitalAnalytics.getLogBuilder()
     *          .setPIIType(value)
     * ```
     *
     */

    fun setPIIType(value: String): ILogSplunk

    /**
     * Seta o bundle que define os dados que serão logados
     *
     * @param bundle [Bundle] com os dados do log a ser enviado
     *
     * @return
     *
     * ```
     *       ILogSplunk logSplunk = ItauDigitalAnalytics.getLogBuilder()
     *          .setData(bundle)
     * ```
     *
     */

    fun setData(bundle: Bundle): ILogSplunk

    /**
     * Cria o protocolo com os dados que foram definidos nos
     * respectivos métodos de inicialização
     *
     * @return Protocolo gerado com os dados de log.
     *
     * ```
     *       ILogSplunk logSplunk = ItauDigitalAnalytics.getLogBuilder()
     *          .setEventType(type)
     *          .setPIIType(value)
     *          .setData(bundle)
     *          .builder()
     * ```
     *
     */


    fun builder(): HashMap<String, Any>
}
