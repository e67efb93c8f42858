/*
 * Turns the limits flow's screen and click events into LimitsAnalytics calls. Each method passes a
 * module name and a fixed action label. Feature-wide events use MODULE, and per-period events
 * build the module from the ownership and the period. trackProcessingScreen is the one method that
 * uses the detailed call, with three labels and the ownership's value alone as the first.
 */
package br.com.daldadex.iti.limits.tracker

import br.com.daldadex.iti.limits.domain.model.AdjustOperationTypeBO
import br.com.daldadex.iti.limits.domain.model.OwnershipBO
import br.com.daldadex.iti.limits.domain.model.PeriodBO

/**
 * The limits screens' events. The home and the error screens track under the feature's name; the
 * change screens under the ownership's name followed by the period's ("Noite" at night).
 */
class LimitsTracker(private val analytics: LimitsAnalytics) {

    fun trackScreenView() = analytics.trackEvent(MODULE, "carregando")

    fun trackScreenOpen() = analytics.trackEvent(MODULE, "home")

    fun trackHeaderIconClick() = analytics.trackEvent(MODULE, "duvidas")

    fun trackBackClick() = analytics.trackEvent(MODULE, "voltar")

    fun trackFirstItemClick() = analytics.trackEvent(MODULE, "primeiro-item")

    fun trackOtherItemClick() = analytics.trackEvent(MODULE, "outro-item")

    fun trackLoad(ownership: OwnershipBO, period: PeriodBO) =
        analytics.trackEvent(module(ownership, period), "alterar-limite")

    fun trackBack(ownership: OwnershipBO, period: PeriodBO) =
        analytics.trackEvent(module(ownership, period), "voltar")

    fun trackHome(ownership: OwnershipBO, period: PeriodBO) =
        analytics.trackEvent(module(ownership, period), "home")

    fun trackConfirm(ownership: OwnershipBO, period: PeriodBO) =
        analytics.trackEvent(module(ownership, period), "confirmar")

    /** The public key tells an increase from a change, and whether the new limit is not above the old one. */
    fun trackProcessingScreen(ownershipBO: OwnershipBO, operationBO: AdjustOperationTypeBO, includeLimits: Boolean) =
        analytics.trackEventDetailed(
            ownershipBO.value,
            "${operationBO.name.lowercase()}:${if (includeLimits) "reduzir" else "aumentar"}",
            "processando"
        )

    /**
     * The error screens share MODULE. Their button events add ":fechar" or ":tentar-novamente" to
     * the screen's label.
     */
    fun trackConnectionErrorScreen() = analytics.trackEvent(MODULE, "erro-conexao")

    fun trackConnectionErrorClose() = analytics.trackEvent(MODULE, "erro-conexao:fechar")

    fun trackConnectionErrorTryAgain() = analytics.trackEvent(MODULE, "erro-conexao:tentar-novamente")

    fun trackGenericErrorScreen() = analytics.trackEvent(MODULE, "erro-generico")

    fun trackGenericErrorClose() = analytics.trackEvent(MODULE, "erro-generico:fechar")

    fun trackGenericErrorTryAgain() = analytics.trackEvent(MODULE, "erro-generico:tentar-novamente")

    fun trackUnexpectedErrorScreen() = analytics.trackEvent(MODULE, "erro-inesperado")

    fun trackUnexpectedErrorClose() = analytics.trackEvent(MODULE, "erro-inesperado:fechar")

    fun trackOffAirFailScreen() = analytics.trackEvent(MODULE, "fora-do-ar")

    fun trackOffAirFailClose() = analytics.trackEvent(MODULE, "fora-do-ar:fechar")

    /**
     * Plain concatenation with no separator: an ownership value "Abc" and a period value "Noite"
     * give "AbcNoite".
     */
    private fun module(ownership: OwnershipBO, period: PeriodBO) = ownership.value + period.value

    private companion object {
        const val MODULE = "Limites"
    }
}
