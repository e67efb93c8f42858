/*
 * Shows a bottom sheet built from server-supplied data when the action runs. execute inflates the
 * migration layout into a BottomSheetDialog, then fills in a title, a close icon, a ProgressView
 * with the remaining days and progress, and two buttons. Each button runs its own list of actions
 * through executeAll, passing on the same rootView and origin the action received. Icons come from
 * theme token names through getIconFromToken. Views are looked up only after the content view is
 * set, and the dialog is shown last.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions.migration

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.extension.setAccessibility
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.getAttrsIdByName
import com.daldadex.iti.ds.serverdriven.R
import com.daldadex.iti.ds.serverdriven.extensions.getLayoutInflater

@RegisterAction
class MigrationBottomSheetAction(
    private val sheetTitle: String,
    private val icon: String,
    private val remainingDays: String,
    private val progress: Int,
    private val firstButton: MigrationButtonData,
    private val secondButton: MigrationButtonData,
    override var analytics: ActionAnalyticsConfig? = null
) : AnalyticsAction {

    companion object {
        private const val LOCK_ICON_TOKEN = "ids_icon_lock_base"
        private const val CLOSE_ICON_TOKEN = "ids_icon_close_base"
    }

    /**
     * One button's label and the actions handed to executeAll when that button is tapped.
     */
    data class MigrationButtonData(
        val title: String,
        val action: List<Action>
    )

    override fun execute(rootView: RootView, origin: View) {
        val inflater = rootView.getLayoutInflater()
        val dialog = BottomSheetDialog(rootView.context)

        /**
         * With this set, dismissing the dialog slides the sheet down instead of removing it at
         * once.
         */
        dialog.dismissWithAnimation = true

        /**
         * If no inflater is found or inflation yields null, the let block is skipped and the
         * dialog is never shown.
         */
        inflater?.inflate(R.layout.migration_bottom_sheet, null)?.let { view ->
            dialog.setContentView(view)

            val title = dialog.findViewById<IdsText>(R.id.tvBottomSheetTitle)
            title?.apply {
                text = sheetTitle
                // The focus event lets accessibility services move to the title as soon as the
                // sheet opens.
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            val closeIcon = dialog.findViewById<IdsIcon>(R.id.iconClose)
            closeIcon?.let {
                it.setAccessibility(
                    contentDescription = dialog.context.getString(R.string.acs_bottom_sheet_close),
                    role = "android.widget.Button"
                )
                it.setIcon(dialog.context.getIconFromToken(CLOSE_ICON_TOKEN).orEmpty())
                // onBackPressed closes the dialog the same way the system back key does.
                it.setOnClickListener { dialog.onBackPressed() }
            }

            val progressView = dialog.findViewById<ProgressView>(R.id.progressView)
            progressView?.apply {
                // remainingDays must parse as an integer, because toInt throws
                // NumberFormatException otherwise. The parsed count picks the plural form: "1"
                // selects the quantity-one string and "5" the form the locale uses for that count.
                // If the server's icon token resolves to null, the lock token is tried, and an
                // empty string is passed if that also fails.
                setupComponent(
                    topTitle = dialog.context.resources.getQuantityString(R.plurals.bottom_sheet_remaining, remainingDays.toInt()),
                    middleTitle = remainingDays,
                    bottomTitle = dialog.context.resources.getQuantityString(R.plurals.bottom_sheet_days, remainingDays.toInt()),
                    icon = dialog.context.getIconFromToken(icon) ?: dialog.context.getIconFromToken(LOCK_ICON_TOKEN).orEmpty()
                )
                setProgressValue(progress.toFloat())
            }

            val firstBtn = dialog.findViewById<IdsMainButton>(R.id.idsMainButtonChanges)
            firstBtn?.apply {
                text = firstButton.title
                setOnClickListener {
                    // The click does not dismiss the dialog here. It passes executeAll a label
                    // naming this button.
                    firstButton.action.executeAll(rootView, origin, "MigrationBottomSheetAction_firstButton")
                }
            }

            val secondBtn = dialog.findViewById<IdsMainButton>(R.id.idsMainButtonImmediate)
            secondBtn?.apply {
                text = secondButton.title
                setOnClickListener {
                    secondButton.action.executeAll(rootView, origin, "MigrationBottomSheetAction_secondButton")
                }
            }

            dialog.show()
        }
    }

    /**
     * Looks up the theme attribute id for the token name and resolves it to an icon string. The
     * result is nullable, and callers handle null with a fallback token or orEmpty.
     */
    private fun Context.getIconFromToken(token: String): String? {
        return resolveIcon(getAttrsIdByName(token))
    }
}
