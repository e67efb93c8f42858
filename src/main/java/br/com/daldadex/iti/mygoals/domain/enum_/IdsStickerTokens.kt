/*
 * Holds the illustration token strings that the sticker enums use as lookup keys, so each sticker
 * enum's stickerName is copied from one of these entries rather than retyped.
 */
package br.com.daldadex.iti.mygoals.domain.enum_

enum class IdsStickerTokens(val tokens: String) {
    SAFEBOX("ids_illustration_spot_objectMetasSafebox_onLight"),
    COINS("ids_illustration_spot_objectMetasCoin_onLight"),
    TV("ids_illustration_spot_objectMetasTV_onLight"),
    VIDEO_GAME("ids_illustration_spot_objectMetasVideogame_onLight"),
    SMARTPHONE("ids_illustration_spot_objectMetasSmartphone_onLight"),
    TRAVEL01("ids_illustration_spot_objectMetasTravel01_onLight"),
    VEHICLE01("ids_illustration_spot_objectMetasVehicle01_onLight"),
    HOUSE("ids_illustration_spot_objectMetasHouse_onLight"),
    STUDIES("ids_illustration_spot_objectMetasStudies_onLight"),
    HEALTH("ids_illustration_spot_objectMetasHealth_onLight"),
    GIFT("ids_illustration_spot_objectMetasGift_onLight"),
    WEDDING("ids_illustration_spot_objectMetasWedding_onLight"),
    /**
     * EXTERNAL_COIN and MY_GOAL have entries only in StickerSpotEnum, so looking them up in the
     * accessibility or animation enums gives the COINS fallback.
     */
    EXTERNAL_COIN("ids_illustration_spot_objectCoin_onLight"),
    MY_GOAL("ids_illustration_spoticon_minhasMetas"),
    ;

    companion object {
        private val map = IdsStickerTokens.values().associateBy(IdsStickerTokens::tokens)
    }
}
