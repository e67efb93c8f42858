package br.com.daldadex.iti.salepix.analytics

import android.content.Context
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

interface SalePixBaseAnalyticsTag {
    fun getState(): State =
        SalePixAnalytics.buildState(getContext().getString(getPageTag()))

    fun getPrimaryAction(): Action?

    fun getSecondaryAction(): Action?

    fun buildAction(tagId: Int): Action {
        val context = getContext()
        return SalePixAnalytics.buildAction(
            context.getString(tagId),
            context.getString(getPageTag())
        )
    }

    fun buildEvent(tagId: Int): Event =
        SalePixAnalytics.buildEvent(getContext().getString(tagId))

    fun getContext(): Context

    fun setPageTag(pageTag: Int)

    fun getPageTag(): Int
}
