/*
 * Pairs each sticker token with two raw animation resources, one for the normal animation and one
 * for success. fromStickerName resolves a token through a map built once from values(). It
 * defaults to COINS for unknown names, the same fallback the accessibility and spot enums use, so
 * an unknown sticker gets the coin entry in each of them.
 */
package br.com.daldadex.iti.mygoals.domain.enum_

import br.com.daldadex.iti.mygoals.R

enum class StickerAnimationEnum(
    val stickerName: String,
    val animationResId: Int,
    val animationSuccessResId: Int
) {
    SAFEBOX(IdsStickerTokens.SAFEBOX.tokens, R.raw.safebox, R.raw.safebox_success),
    COINS(IdsStickerTokens.COINS.tokens, R.raw.coins, R.raw.coins_success),
    TV(IdsStickerTokens.TV.tokens, R.raw.tv, R.raw.mygoals_tv_success),
    VIDEO_GAME(IdsStickerTokens.VIDEO_GAME.tokens, R.raw.video_game, R.raw.video_game_success),
    SMARTPHONE(IdsStickerTokens.SMARTPHONE.tokens, R.raw.smartphone, R.raw.smartphone_success),
    TRAVEL01(IdsStickerTokens.TRAVEL01.tokens, R.raw.travel, R.raw.travel_success),
    VEHICLE01(IdsStickerTokens.VEHICLE01.tokens, R.raw.vehicle, R.raw.vehicle_success),
    HOUSE(IdsStickerTokens.HOUSE.tokens, R.raw.house, R.raw.house_success),
    STUDIES(IdsStickerTokens.STUDIES.tokens, R.raw.studies, R.raw.studies_success),
    HEALTH(IdsStickerTokens.HEALTH.tokens, R.raw.metas_health, R.raw.metas_health_success),
    GIFT(IdsStickerTokens.GIFT.tokens, R.raw.metas_gift, R.raw.metas_gift_success),
    WEDDING(IdsStickerTokens.WEDDING.tokens, R.raw.metas_wedding, R.raw.metas_wedding_success),
    ;

    companion object {
        private val map = StickerAnimationEnum.values().associateBy(StickerAnimationEnum::stickerName)

        /**
         * Both resource IDs come from the same returned entry, so a caller using one result never
         * pairs one sticker's animation with another sticker's success animation.
         */
        fun fromStickerName(stickerName: String): StickerAnimationEnum {
            return map[stickerName]?: COINS
        }
    }
}
