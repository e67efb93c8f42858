/*
 * Defines a server-driven action that, when executed, renders its child component into a view and
 * shows it inside an IdsActionSheet. execute builds the sheet through createActionSheet, which
 * turns the child into a view using rootView, creates the sheet with that view's context, and then
 * applies the header settings followed by the footer settings. Header, Footer and
 * FooterButtonStyle have private constructors, so their instances come only from companion
 * factories that fix the allowed combinations of flags. Each configured button wraps its action
 * list in a callback that runs it with the rootView and origin captured at creation time, plus a
 * fixed label naming the control.
 */
package com.daldadex.ids.serverdriven.contracts.actions.actionsheet

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.toView

/**
 * header and footer are required, child is the content placed in the sheet body, and analytics is
 * mutable and defaults to null.
 */
class IDSActionSheetAction(
    val header: Header,
    val footer: Footer,
    override val child: ServerDrivenComponent,
    override var analytics: ActionAnalyticsConfig? = null
) : AnalyticsAction, SingleChildComponent {

    /**
     * Builds a new sheet on every call and shows it at once; no reference to the sheet is kept, so
     * each execution produces an independent instance.
     */
    override fun execute(rootView: RootView, origin: View) {
        val actionSheet = createActionSheet(rootView, origin)
        actionSheet.show()
    }

    /**
     * Public so a caller can get a configured sheet without showing it. The sheet's context is
     * taken from the view produced by toView, so the child must be resolved before the sheet can
     * be created.
     */
    fun createActionSheet(rootView: RootView, origin: View): IdsActionSheet {
        val childView = child.toView(rootView)
        val actionSheet = IdsActionSheet(
            childView.context,
            childView
        )

        headerResolver(actionSheet, rootView, origin)
        footerResolver(actionSheet, rootView, origin)

        return actionSheet
    }

    /**
     * Swipe indicator and close-button visibility are always set, while the title, close callback
     * and extra button are applied only when non-null. For example, Header.noAction("Title") sets
     * the title, keeps the swipe indicator and hides the close button without registering a close
     * callback.
     */
    private fun headerResolver(actionSheet: IdsActionSheet, rootView: RootView, origin: View) {
        actionSheet.setShowHeaderSwipe(header.showHeaderSwipe)
        header.headerTitle?.let { actionSheet.setHeaderTitle(it) }
        actionSheet.setShowCloseButton(header.showCloseButton)
        header.closeButtonAction?.let { action ->
            actionSheet.setCloseButtonAction {
                action.executeAll(rootView, origin, "IDSActionSheet_headerCloseActionButton")
            }
        }

        // Only headers built by twoAction carry an actionButton; its icon, optional description
        // and a callback that runs its actions are handed to the sheet.
        header.actionButton?.let { button ->
            actionSheet.setActionButton(
                IdsActionSheet.ActionButton(
                    button.icon,
                    button.description
                ) {
                    button.action.executeAll(rootView, origin, "IDSActionSheet_headerActionButton")
                }
            )
        }
    }

    private fun footerResolver(actionSheet: IdsActionSheet, rootView: RootView, origin: View) {
        actionSheet.setFooterVisible(footer.isFooterVisible)
        actionSheet.setNoDivider(footer.noDivider)
        // fixedButtonStyle is an Int style applied to the fixed button layout; if
        // getFixedButtonLayout returns null, this call and every later layout call are skipped
        // through safe calls.
        footer.fixedButtonStyle?.let { actionSheet.getFixedButtonLayout()?.setIdsStyle(it) }
        // Maps the local enum onto IdsActionSheet.FooterStyle by matching constant names, so Sided
        // selects the sheet constant named Sided; if no constant has that name, Primary is used.
        footer.footerButtonStyle?.let {
            val style = IdsActionSheet.FooterStyle.values().firstOrNull { fs ->
                fs.name == it.footerStyle.name
            } ?: IdsActionSheet.FooterStyle.Primary
            actionSheet.setFooterStyle(style)
        }
        // Primary and secondary text and listeners are both set whatever the footer style. A style
        // built by primary() leaves the secondary text and action null, and secondary() leaves the
        // primary ones null.
        footer.footerButtonStyle?.let { footerButtonStyle ->
            actionSheet.getFixedButtonLayout()?.setPrimaryText(footerButtonStyle.primaryButtonText)
            actionSheet.getFixedButtonLayout()?.primaryButtonOnClickListener = View.OnClickListener {
                footerButtonStyle.primaryButtonAction.executeAll(rootView, origin, "IDSActionSheet_footerPrimaryButton")
            }
            actionSheet.getFixedButtonLayout()?.setSecondaryText(footerButtonStyle.secondaryButtonText)
            actionSheet.getFixedButtonLayout()?.secondaryButtonOnClickListener = View.OnClickListener {
                footerButtonStyle.secondaryButtonAction.executeAll(rootView, origin, "IDSActionSheet_footerSecondaryButton")
            }
        }
    }

    /**
     * icon is an Int passed straight to the sheet, action is the list run on click, and
     * description is optional.
     */
    data class ActionButton(
        val icon: Int,
        val action: List<Action>,
        val description: String? = null
    )

    /**
     * noAction hides the close button, oneAction shows it with an optional close action, and
     * twoAction also adds an action button.
     */
    class Header private constructor(
        val headerTitle: String? = null,
        val showHeaderSwipe: Boolean = true,
        val showCloseButton: Boolean = true,
        val closeButtonAction: List<Action>? = null,
        val actionButton: ActionButton? = null
    ) {
        companion object {
            fun noAction(headerTitle: String, showHeaderSwipe: Boolean = true) = Header(
                showHeaderSwipe = showHeaderSwipe,
                headerTitle = headerTitle,
                showCloseButton = false
            )

            fun oneAction(headerTitle: String? = null, showHeaderSwipe: Boolean = true, closeButtonAction: List<Action>? = null) = Header(
                showHeaderSwipe = showHeaderSwipe,
                headerTitle = headerTitle,
                showCloseButton = true,
                closeButtonAction = closeButtonAction
            )

            fun twoAction(actionButton: ActionButton, headerTitle: String? = null, showHeaderSwipe: Boolean = true, closeButtonAction: List<Action>? = null) = Header(
                showHeaderSwipe = showHeaderSwipe,
                headerTitle = headerTitle,
                showCloseButton = true,
                closeButtonAction = closeButtonAction,
                actionButton = actionButton
            )
        }
    }

    /**
     * noFooter hides the footer and leaves noDivider at true; fixed keeps noDivider true while
     * suspended sets it to false, and both require a FooterButtonStyle.
     */
    class Footer private constructor(
        val isFooterVisible: Boolean = true,
        val noDivider: Boolean = true,
        val footerButtonStyle: FooterButtonStyle? = null,
        val fixedButtonStyle: Int? = null
    ) {
        companion object {
            fun noFooter() = Footer(
                isFooterVisible = false
            )

            fun fixed(footerButtonStyle: FooterButtonStyle, fixedButtonStyle: Int? = null) = Footer(
                isFooterVisible = true,
                noDivider = true,
                footerButtonStyle = footerButtonStyle,
                fixedButtonStyle = fixedButtonStyle
            )

            fun suspended(footerButtonStyle: FooterButtonStyle, fixedButtonStyle: Int? = null) = Footer(
                isFooterVisible = true,
                noDivider = false,
                footerButtonStyle = footerButtonStyle,
                fixedButtonStyle = fixedButtonStyle
            )
        }
    }

    /**
     * footerResolver looks up IdsActionSheet.FooterStyle by these constant names, so renaming a
     * constant here changes which sheet style is chosen.
     */
    enum class FooterStyleEnum {
        Primary,
        Secondary,
        Sided
    }

    /**
     * Each factory fills only the fields its style uses: primary sets the primary text and action,
     * secondary sets the secondary pair, and sided sets both.
     */
    class FooterButtonStyle private constructor(
        val primaryButtonText: String? = null,
        val primaryButtonAction: List<Action>? = null,
        val secondaryButtonText: String? = null,
        val secondaryButtonAction: List<Action>? = null,
        val footerStyle: FooterStyleEnum,
    ) {
        companion object {
            fun primary(primaryButtonText: String, primaryButtonAction: List<Action>) =
                FooterButtonStyle(
                    primaryButtonText = primaryButtonText,
                    primaryButtonAction = primaryButtonAction,
                    footerStyle = FooterStyleEnum.Primary
                )
            fun secondary(secondaryButtonText: String, secondaryButtonAction: List<Action>) =
                FooterButtonStyle(
                    secondaryButtonText = secondaryButtonText,
                    secondaryButtonAction = secondaryButtonAction,
                    footerStyle = FooterStyleEnum.Secondary
                )
            fun sided(
                primaryButtonText: String,
                primaryButtonAction: List<Action>,
                secondaryButtonText: String,
                secondaryButtonAction: List<Action>
            ) = FooterButtonStyle(
                primaryButtonText = primaryButtonText,
                primaryButtonAction = primaryButtonAction,
                secondaryButtonText = secondaryButtonText,
                secondaryButtonAction = secondaryButtonAction,
                footerStyle = FooterStyleEnum.Sided
            )
        }
    }
}
