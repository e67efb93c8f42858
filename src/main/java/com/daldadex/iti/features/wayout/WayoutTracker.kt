package com.daldadex.iti.features.wayout

import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The default page tracking of the way-out screens: the page is the flow's prefix (see
 * [screenPrefix]) that the screen was opened with, kept for the screens that follow.
 */
interface WayoutTracker {

    fun trackSourcePrefix(prefix: String) {
        sourcePrefix = prefix
        trackScreenEntry()
    }

    fun trackScreenEntry() = AdobeTracker.trackState(sourcePrefix, "")

    fun trackScreenExit() = AdobeTracker.trackAction(sourcePrefix, "Sair")

    fun trackView() = AdobeTracker.trackAction(sourcePrefix, "Fechar")

    fun trackEvent(source: String) = trackSourcePrefix(source)

    companion object {
        internal var sourcePrefix: String = ""

        /** The page prefix of the way-out screens of [source]'s flow. */
        fun screenPrefix(source: NavigateWayout.Source, isCardOnFile: Boolean): String {
            val prefix = when (source) {
                NavigateWayout.Source.ACCREDITATION -> "CredenciamentoWayOut"
                NavigateWayout.Source.CREDIT_CARD -> "CartaoCred"
                NavigateWayout.Source.LOAN -> "CreditoWayOut"
            }
            return if (isCardOnFile) "$prefix:CardOnFile" else prefix
        }
    }
}
