package br.com.daldadex.iti.salepix.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface SalePixBaseValueAnalyticsTag : SalePixBaseAnalyticsTag {
    fun getValueAction(): Action?

    fun getAltValueAction(): Action?
}
