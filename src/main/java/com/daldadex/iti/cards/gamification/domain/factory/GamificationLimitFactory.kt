/*
 * Turns a gamification response into display decisions and view objects for the cards screen. The
 * shouldShow methods pick a card state from the response's status, level fields and an isLimit
 * flag. The builder methods turn levels, missions and message DTOs into footer actions, progress
 * text, status styles, icons and completed, failed, first-month and onboarding VOs. All text comes
 * from the injected Resources. getStatusIcon reads the isFailed flag of a StyleTextMissionItemVO
 * such as the one getStatusItem builds, so that flag decides whether a mission icon is drawn
 * disabled.
 */
package com.daldadex.iti.cards.gamification.domain.factory

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.Icon
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.extension.parseDate
import com.daldadex.iti.cards.gamification.core.extension.resolveAttrId
import com.daldadex.iti.cards.gamification.data.dto.GamificationLevelDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationMessagesDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationMissionDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationResponseDTO
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.domain.type.MissionType
import com.daldadex.iti.cards.gamification.presentation.adapters.viewholder.FooterAction
import com.daldadex.iti.cards.gamification.presentation.vo.FirstMonthCompletedVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationCompletedVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationFailedVO
import com.daldadex.iti.cards.gamification.presentation.vo.OnboardingVO
import com.daldadex.iti.cards.gamification.presentation.vo.StyleTextMissionItemVO
import java.util.Calendar

/**
 * Keeps no state besides Resources, and strings are looked up again on each call.
 */
class GamificationLimitFactory(
    private val resources: Resources
) {

    /**
     * True only when isLimit is false, the status is not FAILED and the level reward has a
     * nextStep. For example, a PROGRESS response with a null nextStep gives false.
     */
    fun shouldShowLimit(gamification: GamificationResponseDTO, isLimit: Boolean): Boolean {
        return if (!isLimit) {
            if (gamification.isNotFailed()) {
                gamification.hasLevelInfo()
            } else false
        } else false
    }

    private fun GamificationResponseDTO.hasLevelInfo(): Boolean {
        return this.level.reward.nextStep != null
    }

    private fun GamificationResponseDTO.isNotFailed(): Boolean {
        return this.status != AchievementStatusType.FAILED
    }

    /**
     * Requires PROGRESS status and a level whose missionCount is exactly 1. Because
     * shouldShowCompleted requires missionCount other than 1, the two can never both be true for
     * the same response.
     */
    fun shouldShowWarning(gamification: GamificationResponseDTO, isLimit: Boolean): Boolean {
        return !isLimit && gamification.isInProgress() && gamification.isFirstLevel()
    }

    private fun GamificationResponseDTO.isInProgress(): Boolean {
        return this.status == AchievementStatusType.PROGRESS
    }

    private fun GamificationResponseDTO.isFirstLevel(): Boolean {
        return this.level.missionCount == 1
    }

    /**
     * All four checks must hold: not isLimit, level type equal to 3, missionCount not 1, and
     * PROGRESS status.
     */
    fun shouldShowCompleted(gamification: GamificationResponseDTO, isLimit: Boolean): Boolean {
        return !isLimit
                && gamification.isLevelOpen()
                && gamification.isNotFirstLevel()
                && gamification.isInProgress()
    }

    private fun GamificationResponseDTO.isLevelOpen(): Boolean {
        return this.level.type == 3
    }

    private fun GamificationResponseDTO.isNotFirstLevel(): Boolean {
        return this.level.missionCount != 1
    }

    fun isSuccess(gamification: GamificationResponseDTO): Boolean {
        return gamification.hasSucceeded()
    }

    private fun GamificationResponseDTO.hasSucceeded(): Boolean {
        return this.status == AchievementStatusType.SUCCESS
    }

    /**
     * The calendar holds the parsed date plus 30 days, and the result is whether now is strictly
     * after that moment. A date parsed as 29 days back gives false, and one 31 days back gives
     * true. A null date, or one parseDate returns null for, falls through to false.
     */
    private fun isOlderThanThirtyDays(date: String?): Boolean {
        date?.parseDate()?.let {
            val now = Calendar.getInstance().time
            val thirtyDaysAgoCal = Calendar.getInstance().apply {
                time = it
                add(Calendar.DAY_OF_MONTH, 30)
            }
            return now.after(thirtyDaysAgoCal.time)
        }
        return false
    }

    /**
     * A FAILED status shows the failed state unless isLimit suppresses it.
     */
    fun shouldShowFailed(gamification: GamificationResponseDTO, isLimit: Boolean): Boolean {
        return if (isLimit) false else gamification.isFailed()
    }

    /**
     * Needs both the isExpired flag and a date more than 30 days old, and isLimit plays no part
     * here.
     */
    fun shouldShowExpired(gamification: GamificationResponseDTO): Boolean {
        return gamification.isExpired && gamification.date.let { isOlderThanThirtyDays(it) }
    }

    private fun GamificationResponseDTO.isFailed(): Boolean {
        return this.status == AchievementStatusType.FAILED
    }

    /**
     * Builds three footer actions in fixed order, and only the last hides its divider. Each icon
     * is resolved from a theme attribute when the item is bound, using the bound view's context,
     * so it follows that view's theme.
     */
    fun setupFooterList(): List<IdsActionDataItem> {
        val list = listOf<IdsActionDataItem>(
            FooterAction(
                Icon(
                    label = resources.getString(R.string.footer_button_title_first),
                    dividerVisible = true,
                    onBinding = { it.icon = it.context.resolveAttrId(R.attr.ids_icon_help_base) }
                )
            ),
            FooterAction(
                Icon(
                    label = resources.getString(R.string.footer_button_title_second),
                    dividerVisible = true,
                    onBinding = {
                        it.icon = it.context.resolveAttrId(R.attr.ids_icon_cardGroup_base)
                    }
                )
            ),
            FooterAction(
                Icon(
                    label = resources.getString(R.string.footer_button_title_third),
                    dividerVisible = false,
                    onBinding = {
                        it.icon = it.context.resolveAttrId(R.attr.ids_icon_docInvoice_base)
                    }
                )
            )
        )

        return list
    }

    /**
     * Passes current and total as strings into the format resource. For example, current 2 and
     * total 5 are given as "2" and "5".
     */
    fun getMissionProgressText(gameLevelDTO: GamificationLevelDTO): String {
        return resources.getString(
            R.string.mission_progress_completed,
            gameLevelDTO.current.toString(),
            gameLevelDTO.total.toString()
        )
    }

    /**
     * Keeps the input order. An empty mission list gives an empty list.
     */
    fun getMissionNames(gameLevelDTO: List<GamificationMissionDTO>): List<String> {
        val missionTitles = mutableListOf<String>()
        gameLevelDTO.forEach { missionTitles.add(it.title) }
        return missionTitles
    }

    /**
     * Mission types other than BUY, INVOICE and PERSON fall back to the credit card icon.
     */
    @DrawableRes
    fun getStatusIcon(
        missionType: MissionType,
        achievementsStatus: AchievementStatusType,
        styleTextMissionItemVO: StyleTextMissionItemVO
    ): Int {
        return when (missionType) {
            MissionType.BUY -> getCreditCardIcon(achievementsStatus, styleTextMissionItemVO)
            MissionType.INVOICE -> getCalendarIcon(achievementsStatus, styleTextMissionItemVO)
            MissionType.PERSON -> getIdIcon(achievementsStatus, styleTextMissionItemVO)
            else -> getCreditCardIcon(achievementsStatus, styleTextMissionItemVO) //default
        }
    }

    /**
     * This and the two helpers below share one rule: the disabled drawable is returned when the
     * overall status is FAILED or the item is marked isFailed, and the normal drawable otherwise.
     */
    @DrawableRes
    private fun getCreditCardIcon(
        achievementStatusType: AchievementStatusType,
        styleTextMissionItemVO: StyleTextMissionItemVO
    ): Int {
        return if (achievementStatusType == AchievementStatusType.FAILED) R.drawable.ic_creditcard_disabled
        else if (styleTextMissionItemVO.isFailed) R.drawable.ic_creditcard_disabled else R.drawable.ic_creditcard
    }

    @DrawableRes
    private fun getIdIcon(
        achievementStatusType: AchievementStatusType,
        styleTextMissionItemVO: StyleTextMissionItemVO
    ): Int {
        return if (achievementStatusType == AchievementStatusType.FAILED) R.drawable.ic_id_disabled
        else if (styleTextMissionItemVO.isFailed) R.drawable.ic_id_disabled else R.drawable.ic_id
    }

    @DrawableRes
    private fun getCalendarIcon(
        achievementStatusType: AchievementStatusType,
        styleTextMissionItemVO: StyleTextMissionItemVO
    ): Int {
        return if (achievementStatusType == AchievementStatusType.FAILED) R.drawable.ic_calendar_disabled
        else if (styleTextMissionItemVO.isFailed) R.drawable.ic_calendar_disabled else R.drawable.ic_calendar
    }

    /**
     * BUY missions always show the fixed modal title from resources, and every other type keeps
     * the given title.
     */
    fun getMissionTitle(missionType: MissionType, missionTitle: String): String {
        return if (missionType == MissionType.BUY) resources.getString(R.string.gamification_modal_buy_title)
        else missionTitle
    }

    /**
     * The filled flag is true for SUCCESS and PROGRESS and false for PENDING. Any other status,
     * FAILED included, takes the failed text and is not filled. isFailed is computed from the
     * resolved text of the chosen status.
     */
    fun getStatusItem(
        gameStatus: AchievementStatusType,
        achievementsStatus: AchievementStatusType
    ): StyleTextMissionItemVO {
        return when (achievementsStatus) {
            AchievementStatusType.SUCCESS -> StyleTextMissionItemVO(
                filled = true,
                textStatus = resources.getString(R.string.mission_status_success),
                isFailed = isStatusMatch(gameStatus, resources.getString(R.string.mission_status_success))
            )
            AchievementStatusType.PROGRESS -> StyleTextMissionItemVO(
                filled = true,
                textStatus = resources.getString(R.string.mission_status_progress),
                isFailed = isStatusMatch(gameStatus, resources.getString(R.string.mission_status_progress))
            )
            AchievementStatusType.PENDING -> StyleTextMissionItemVO(
                filled = false,
                textStatus = resources.getString(R.string.mission_status_pending),
                isFailed = isStatusMatch(gameStatus, resources.getString(R.string.mission_status_pending))
            )
            else -> StyleTextMissionItemVO(
                filled = false,
                textStatus = resources.getString(R.string.mission_status_failed),
                isFailed = isStatusMatch(gameStatus, resources.getString(R.string.mission_status_failed))
            )
        }
    }

    /**
     * Compares the resolved resource text with two literal strings, so it is true only when the
     * game status is FAILED and the text equals one of them exactly. If a resource's text differs
     * from both literals, isFailed stays false even for a FAILED game.
     */
    private fun isStatusMatch(gameStatus: AchievementStatusType, gameStatusResponse: String): Boolean {
        return (gameStatus == AchievementStatusType.FAILED && gameStatusResponse == "em progresso") ||
                (gameStatus == AchievementStatusType.FAILED && gameStatusResponse == "em breve")
    }

    /**
     * The level shown is one less than completedLevel, as text. For example, 3 gives "2", and 0
     * gives "-1".
     */
    fun getFirstMonthCompleted(
        messageSuccess: String,
        completedLevel: Int
    ): FirstMonthCompletedVO {
        return FirstMonthCompletedVO(
            title = messageSuccess,
            level = (completedLevel - 1).toString()
        )
    }

    /**
     * Both branches copy reward, nextStep (null becomes empty), the decremented level and the
     * first-game flag. Only the header and button strings differ, depending on whether the status
     * is SUCCESS.
     */
    fun getCompletedVO(
        messagesDTO: GamificationMessagesDTO,
        statusType: AchievementStatusType,
        completedLevel: Int,
        isFFMMSuccess: Boolean,
    ): GamificationCompletedVO {
        return if (statusType == AchievementStatusType.SUCCESS) {
            GamificationCompletedVO(
                title = resources.getString(R.string.cards_gamification_reward_header),
                reward = messagesDTO.reward,
                nextStep = messagesDTO.nextStep.orEmpty(),
                button = resources.getString(R.string.cards_gamification_show_missions_button),
                level = (completedLevel - 1).toString(),
                shouldShowFirstGameSuccess = isFFMMSuccess
            )
        } else {
            GamificationCompletedVO(
                title = resources.getString(R.string.cards_gamification_reward_header_level_1),
                reward = messagesDTO.reward,
                nextStep = messagesDTO.nextStep.orEmpty(),
                button = resources.getString(R.string.cards_gamification_next_missions_button),
                level = (completedLevel - 1).toString(),
                shouldShowFirstGameSuccess = isFFMMSuccess
            )
        }
    }

    /**
     * Copies the three arguments into the VO unchanged, and exampleUrl becomes its url.
     */
    fun getFailedVO(
        failedDays: Int,
        userId: String,
        exampleUrl: String
    ): GamificationFailedVO {
        return GamificationFailedVO(
            failedDays = failedDays,
            userId = userId,
            url = exampleUrl
        )
    }

    /**
     * Null title, subtitle or button label become empty strings, so the VO never holds nulls for
     * them.
     */
    fun getOnboardingVO(gameLevelDto: GamificationMessagesDTO): OnboardingVO {
        return OnboardingVO(
            title = gameLevelDto.title.orEmpty(),
            subtitle = gameLevelDto.subtitle.orEmpty(),
            buttonLabel = gameLevelDto.buttonLabel.orEmpty()
        )
    }

    companion object

}
