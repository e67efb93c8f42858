/*
 * Keeps the chosen sticker in memory and always reports the created-flow fragment state;
 * setSticker simply replaces any earlier sticker.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate

import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState

class MyGoalsSaveStickerDelegateImpl : MyGoalsCreatedAndEditStickerDelegate {
    /**
     * Null until setSticker runs, so early getSticker calls return null.
     */
    private var sticker: StickerEntity? = null

    /**
     * Created once per instance, so every read returns the same ShowCreatedFlow object.
     */
    override val fragmentState: MyGoalsFragmentState = MyGoalsFragmentState.ShowCreatedFlow()

    override fun setSticker(stickerEntity: StickerEntity) {
        sticker = stickerEntity
    }

    override fun getSticker(): StickerEntity? = sticker
}
