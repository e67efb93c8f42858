/*
 * Lets implementers expose sticker-selection inputs: an Int count, the save delegate that holds
 * the chosen sticker, analytics, and a SelectionStickerVO from getSelectionSticker.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker

import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsBaseAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.SelectionStickerVO
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate.MyGoalsSaveStickerDelegate

interface MyGoalsBaseActivityStickerProvider {
    val selectionCount: Int
    val saveStickerDelegate: MyGoalsSaveStickerDelegate
    val analytics: MyGoalsBaseAnalytics
    fun getSelectionSticker(): SelectionStickerVO
}
