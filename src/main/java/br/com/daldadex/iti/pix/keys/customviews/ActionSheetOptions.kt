/*
 * Describes one action sheet for ActionSheetWrapper: which title form to use, the description and
 * its style, up to two buttons, the header and close flags, and a dismiss callback.
 */
package br.com.daldadex.iti.pix.keys.customviews

class ActionSheetOptions(
    val title: ActionSheetTitle = ActionSheetTitle.None,
    val description: String? = null,
    val primaryButton: ActionSheetButton? = null,
    val secondaryButton: ActionSheetButton? = null,
    val isSidedButtons: Boolean = false,
    val showHeaderSwipe: Boolean = true,
    val showCloseButton: Boolean = true,
    val onDismissAction: (() -> Unit)? = null,
    val descriptionStyle: ActionSheetDescriptionStyle = ActionSheetDescriptionStyle.DEFAULT,
) {

    enum class ActionSheetDescriptionStyle {
        DEFAULT,
        TITLE,
    }

    sealed class ActionSheetTitle {

        data class Title(val text: String) : ActionSheetTitle()

        data class Default(val text: String) : ActionSheetTitle()

        object None : ActionSheetTitle()
    }

    /**
     * Pairs a button label with the callback that runs after that button dismisses the sheet.
     */
    data class ActionSheetButton(val text: String, val clickListener: () -> Unit)
}
