/*
 * Shows a mission in a bottom action sheet. It builds a MissionModal from the item and wraps it in
 * an IdsActionSheet with a title, a close button and a drag handle. The primary footer button
 * dismisses the sheet, and touching outside does not. After show, the sheet's height is fitted to
 * its measured parts in a posted task.
 */
@file:JvmName("MissionModalKt")

package com.daldadex.iti.cards.gamification.presentation.component

import android.content.Context
import android.view.View
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationMissionItemVO

internal fun Context.showMissionSheet(item: GamificationMissionItemVO) {
    val customView = MissionModal(this).apply {
        setupMissionModal(item)
    }

    val actionSheet = IdsActionSheet(this, customView)
    actionSheet.setTitle(item.missionModalTitle)
    actionSheet.setShowCloseButton(true)
    actionSheet.setShowDragHandle(true)
    actionSheet.setAllowDismissOnTouchAway(false)
    actionSheet.setFooterVisible(true)
    actionSheet.setFooterStyle(IdsActionSheet.FooterStyle.Primary)
    actionSheet.getFixedButtonLayout()?.primaryButtonAction = View.OnClickListener { dismissSheet(actionSheet, it) }
    actionSheet.getFixedButtonLayout()?.setPrimaryIcon("")
    actionSheet.getFixedButtonLayout()?.setPrimaryText(resources.getString(R.string.cards_gamification_modal_button))
    actionSheet.show()

    // The task is posted so it runs after the layout pass. Before that pass the measured heights
    // read in adjustSheetHeight are still 0.
    customView.post { adjustSheetHeight(actionSheet, customView) }
}

private fun dismissSheet(actionSheet: IdsActionSheet, view: View) {
    actionSheet.dismiss()
}

// Fits the sheet to the footer, the title and the content once they are measured
private fun adjustSheetHeight(actionSheet: IdsActionSheet, contentView: MissionModal) {
    val topHeight = actionSheet.getFixedButtonLayout()?.measuredHeight ?: 0
    val bottom = actionSheet.findViewById<View>(R.id.ids_action_sheet_header)?.measuredHeight ?: 0
    val margin = 30
    // For example, a footer of 150, a header of 120 and content of 600 give a max height of 900.
    actionSheet.setMaxHeight(topHeight + bottom + margin + contentView.measuredHeight)
}
