/*
 * Assembles an IdsActionSheet from a PixInsertKeyDialog description. Callers set an optional
 * watcher and item-checked listener with the chainable setters, then call build. build inflates
 * and measures the content, configures the header and footer, wires the button and dismiss
 * callbacks, fills the selector list and finally sets the sheet height. The dialog and contentView
 * fields are lateinit and are written by createDialog, so every later step depends on that step
 * running first.
 */
package br.com.daldadex.iti.pix.insert.key.presentation.dialog

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import br.com.daldadex.iti.pix.insert.R
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.selectorList.IdsSelectorList

class PixInsertKeyDialogBuilder {

    /**
     * Set in createDialog; reading it before build reaches that step throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: IdsActionSheet
    private var watcher: PixInsertKeyDialogWatcher? = null
    private var itemCheckedListener: OnItemCheckedChangeListener? = null
    private lateinit var contentView: View

    fun setWatcher(watcher: PixInsertKeyDialogWatcher) = apply { this.watcher = watcher }

    fun setItemCheckedListener(listener: OnItemCheckedChangeListener) = apply {
        this.itemCheckedListener = listener
    }

    /**
     * Call the setters before build, because the watcher and listener are captured while building;
     * later setter calls don't affect a sheet that is already built.
     */
    fun build(context: Context, pixInsertKeyDialog: PixInsertKeyDialog): IdsActionSheet {
        createDialog(context, pixInsertKeyDialog)
        attachButtonListeners()
        addSelectorItems(context)
        adjustSheetHeight(context, pixInsertKeyDialog)
        return dialog
    }

    private fun createDialog(context: Context, pixInsertKeyDialog: PixInsertKeyDialog) {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(pixInsertKeyDialog.resources.layout, null).apply {
            // Measuring with unspecified specs gives the content's natural measuredHeight, which
            // adjustSheetHeight adds to the sheet height.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }

        dialog = IdsActionSheet(context, contentView).apply {
            setDraggable(false)
            showHeader(true)
            setFooterVisible(true)
            setShowCloseButton(true)
            setFooterStyle(pixInsertKeyDialog.footerStyle)
            setHeaderTitle(context.getString(pixInsertKeyDialog.resources.headerTitle))
            // Every fixed-button call here is null-safe, so a sheet without that layout simply
            // skips these settings.
            getFixedButtonLayout()?.isEnabled = pixInsertKeyDialog.isFixedButtonLayoutEnabled
            getFixedButtonLayout()?.setPrimaryText(context.getString(pixInsertKeyDialog.resources.primaryButton))
            getFixedButtonLayout()?.primaryButton?.setIcon(pixInsertKeyDialog.primaryButtonIcon)
            // The secondary label is set only for dialogs that define one, such as the help
            // dialog.
            pixInsertKeyDialog.resources.secondaryButton?.let { resId ->
                getFixedButtonLayout()?.setSecondaryText(context.getString(resId))
            }
        }
    }

    private fun attachButtonListeners() {
        // Without a watcher, no button or dismiss listeners are attached.
        val localWatcher = watcher ?: return
        dialog.apply {
            // The watcher is notified before the sheet is dismissed.
            getFixedButtonLayout()?.setPrimaryButtonOnClickListener {
                localWatcher.onPrimaryClick()
                dismiss()
            }
            getFixedButtonLayout()?.setSecondaryButtonOnClickListener {
                localWatcher.onSecondaryClick()
                dismiss()
            }
            setOnDismissListener {
                localWatcher.onDismiss()
            }
        }
    }

    private fun addSelectorItems(context: Context) {
        // Only layouts that contain selector_list get items; otherwise the lookup yields null and
        // this step is skipped.
        dialog.findViewById<IdsSelectorList>(R.id.selector_list)?.apply {
            // Items are added in this order, so with an initially empty list, position 0 is CPF
            // and position 1 is phone.
            addItem(
                IdsSelectorList.SelectorItemData(
                    checked = false,
                    label = context.getString(R.string.pix_insert_key_insert_key_CPF)
                )
            )
            addItem(
                IdsSelectorList.SelectorItemData(
                    checked = false,
                    label = context.getString(R.string.pix_insert_key_insert_key_phone)
                )
            )
            // Checking any item enables the footer buttons and then reports the position. Without
            // a listener, checking neither enables the button nor reports anything.
            itemCheckedListener?.let { listener ->
                setOnItemCheckedChangeListener { position, _ ->
                    dialog.getFixedButtonLayout()?.isEnabled = true
                    listener.onItemChecked(position)
                }
            }
        }
    }

    private fun adjustSheetHeight(context: Context, pixInsertKeyDialog: PixInsertKeyDialog) {
        // Heights change only on screens with density above 3; elsewhere the sheet keeps its
        // default height.
        when (pixInsertKeyDialog) {
            PixInsertKeyDialog.ChooseKeyTypePixInsertKeyDialog -> {
                if (context.isHighDensity()) {
                    // For example, on a 2400 px tall screen with content measured at 300 px, the
                    // sheet gets 1200 + 300 = 1500 px.
                    dialog.setSheetHeight(50.percentOfScreenHeight() + contentView.measuredHeight)
                }
            }

            PixInsertKeyDialog.HelpPixInsertKeyDialog -> {
                if (context.isHighDensity()) {
                    dialog.setSheetHeight(55.percentOfScreenHeight() + contentView.measuredHeight)
                    // The label's line count is only known after layout; a wrapped label needs a taller sheet
                    contentView.post {
                        // This runs after layout, so the 60 percent height replaces the 55 percent
                        // height set just above.
                        val label = contentView.findViewById<IdsText>(R.id.label_contacts_recent)
                        if (label.lineCount >= 2) {
                            dialog.setSheetHeight(60.percentOfScreenHeight() + contentView.measuredHeight)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the system display metrics, and integer division truncates: 55 percent of 2401 px gives
     * 132055 / 100 = 1320.
     */
    private fun Int.percentOfScreenHeight(): Int =
        Resources.getSystem().displayMetrics.heightPixels * this / 100

    /**
     * The comparison is strict, so a density of exactly 3.0 is not counted as high.
     */
    private fun Context.isHighDensity(): Boolean =
        resources.displayMetrics.density > 3f

    /**
     * Receives only the checked item's position; the builder drops the second callback argument.
     */
    interface OnItemCheckedChangeListener {
        fun onItemChecked(position: Int)
    }

    companion object
}
