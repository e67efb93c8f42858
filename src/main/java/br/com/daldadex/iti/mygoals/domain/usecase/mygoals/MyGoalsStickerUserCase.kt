/*
 * Declares a synchronous, non-suspending lookup of sticker entities as a list.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity

interface MyGoalsStickerUserCase {
    fun getStickers(): List<StickerEntity>
}
