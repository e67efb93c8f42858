/*
 * Builds and shows an IdsActionSheet from an ActionSheetOptions. show() first fills the lazily
 * inflated content with the description, then wraps that content in a sheet. It then applies the
 * title, header flags, expanded height and footer style, wires the buttons and shows the sheet. A
 * button tap dismisses the sheet and then runs that button's callback, and the sheet's dismiss
 * listener runs onDismissAction when one is set.
 */
package br.com.daldadex.iti.pix.keys.customviews

import android.content.Context
import android.view.LayoutInflater
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.extensions.resolveDimension
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyTouchFeedback
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnDebouncedClickListener
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText

class ActionSheetWrapper(private val context: Context, private val actionSheetOptions: ActionSheetOptions) {

    /**
     * Inflated once with no parent, and setupDescription and setupTitle both look up their views
     * in this same instance.
     */
    private val content by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.pix_my_keys_base_action_sheet_content, null, false)
    }

    /**
     * Decides both whether the footer is shown and whether the description gets extra bottom
     * padding.
     */
    private fun hasButtons() = actionSheetOptions.primaryButton != null || actionSheetOptions.secondaryButton != null

    private fun setupButtons(sheet: IdsActionSheet) {
        if (!hasButtons()) {
            sheet.showFooter(false)
            return
        }

        sheet.showFooter(true)
        // If the sheet returns no fixed button layout, the footer is still shown but no buttons
        // are wired.
        sheet.getFixedButtonLayout()?.let { layout ->
            actionSheetOptions.primaryButton?.let { button ->
                button.setupIdsButton(layout.primaryButton, sheet)
            }

            actionSheetOptions.secondaryButton?.let { button ->
                button.setupIdsButton(layout.secondaryButton, sheet)
            }
        }
    }

    private fun ActionSheetOptions.ActionSheetButton.setupIdsButton(button: IdsMainButton, sheet: IdsActionSheet) {
        button.setText(this.text)
        button.setIcon(null)
        button.setOnDebouncedClickListener {
            // Dismiss comes before the callback, so the callback runs while the sheet is already
            // closing.
            sheet.dismiss()
            clickListener()
        }
        button.applyTouchFeedback()
    }

    private fun setupTitle(sheet: IdsActionSheet) {
        // Default writes to the sheet's own header, Title writes into the content's
        // actionSheetTitle view and is skipped if that view is absent, and None sets nothing.
        when (actionSheetOptions.title) {
            is ActionSheetOptions.ActionSheetTitle.Default -> {
                val title = actionSheetOptions.title
                sheet.setHeaderTitle(title.text)
            }
            is ActionSheetOptions.ActionSheetTitle.Title -> {
                val title = actionSheetOptions.title
                content.findViewById<IdsText>(R.id.actionSheetTitle)?.apply {
                    setText(title.text)
                    applyTouchFeedback()
                }
            }
            ActionSheetOptions.ActionSheetTitle.None -> Unit
        }
    }

    private fun setupDescription() {
        // Unlike the title lookup, this one is not null-safe, so the content layout must contain
        // actionSheetDescription.
        content.findViewById<IdsText>(R.id.actionSheetDescription).apply {
            setText(actionSheetOptions.description)
            // Without footer buttons, extra bottom spacing is added below the description
            layoutParams = if (hasButtons()) {
                layoutParams
            } else {
                // setPadding resolves to the text view, not to the layout params, and only its
                // bottom padding changes.
                layoutParams.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, context.resolveDimension(R.attr.ids_spacing_4x).toInt())
                }
            }

            val style = when (actionSheetOptions.descriptionStyle) {
                ActionSheetOptions.ActionSheetDescriptionStyle.DEFAULT -> R.style.Ids_Text_Body_Body1_Default_Base_Regular
                ActionSheetOptions.ActionSheetDescriptionStyle.TITLE -> R.style.Ids_Text_Title_Default_Base
            }

            setIdsStyle(style)
        }
    }

    private fun getFooterStyle(): com.daldadex.ids.components.IdsActionSheet.FooterStyle {
        // For example, both buttons with isSidedButtons false gives Piled, and only a secondary
        // button gives Secondary. Only a primary button, or no button at all, gives Primary,
        // though with no buttons setupButtons hides the footer.
        val hasTwoButtons = actionSheetOptions.primaryButton != null && actionSheetOptions.secondaryButton != null
        return when {
            hasTwoButtons && !actionSheetOptions.isSidedButtons -> com.daldadex.ids.components.IdsActionSheet.FooterStyle.Piled
            hasTwoButtons && actionSheetOptions.isSidedButtons -> com.daldadex.ids.components.IdsActionSheet.FooterStyle.Sided
            !hasTwoButtons && actionSheetOptions.secondaryButton != null -> com.daldadex.ids.components.IdsActionSheet.FooterStyle.Secondary
            else -> com.daldadex.ids.components.IdsActionSheet.FooterStyle.Primary
        }
    }

    fun show() {
        setupDescription()

        val sheet = IdsActionSheet(context, content)
        setupTitle(sheet)
        sheet.showHeaderSwipe(actionSheetOptions.showHeaderSwipe)
        sheet.setShowCloseButton(actionSheetOptions.showCloseButton)
        sheet.setExpandedHeight(true)
        // The footer style is applied before setupButtons shows or hides the footer and fills in
        // its buttons.
        sheet.setFooterStyle(getFooterStyle())
        setupButtons(sheet)
        sheet.setOnDismissListener {
            actionSheetOptions.onDismissAction?.invoke()
        }
        sheet.show()
    }
}
