package br.com.daldadex.iti.reinsertion.util.extensions

import android.app.Activity
import android.view.View
import com.daldadex.ids.components.IdsActionSheet

/** The header and content of an action sheet, and what closing it does. */
data class ActionSheetGeneralData(
    val title: String,
    val content: View,
    val onClose: () -> Unit = {}
)

/** A footer button of an action sheet: its text and what a tap does with the sheet. */
data class ActionSheetFooterData(
    val text: String,
    val onClick: (IdsActionSheet) -> Unit
)

/**
 * Shows an action sheet with the content, a primary button and a secondary one (piled).
 */
fun Activity.showActionSheet(
    generalData: ActionSheetGeneralData,
    primaryButton: ActionSheetFooterData,
    secondaryButton: ActionSheetFooterData
): IdsActionSheet {
    val sheet = IdsActionSheet(this, generalData.content)
    sheet.setTitle(generalData.title)
    sheet.setOnCloseButtonListener { generalData.onClose() }
    sheet.setFooterStyle(IdsActionSheet.FooterStyle.Piled)
    sheet.setFooterVisible(true)
    sheet.show()
    sheet.getFixedButtonLayout()?.apply {
        setPrimaryText(primaryButton.text)
        setSecondaryText(secondaryButton.text)
        setPrimaryButtonOnClickListener { primaryButton.onClick(sheet) }
        setSecondaryButtonOnClickListener { secondaryButton.onClick(sheet) }
    }
    return sheet
}
