/*
 * Links each sticker token to two theme attribute IDs, one for the spot illustration and one for
 * the hero illustration. It is the only sticker enum that covers all fourteen tokens, including
 * EXTERNAL_COIN and MY_GOAL. fromStickerName resolves a token through a map built once from
 * values() and returns COINS when the name is unknown.
 */
package br.com.daldadex.iti.mygoals.domain.enum_

import br.com.daldadex.iti.mygoals.R

enum class StickerSpotEnum(
    val stickerName: String,
    val spotId: Int,
    val heroId: Int
) {
    /**
     * These values are R.attr IDs, so callers must resolve them against the current theme to get
     * the actual drawable.
     */
    SAFEBOX(IdsStickerTokens.SAFEBOX.tokens, R.attr.ids_illustration_spot_objectMetasSafebox_onLight, R.attr.ids_illustration_hero_objectMetasSafebox_onLight),
    COINS(IdsStickerTokens.COINS.tokens, R.attr.ids_illustration_spot_objectMetasCoin_onLight, R.attr.ids_illustration_hero_objectMetasCoin_onLight),
    TV(IdsStickerTokens.TV.tokens, R.attr.ids_illustration_spot_objectMetasTV_onLight, R.attr.ids_illustration_hero_objectMetasTV_onLight),
    VIDEO_GAME(IdsStickerTokens.VIDEO_GAME.tokens, R.attr.ids_illustration_spot_objectMetasVideogame_onLight, R.attr.ids_illustration_hero_objectMetasVideogame_onLight),
    SMARTPHONE(IdsStickerTokens.SMARTPHONE.tokens, R.attr.ids_illustration_spot_objectMetasSmartphone_onLight, R.attr.ids_illustration_hero_objectMetasSmartphone_onLight),
    TRAVEL01(IdsStickerTokens.TRAVEL01.tokens, R.attr.ids_illustration_spot_objectMetasTravel01_onLight, R.attr.ids_illustration_hero_objectMetasTravel01_onLight),
    VEHICLE01(IdsStickerTokens.VEHICLE01.tokens, R.attr.ids_illustration_spot_objectMetasVehicle01_onLight, R.attr.ids_illustration_hero_objectMetasVehicle01_onLight),
    HOUSE(IdsStickerTokens.HOUSE.tokens, R.attr.ids_illustration_spot_objectMetasHouse_onLight, R.attr.ids_illustration_hero_objectMetasHouse_onLight),
    STUDIES(IdsStickerTokens.STUDIES.tokens, R.attr.ids_illustration_spot_objectMetasStudies_onLight, R.attr.ids_illustration_hero_objectMetasStudies_onLight),
    HEALTH(IdsStickerTokens.HEALTH.tokens, R.attr.ids_illustration_spot_objectMetasHealth_onLight, R.attr.ids_illustration_hero_objectMetasHealth_onLight),
    GIFT(IdsStickerTokens.GIFT.tokens, R.attr.ids_illustration_spot_objectGift_onLight, R.attr.ids_illustration_hero_objectMetasGift_onLight),
    WEDDING(IdsStickerTokens.WEDDING.tokens, R.attr.ids_illustration_spot_objectMetasWedding_onLight, R.attr.ids_illustration_hero_objectMetasWedding_onLight),
    EXTERNAL_COIN(IdsStickerTokens.EXTERNAL_COIN.tokens, R.attr.ids_illustration_spot_objectCoin_onLight, R.attr.ids_illustration_hero_objectCoin_onLight),
    /**
     * Spot and hero point at the same attribute, so either role shows the same illustration.
     */
    MY_GOAL(IdsStickerTokens.MY_GOAL.tokens, R.attr.ids_illustration_spoticon_minhasMetas, R.attr.ids_illustration_spoticon_minhasMetas),
    ;

    companion object {
        private val map = StickerSpotEnum.values().associateBy(StickerSpotEnum::stickerName)

        /**
         * For example, the MY_GOAL token returns MY_GOAL, while an empty or misspelled name
         * returns COINS.
         */
        fun fromStickerName(stickerName: String): StickerSpotEnum {
            return map[stickerName]?: COINS
        }
    }
}
