/*
 * Pairs each sticker token with a string resource ID used as its content description. The keys are
 * taken from IdsStickerTokens, so they match those of the animation and spot enums.
 * fromStickerName looks a name up in a map built once from values() and falls back to COINS when
 * nothing matches.
 */
package br.com.daldadex.iti.mygoals.domain.enum_

import br.com.daldadex.iti.mygoals.R

enum class StickerAccessibilityEnum(
    val stickerName: String,
    val contentDescriptionResID: Int
) {
    SAFEBOX(IdsStickerTokens.SAFEBOX.tokens, R.string.mygoals_sticker_ids_illustration_spot_metasSafebox_onLight),
    COINS(IdsStickerTokens.COINS.tokens, R.string.myagoasl_sticker_ids_illustration_spot_metasCoin_onLight),
    TV(IdsStickerTokens.TV.tokens, R.string.myagoasl_sticker_ids_illustration_spot_metasTV_onLight),
    VIDEO_GAME(IdsStickerTokens.VIDEO_GAME.tokens, R.string.myagoasl_sticker_ids_illustration_spot_metasVideogame_onLight),
    SMARTPHONE(IdsStickerTokens.SMARTPHONE.tokens, R.string.myagoasl_sticker_ids_illustration_spot_metasSmartphone_onLight),
    TRAVEL01(IdsStickerTokens.TRAVEL01.tokens, R.string.myagoasl_sticker_ids_illustration_spot_metasTravel01_onLight),
    VEHICLE01(IdsStickerTokens.VEHICLE01.tokens, R.string.myagoasl_sticker_ids_illustration_spot_metasVehicle01_onLight),
    HOUSE(IdsStickerTokens.HOUSE.tokens, R.string.myagoasl_sticker_ids_illustration_spot_metasHouse_onLight),
    STUDIES(IdsStickerTokens.STUDIES.tokens, R.string.myagoasl_sticker_ids_illustration_spot_metasStudies_onLight),
    HEALTH(IdsStickerTokens.HEALTH.tokens, R.string.ids_illustration_spot_objectMetasHealth_onLight),
    GIFT(IdsStickerTokens.GIFT.tokens, R.string.ids_illustration_spot_objectGift_onLight),
    WEDDING(IdsStickerTokens.WEDDING.tokens, R.string.ids_illustration_spot_objectMetasWedding_onLight),
    ;

    companion object {
        /**
         * associateBy keeps the last entry for a duplicate key; every stickerName here is
         * distinct, so each entry is reachable.
         */
        private val map = StickerAccessibilityEnum.values().associateBy(StickerAccessibilityEnum::stickerName)

        /**
         * The match is exact and case-sensitive; for example, the EXTERNAL_COIN token has no entry
         * here and returns the COINS description.
         */
        fun fromStickerName(stickerName: String): StickerAccessibilityEnum {
            return map[stickerName]?: COINS
        }
    }
}
