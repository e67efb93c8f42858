package br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons

import android.os.Bundle
import br.com.daldadex.sdk.android.analytics.infrastructure.enums.EventEcommerceEnum

/**
 * Singleton para auxiliar em algumas ações de e-commerce.
 */

object EcommerceUtils {
    private var eventValue = ""
    private var lastValue = ""


    /**
     * Verifica se o evento de e-commerce está saindo de forma duplicada na sessão
     * @param bundle [Bundle] com dados a serem enviados no evento.
     * @param eventEcommerceEnum [EventEcommerceEnum] do evento.
     */
    fun verificaBundleEcommerceDuplicado(bundle: Bundle, eventEcommerceEnum: EventEcommerceEnum): Boolean {
        if (lastValue == bundle.toString() && eventValue == eventEcommerceEnum.value) {
            return true
        }
        lastValue = bundle.toString()
        eventValue = eventEcommerceEnum.value
        return false
    }

}
