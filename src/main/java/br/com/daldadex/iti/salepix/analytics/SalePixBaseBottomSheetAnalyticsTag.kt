package br.com.daldadex.iti.salepix.analytics

import android.content.Context
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

interface SalePixBaseBottomSheetAnalyticsTag {
    fun getState(): State =
        SalePixAnalytics.buildState(getContext().getString(getPageTag()))

    fun getPrimaryAction(): Action?

    fun getSecondaryAction(): Action?

    fun buildAction(tagId: Int): Action {
        val context = getContext()
        return SalePixAnalytics.buildAction(context.getString(tagId), context.getString(getPageTag()))
    }

    fun getContext(): Context

    fun setPageTag(pageTag: Int)

    fun getPageTag(): Int
}
