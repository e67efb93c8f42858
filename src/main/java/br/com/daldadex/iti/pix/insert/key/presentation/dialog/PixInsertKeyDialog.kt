/*
 * Describes the two action sheets the feature can show as a closed set of singleton objects. Each
 * object bundles its layout and string resources, footer style, primary-button icon and whether
 * the fixed button layout starts enabled. PixInsertKeyDialogBuilder reads these values to
 * configure the sheet and switches on the object to pick its height.
 */
package br.com.daldadex.iti.pix.insert.key.presentation.dialog

import br.com.daldadex.iti.pix.insert.R
import com.daldadex.ids.components.IdsActionSheet

sealed class PixInsertKeyDialog(
    val resources: PixInsertKeyDialogResources,
    val footerStyle: IdsActionSheet.FooterStyle,
    val primaryButtonIcon: String?,
    val isFixedButtonLayoutEnabled: Boolean
) {
    /**
     * Starts with its button layout disabled; the builder enables it once a selector item is
     * checked.
     */
    object ChooseKeyTypePixInsertKeyDialog : PixInsertKeyDialog(
        R.layout.pix_insert_key_choose_key_type_dialog.let {
            PixInsertKeyDialogResources(
                layout = it,
                headerTitle = R.string.pix_insert_key_choose_key_type_dialog_header_title,
                primaryButton = R.string.pix_insert_key_choose_key_type_dialog_primary_button,
                secondaryButton = null
            )
        },
        IdsActionSheet.FooterStyle.Primary,
        "", false
    )

    object HelpPixInsertKeyDialog : PixInsertKeyDialog(
        R.layout.pix_insert_key_help_dialog.let {
            PixInsertKeyDialogResources(
                layout = it,
                headerTitle = R.string.pix_insert_key_help_dialog_header_title,
                primaryButton = R.string.pix_insert_key_help_dialog_primary_button,
                secondaryButton = R.string.pix_insert_key_help_dialog_secondary_button
            )
        },
        IdsActionSheet.FooterStyle.Piled,
        null,
        true
    )
}
