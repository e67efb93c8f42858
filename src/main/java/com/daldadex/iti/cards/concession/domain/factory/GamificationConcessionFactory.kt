/*
 * Turns gamification concession DTOs and status values into UI decisions and display values:
 * whether the concession or the balance mission should be enabled or shown, which icon, title and
 * status text a mission gets, and the fixed footer action list. Each of the three checks that take
 * progressDialogVisible returns false while the dialog is visible, and only then looks at the
 * response status and the level or mission progress. Strings and drawables come from the Resources
 * given to the constructor, and the class holds no other state, so its methods can be called in
 * any order.
 */
package com.daldadex.iti.cards.concession.domain.factory

import android.content.res.Resources
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.Icon
import com.daldadex.iti.cards.concession.R
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionLevelDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionMissionDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionResponseDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationMissionItemDTO
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.domain.model.type.MissionType
import com.daldadex.iti.cards.concession.presentation.adapter.viewholder.FooterAction
import com.daldadex.iti.cards.concession.presentation.vo.StyleTextMissionItemVO

class GamificationConcessionFactory(
    private val resources: Resources
) {

    /**
     * The concession counts as enabled when the status is not FAILED and a current level is
     * present. For example, PROGRESS with currentLevel 2 gives true, while FAILED or a null
     * currentLevel gives false.
     */
    fun isConcessionEnabled(
        dto: GamificationConcessionResponseDTO,
        progressDialogVisible: Boolean
    ): Boolean {
        if (progressDialogVisible) {
            return false
        }
        return isNotFailed(dto) && hasConcessionValue(dto)
    }

    private fun hasConcessionValue(gamificationConcession: GamificationConcessionResponseDTO): Boolean =
        gamificationConcession.concession.level.currentLevel != null

    private fun isNotFailed(gamificationConcession: GamificationConcessionResponseDTO): Boolean =
        gamificationConcession.status != AchievementStatusType.FAILED

    fun isBalanceMissionComplete(
        dto: GamificationConcessionResponseDTO,
        missions: List<GamificationConcessionMissionDTO>,
        progressDialogVisible: Boolean
    ): Boolean {
        if (progressDialogVisible) {
            return false
        }
        // missions.first() throws on an empty list, and the complete check calls first() on the
        // filtered items. So the first mission must hold at least one ACCOUNT_BALANCE item.
        val firstMission = missions.first().items.filter { it.type == MissionType.ACCOUNT_BALANCE }
        return isInProgress(dto) && isFirstMissionComplete(firstMission)
    }

    private fun isInProgress(gamificationConcession: GamificationConcessionResponseDTO): Boolean =
        gamificationConcession.status == AchievementStatusType.PROGRESS

    /**
     * Exact float equality is used, so 99.9f is not complete; only exactly 100f is.
     */
    private fun isFirstMissionComplete(firstMission: List<GamificationMissionItemDTO>): Boolean =
        firstMission.first().progress == 100f

    /**
     * Has the same precondition on the first mission as the complete check. Example: status
     * PROGRESS, balance progress 40f and notifications authorized gives true; at 100f, or without
     * authorization, it gives false.
     */
    fun isBalanceMissionInProgress(
        dto: GamificationConcessionResponseDTO,
        missions: List<GamificationConcessionMissionDTO>,
        accountNotificationAuthorized: Boolean,
        progressDialogVisible: Boolean
    ): Boolean {
        if (progressDialogVisible) {
            return false
        }
        val firstMission = missions.first().items.filter { it.type == MissionType.ACCOUNT_BALANCE }
        return isInProgress(dto) && isFirstMissionIncomplete(firstMission) && accountNotificationAuthorized
    }

    private fun isFirstMissionIncomplete(firstMission: List<GamificationMissionItemDTO>): Boolean =
        firstMission.first().progress != 100f

    /**
     * Three footer entries in a fixed order; only the last one hides its divider. Each icon is
     * resolved from a theme attribute through the bound view's context at binding time, not
     * through the stored Resources.
     */
    fun buildFooterActions(): List<IdsActionDataItem> {
        return listOf(
            FooterAction(
                Icon(
                    resources.getString(R.string.footer_button_title_first_concession),
                    dividerVisible = true,
                    onBinding = { icon ->
                        icon.setIcon(icon.context.resolveIcon(R.attr.ids_icon_help_base))
                    }
                )
            ),
            FooterAction(
                Icon(
                    resources.getString(R.string.footer_button_title_second_concession),
                    dividerVisible = true,
                    onBinding = { icon ->
                        icon.setIcon(icon.context.resolveIcon(R.attr.ids_icon_bankCashIn_base))
                    }
                )
            ),
            FooterAction(
                Icon(
                    resources.getString(R.string.footer_button_title_third_concession),
                    dividerVisible = false,
                    onBinding = { icon ->
                        icon.setIcon(icon.context.resolveIcon(R.attr.ids_icon_safeBox_base))
                    }
                )
            )
        )
    }

    /**
     * Both levels are converted with toString() and passed as the two format arguments of the
     * progress string.
     */
    fun formatLevelProgress(gameLevelDTO: GamificationConcessionLevelDTO): String {
        return resources.getString(
            R.string.mission_progress_completed, gameLevelDTO.currentLevel.toString(), gameLevelDTO.nextLevel.toString()
        )
    }

    /**
     * Any type other than PERSON, not just ACCOUNT_BALANCE, gets the account icon. The status only
     * picks the disabled variant for FAILED or PENDING and the normal one otherwise.
     */
    fun getMissionIconRes(
        missionType: MissionType,
        achievementsStatus: AchievementStatusType
    ) = when (missionType) {
        MissionType.ACCOUNT_BALANCE -> getAccountIconRes(achievementsStatus)
        MissionType.PERSON -> getIdIconRes(achievementsStatus)
        else -> getAccountIconRes(achievementsStatus)
    }

    private fun getAccountIconRes(achievementsStatus: AchievementStatusType) =
        if (isFailedOrPending(achievementsStatus)) R.drawable.ic_account_disabled else R.drawable.ic_account

    private fun getIdIconRes(achievementsStatus: AchievementStatusType) =
        if (isFailedOrPending(achievementsStatus)) R.drawable.ic_id_disabled else R.drawable.ic_id

    /**
     * ACCOUNT_BALANCE and BUY get fixed localized titles; every other type shows the caller's
     * missionTitle unchanged.
     */
    fun getMissionModalTitle(missionType: MissionType, missionTitle: String): String {
        return when (missionType) {
            MissionType.ACCOUNT_BALANCE -> resources.getString(R.string.gamification_modal_balance_title)
            MissionType.BUY -> resources.getString(R.string.gamification_modal_buy_title)
            else -> missionTitle
        }
    }

    /**
     * Returns a theme attribute id, not a drawable id. Null or 0f hides the icon; any other value,
     * such as 0.5f, gives the calendar attribute.
     */
    fun getCalendarMonthIcon(progressRemaining: Float?): Int? =
        if (progressRemaining == null || progressRemaining == 0.0f) null else R.attr.ids_icon_calendarMonth_base

    /**
     * The flag is true for SUCCESS and PROGRESS and false for PENDING. Any other status falls to
     * the failed text with false.
     */
    fun buildStatusText(achievementsStatus: AchievementStatusType): StyleTextMissionItemVO {
        return when (achievementsStatus) {
            AchievementStatusType.SUCCESS -> StyleTextMissionItemVO(
                true, resources.getString(R.string.mission_status_success)
            )

            AchievementStatusType.PROGRESS -> StyleTextMissionItemVO(
                true, resources.getString(R.string.mission_status_progress)
            )

            AchievementStatusType.PENDING -> StyleTextMissionItemVO(
                false, resources.getString(R.string.mission_status_pending)
            )

            else -> StyleTextMissionItemVO(
                false, resources.getString(R.string.mission_status_failed)
            )
        }
    }

    /**
     * Used by both icon helpers and also public, so callers can apply the same disabled rule.
     */
    fun isFailedOrPending(achievementsStatus: AchievementStatusType) =
        achievementsStatus == AchievementStatusType.FAILED || achievementsStatus == AchievementStatusType.PENDING
}
