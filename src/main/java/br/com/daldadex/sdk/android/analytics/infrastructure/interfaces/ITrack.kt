package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.os.Bundle

interface ITrack : IAnalytics {

    /**
     * Seta o valor do event a ser logado, esse campo não pode ser null.
     *
     * @param event Valor enviado no evento event. Exemplo como das tags geradas pelo EventAnalytics
     * (a plataforma) em "event: itau_tagging".
     *
     * @return
     *
     * ```
     *       ITrack tracking = ItauDigitalAnalytics.getTrack()
     *          .setEvent(event)
     * ```
     *
     */

    fun setEvent(event: String): ITrack

    /**
     * Seta o valor da [Bundle] a ser logada, esse campo não pode ser null.
     *
     * @param datalayer Valor enviado na [Bundle] do DataLayer. Exemplo como das tags geradas pelo
     * tagueamento de página com o GAU.
     *
     * @return
     *
     * ```
     *       ITrack tracking = ItauDigitalAnalytics.getTrack()
     *          .setDatalayer(datalayer)
     * ```
     *
     */

    fun setDatalayer(datalayer: Bundle): ITrack

    /**
     * Seta a boolean que define se deve ser feito dual tagging com o GAU.
     *
     * @param isDualTagging Valor que define se a tag precisa ser enviada para o GAU também
     * com o mesmo nome do event e os parâmetors da bundle.
     *
     * @return
     *
     * ```
     *       ITrack tracking = ItauDigitalAnalytics.getTrack()
     *          .isDualTagging(bool)
     * ```
     *
     */
    fun isDualTagging(isDualTagging: Boolean): ITrack

    /**
     * Seta a boolean que define se o log deve ser desabilitado.
     *
     * @param isDisable Valor que define se o log deve ser desabilitado.
     *
     * @return
     *
     * ```
     *       ITrack tracking = ItauDigitalAnalytics.getTrack()
     *          .isLogDisable(bool)
     * ```
     *
     */
    fun isLogDisable(isDisable : Boolean) : ITrack

    override fun isGA4(): Boolean = super.isGA4()
}
