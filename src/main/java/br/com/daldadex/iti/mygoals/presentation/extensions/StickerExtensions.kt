package br.com.daldadex.iti.mygoals.presentation.extensions

import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity
import br.com.daldadex.iti.mygoals.domain.enum_.StickerAccessibilityEnum
import br.com.daldadex.iti.mygoals.domain.enum_.StickerAnimationEnum
import br.com.daldadex.iti.mygoals.domain.enum_.StickerSpotEnum

/**
 * The sticker of a goal's imageId, looked up in the sticker enums by name.
 */
fun String.toStickerEntity(): StickerEntity {
    val spot = StickerSpotEnum.fromStickerName(this)
    val animation = StickerAnimationEnum.fromStickerName(this)
    return StickerEntity(
        spot.spotId,
        animation.animationResId,
        this,
        StickerAccessibilityEnum.fromStickerName(this).contentDescriptionResID,
        spot.heroId,
        animation.animationSuccessResId
    )
}

fun String.toSticker(): StickerEntity = toStickerEntity()

/**
 * The idle and success animations of the sticker named by this imageId.
 */
fun String.toAnimation(): StickerAnimationEnum = StickerAnimationEnum.fromStickerName(this)
