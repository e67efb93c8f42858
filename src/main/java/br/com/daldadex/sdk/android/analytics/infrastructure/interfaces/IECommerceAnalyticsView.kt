package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.app.Activity
import android.os.Bundle

import br.com.daldadex.sdk.android.analytics.infrastructure.enums.EventEcommerceEnum

interface IECommerceAnalyticsView {
    /**
     * Envia tagueamento de evento Ecommerce
     *
     * @param activity Contexto que estará associado ao evento
     * @param valueAction Nome do evento
     * @param bundleAction Bundle com atributos do evento
     * @param eventEcommerceEnum Tipo de evento Ecommerce
     *
     * @return Nada é retornado
     *
     * ```
     * iECommerceAnalyticsView.trackEcommerce(
     *        activity,
     *        "ecommerce_visited",
     *        bundle,
     *        EventEcommerceEnum.EVENT_VIEW_ITEM_LIST
     *)
     *  ```
     *
     * @see EventEcommerceEnum
     */
    @Deprecated("Utilize o método 'trackEcommerce()' da classe 'AnalyticsViewModel' para enviar track ecommerce")
    fun trackEcommerce(
        activity: Activity,
        valueAction: String,
        bundleAction: Bundle,
        eventEcommerceEnum: EventEcommerceEnum
    )
}
