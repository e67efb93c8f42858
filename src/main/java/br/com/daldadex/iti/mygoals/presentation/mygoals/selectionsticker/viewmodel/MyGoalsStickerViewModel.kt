/*
 * Holds sticker-selection screen state: stickers read from the use case, the current
 * SelectionStickerVO, the chosen sticker, analytics and position values. Retry handling comes from
 * a RetryDelegateImpl created per ViewModel through interface delegation.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.viewmodel

import androidx.lifecycle.ViewModel

import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsStickerUserCase
import br.com.daldadex.iti.mygoals.domain.vo.SelectionStickerVO
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl

class MyGoalsStickerViewModel(
    private val myGoalsStickerData: MyGoalsStickerUserCase
) : ViewModel(),
    RetryDelegate by RetryDelegateImpl() {

    /**
     * Starts at -1, outside any valid list index.
     */
    private var position: Int = -1
    /**
     * Getter without a backing field: each read calls getStickers() again rather than caching the
     * list.
     */
    val stickers: List<StickerEntity> get() = myGoalsStickerData.getStickers()

    var selection: SelectionStickerVO = SelectionStickerVO()
    var sticker: StickerEntity? = null
    var analytics: MyGoalsOneActionAnalytics? = null
    var selectedPosition: Int? = null
}
