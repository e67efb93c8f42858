/*
 * Builds the fixed catalogue of twelve sticker entities for the goals feature, one for each spot
 * listed in getStickers. Each StickerEntity is put together from three enums, with the sticker's
 * name as the shared key. StickerSpotEnum gives the spot and hero ids, StickerAnimationEnum gives
 * the two animation resources, and StickerAccessibilityEnum gives the content description
 * resource. The class keeps no state, so every call does all the lookups again and builds a new
 * list.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity
import br.com.daldadex.iti.mygoals.domain.enum_.StickerAccessibilityEnum
import br.com.daldadex.iti.mygoals.domain.enum_.StickerAnimationEnum
import br.com.daldadex.iti.mygoals.domain.enum_.StickerSpotEnum

class MyGoalsStickerUserCaseImpl : MyGoalsStickerUserCase {

    /**
     * The list order is the order written here, not necessarily the enum's declaration order, so
     * callers that index into it depend on this sequence. Each entity costs five lookups, so one
     * call does 12 × 5 = 60 enum lookups.
     */
    override fun getStickers(): List<StickerEntity> {
        // Arguments are positional in this order: spot id, animation, name, content description,
        // hero id, success animation. A new sticker needs all six, and its stickerName must be
        // known to all three enums.
        return listOf(
            StickerEntity(
                spotIdOf(StickerSpotEnum.SAFEBOX.stickerName),
                animationResIdOf(StickerSpotEnum.SAFEBOX.stickerName),
                StickerSpotEnum.SAFEBOX.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.SAFEBOX.stickerName),
                heroIdOf(StickerSpotEnum.SAFEBOX.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.SAFEBOX.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.COINS.stickerName),
                animationResIdOf(StickerSpotEnum.COINS.stickerName),
                StickerSpotEnum.COINS.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.COINS.stickerName),
                heroIdOf(StickerSpotEnum.COINS.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.COINS.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.TV.stickerName),
                animationResIdOf(StickerSpotEnum.TV.stickerName),
                StickerSpotEnum.TV.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.TV.stickerName),
                heroIdOf(StickerSpotEnum.TV.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.TV.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.VIDEO_GAME.stickerName),
                animationResIdOf(StickerSpotEnum.VIDEO_GAME.stickerName),
                StickerSpotEnum.VIDEO_GAME.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.VIDEO_GAME.stickerName),
                heroIdOf(StickerSpotEnum.VIDEO_GAME.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.VIDEO_GAME.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.SMARTPHONE.stickerName),
                animationResIdOf(StickerSpotEnum.SMARTPHONE.stickerName),
                StickerSpotEnum.SMARTPHONE.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.SMARTPHONE.stickerName),
                heroIdOf(StickerSpotEnum.SMARTPHONE.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.SMARTPHONE.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.TRAVEL01.stickerName),
                animationResIdOf(StickerSpotEnum.TRAVEL01.stickerName),
                StickerSpotEnum.TRAVEL01.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.TRAVEL01.stickerName),
                heroIdOf(StickerSpotEnum.TRAVEL01.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.TRAVEL01.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.VEHICLE01.stickerName),
                animationResIdOf(StickerSpotEnum.VEHICLE01.stickerName),
                StickerSpotEnum.VEHICLE01.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.VEHICLE01.stickerName),
                heroIdOf(StickerSpotEnum.VEHICLE01.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.VEHICLE01.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.HOUSE.stickerName),
                animationResIdOf(StickerSpotEnum.HOUSE.stickerName),
                StickerSpotEnum.HOUSE.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.HOUSE.stickerName),
                heroIdOf(StickerSpotEnum.HOUSE.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.HOUSE.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.STUDIES.stickerName),
                animationResIdOf(StickerSpotEnum.STUDIES.stickerName),
                StickerSpotEnum.STUDIES.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.STUDIES.stickerName),
                heroIdOf(StickerSpotEnum.STUDIES.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.STUDIES.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.WEDDING.stickerName),
                animationResIdOf(StickerSpotEnum.WEDDING.stickerName),
                StickerSpotEnum.WEDDING.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.WEDDING.stickerName),
                heroIdOf(StickerSpotEnum.WEDDING.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.WEDDING.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.HEALTH.stickerName),
                animationResIdOf(StickerSpotEnum.HEALTH.stickerName),
                StickerSpotEnum.HEALTH.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.HEALTH.stickerName),
                heroIdOf(StickerSpotEnum.HEALTH.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.HEALTH.stickerName),
            ),
            StickerEntity(
                spotIdOf(StickerSpotEnum.GIFT.stickerName),
                animationResIdOf(StickerSpotEnum.GIFT.stickerName),
                StickerSpotEnum.GIFT.stickerName,
                contentDescriptionResIdOf(StickerSpotEnum.GIFT.stickerName),
                heroIdOf(StickerSpotEnum.GIFT.stickerName),
                animationSuccessResIdOf(StickerSpotEnum.GIFT.stickerName),
            )
        )
    }

    /**
     * The spot id and hero id both come from the same StickerSpotEnum entry, found by name. The
     * name itself comes from that enum.
     */
    private fun spotIdOf(stickerName: String) = StickerSpotEnum.fromStickerName(stickerName).spotId

    private fun heroIdOf(stickerName: String) = StickerSpotEnum.fromStickerName(stickerName).heroId

    /**
     * Animation lookups go through a separate enum. It must therefore hold an entry whose name
     * matches the StickerSpotEnum name.
     */
    private fun animationResIdOf(stickerName: String) =
        StickerAnimationEnum.fromStickerName(stickerName).animationResId

    /**
     * This uses the same StickerAnimationEnum entry as animationResIdOf but reads its success
     * animation instead, so the two helpers look the entry up twice for each sticker.
     */
    private fun animationSuccessResIdOf(stickerName: String) =
        StickerAnimationEnum.fromStickerName(stickerName).animationSuccessResId

    /**
     * The accessibility text comes from a third enum, matched by the same sticker name string.
     */
    private fun contentDescriptionResIdOf(stickerName: String) =
        StickerAccessibilityEnum.fromStickerName(stickerName).contentDescriptionResID

}
