/*
 * Contract for storing one chosen StickerEntity next to the fragment state from
 * MyGoalsStateViewDelegate; getSticker is nullable, so callers must handle null.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate

import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity
import br.com.daldadex.iti.mygoals.presentation.viewdelegate.MyGoalsStateViewDelegate

interface MyGoalsSaveStickerDelegate : MyGoalsStateViewDelegate {
    fun setSticker(stickerEntity: StickerEntity)
    fun getSticker(): StickerEntity?
}
