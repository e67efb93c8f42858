/*
 * Helpers for the statement charge screens: one packs navigation arguments into a Bundle, the
 * other flattens timeline rows back into their sale models.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges

import android.os.Bundle

import androidx.core.os.bundleOf

import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineUiModel

/**
 * The keys are fixed strings, so receivers must read "saleId", "chargeType" and "deleteFrom"; the
 * last one holds the from value.
 */
internal fun buildArgs(saleId: String, chargeType: String, from: String): Bundle {
    return bundleOf(
        "saleId" to saleId,
        "chargeType" to chargeType,
        "deleteFrom" to from
    )
}

/**
 * Keeps the order and size of the list: each header row yields its header and each timeline row
 * yields its item.
 */
internal fun List<TimelineUiModel>.toItemsVO(): List<StatementSaleVO> = map {
    when (it) {
        is TimelineUiModel.HeaderItem -> it.header
        is TimelineUiModel.TimelineItem -> it.item
    }
}
