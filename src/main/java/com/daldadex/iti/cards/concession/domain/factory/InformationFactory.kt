/*
 * Builds the fixed list of items for the gamification concession information screen from three
 * string arrays read once at construction. The list is made of three sections in a fixed order:
 * general rules, what must be complied with, and statuses. Each section starts with an icon title,
 * followed by text items taken from the arrays by position. The arrays therefore need at least
 * seven, six and three entries. If the general rules array has fewer than four, construction
 * fails; otherwise a short array fails when the items are built.
 */
package com.daldadex.iti.cards.concession.domain.factory

import android.content.res.Resources
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemDescription
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemDotDescription
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemIconTitle
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemInformativeTag
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemSubtitleDescription
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionInformationItemVO
import com.daldadex.iti.cards.concession.presentation.vo.StyleTextMissionItemVO

class InformationFactory(private val resources: Resources) {

    /**
     * Property initializers run in declaration order, and generalRuleBullets below reads this
     * array, so it must stay declared first.
     */
    private val generalRules: Array<String> =
        resources.getStringArray(R.array.gamification_concession_information_general_rules)
    private val needToComply: Array<String> =
        resources.getStringArray(R.array.gamification_concession_information_you_need_to_comply)
    private val statusStrings: Array<String> =
        resources.getStringArray(R.array.gamification_concession_information_status)

    /**
     * Entries 1 to 3 form the bullet list. Entry 0 comes before it and entries 4 to 6 come after
     * it as plain descriptions.
     */
    private val generalRuleBullets = listOf(
        generalRules[1],
        generalRules[2],
        generalRules[3]
    )

    /**
     * The order of concatenation is the display order of the sections.
     */
    fun buildInformationItems(): List<GamificationConcessionInformationItemVO> =
        buildGeneralRulesItems() +
            buildNeedToComplyItems() +
            buildStatusItems()

    private fun buildGeneralRulesItems(): List<GamificationConcessionInformationItemVO> {
        return listOf(
            ConcessionItemIconTitle(
                R.attr.ids_icon_newspaper_base,
                resources.getString(R.string.gamification_concession_information_general_rules)
            ),
            ConcessionItemDescription(generalRules[0]),
            ConcessionItemDotDescription(generalRuleBullets),
            ConcessionItemDescription(generalRules[4]),
            ConcessionItemDescription(generalRules[5]),
            ConcessionItemDescription(generalRules[6])
        )
    }

    /**
     * Entries 0–1 and 4–5 are used as subtitle and description pairs, while 2 and 3 stand alone.
     */
    private fun buildNeedToComplyItems(): List<GamificationConcessionInformationItemVO> {
        return listOf(
            ConcessionItemIconTitle(
                R.attr.ids_icon_target_base,
                resources.getString(R.string.gamification_concession_information_need_to_comply_title)
            ),
            ConcessionItemSubtitleDescription(needToComply[0], needToComply[1]),
            ConcessionItemDescription(needToComply[2]),
            ConcessionItemDescription(needToComply[3]),
            ConcessionItemSubtitleDescription(needToComply[4], needToComply[5])
        )
    }

    /**
     * Tag labels are literal text, and the descriptions come from statusStrings by position: index
     * 0 describes PROGRESS, 1 SUCCESS and 2 FAILED. The flags follow buildStatusText in
     * GamificationConcessionFactory: true for progress and success, false for failed.
     */
    private fun buildStatusItems(): List<GamificationConcessionInformationItemVO> {
        return listOf(
            ConcessionItemIconTitle(
                R.attr.ids_icon_windowRestore_base,
                resources.getString(R.string.gamification_concession_information_status_title)
            ),
            ConcessionItemInformativeTag(
                StyleTextMissionItemVO(true, "em progresso"),
                statusStrings[0],
                AchievementStatusType.PROGRESS
            ),
            ConcessionItemInformativeTag(
                StyleTextMissionItemVO(true, "completa"),
                statusStrings[1],
                AchievementStatusType.SUCCESS
            ),
            ConcessionItemInformativeTag(
                StyleTextMissionItemVO(false, "expirada"),
                statusStrings[2],
                AchievementStatusType.FAILED
            )
        )
    }
}
