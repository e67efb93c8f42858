/*
 * Builds and shows an action sheet whose body is a MissionModal filled from the item. The footer's
 * primary button either opens an add-money deep link or closes the sheet, depending on the item's
 * status, mission type and progress. Once the sheet is shown, accessibility focus moves to the
 * header title. After the content has been laid out, the sheet height is set from the measured
 * parts.
 */
package com.daldadex.iti.cards.concession.presentation.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.extension.setPrimaryButtonCentered
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.domain.model.type.MissionType
import com.daldadex.iti.cards.concession.presentation.vo.GamificationMissionItemVO

/**
 * Extension function to show the modal.
 */
fun Context.showMissionModal(item: GamificationMissionItemVO) {
    val modal = MissionModal(this)
    modal.setupMissionModal(item)

    val actionSheet = IdsActionSheet(this, modal).apply {
        setHeaderTitle(item.missionModalTitle)
        setShowCloseButton(true)
        setFooterVisible(true)
        setNoDivider(true)
        setPrimaryButtonCentered(true)
        setFooterStyle(IdsActionSheet.FooterStyle.Primary)

        // Add money is offered only when gameStatus is PROGRESS, a progress subtitle exists, the
        // type is ACCOUNT_BALANCE and the percentage is not exactly 100f. For example,
        // ACCOUNT_BALANCE at 100f gets the close button. This checks gameStatus, while the modal's
        // tag uses achievementStatus.
        if (item.gameStatus == AchievementStatusType.PROGRESS &&
            !item.missionDetailsProgressSubtitle.isNullOrEmpty() &&
            item.missionType == MissionType.ACCOUNT_BALANCE &&
            item.missionDetailsPercentageValue != 100f
        ) {
            getFooterLayout()?.let {
                it.primaryButtonOnClickListener = View.OnClickListener { view -> onAddMoneyClick(this, view) }
                it.setPrimaryIcon("")
                it.setPrimaryText(this@showMissionModal.resources.getString(R.string.cards_gamification_modal_add_money_button))
            }
        } else {
            getFooterLayout()?.let {
                it.primaryButtonOnClickListener = View.OnClickListener { view -> onCloseClick(this, view) }
                it.setPrimaryIcon("")
                it.setPrimaryText(this@showMissionModal.resources.getString(R.string.cards_gamification_modal_button))
            }
        }

        show()
        // Posted so the focus event fires after the shown sheet has been laid out, which lets
        // screen readers start on the title.
        findViewById<View>(R.id.header_title)?.let { title ->
            title.post { title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) }
        }
    }

    // Posted because measured heights are zero until the first layout pass.
    modal.post {
        adjustSheetHeight(actionSheet, modal)
    }
}

private fun onAddMoneyClick(actionSheet: IdsActionSheet, view: View) {
    val context = actionSheet.context
    val intent = Intent(Intent.ACTION_VIEW)
    // Starts an implicit ACTION_VIEW intent and leaves the sheet open.
    intent.data = Uri.parse("iti://adicionardinheirotransferencia")
    context.startActivity(intent)
}

private fun onCloseClick(actionSheet: IdsActionSheet, view: View) {
    actionSheet.dismiss()
}

/**
 * Adds the footer, title block, a fixed margin of 30 and the content heights, so 200 + 150 + 30 +
 * 600 gives 980. A missing footer or title view counts as 0.
 */
private fun adjustSheetHeight(actionSheet: IdsActionSheet, contentView: MissionModal) {
    val footerHeight = actionSheet.getFooterLayout()?.measuredHeight ?: 0
    val fixedHeight = actionSheet.findViewById<View>(R.id.included_title_sheet)?.measuredHeight ?: 0
    val margin = 30
    val totalHeight = footerHeight + fixedHeight + margin + contentView.measuredHeight
    actionSheet.setSheetHeight(totalHeight)
}
