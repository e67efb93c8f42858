/*
 * Builds an action sheet whose body is a vertical list of items and whose fixed bottom button runs
 * an optional callback and then dismisses the sheet. createSheet sets the title, the dismissal
 * behaviour and the button on the sheet that buildContent fills. buildContent wraps a RecyclerView
 * fed by IdsSimpleListAdapter in a vertical LinearLayoutCompat. The sheet is returned without
 * being shown, so the caller decides when to display it.
 */
package br.com.daldadex.iti.migration.presentation.commons

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.domain.vo.ButtonVO
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.model.DataItemView

class ActionSheetController(private val context: Context) {

    fun createSheet(
        title: String,
        list: List<DataItemView>,
        button: ButtonVO?,
        onCloseClickListener: () -> Unit,
        onButtonClickListener: (() -> Unit)?
        ): IdsActionSheet {

        return IdsActionSheet(context, buildContent(list)).apply {
            setTitle(title)
            setShowCloseButton(false)
            // The sheet can also close by a tap outside or by back, so the button callback is not
            // guaranteed to run.
            setAllowDismissOnTouchAway(true)
            setCancelable(true)
            setCloseButtonAction { onCloseClickListener() }

            // If the sheet has no fixed button layout, this block is skipped and no button is
            // wired.
            getFixedButtonLayout()?.apply {
                setIdsStyle(R.style.Ids_FixedButtonLayout_Default_Primary_Filled)
                primaryButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // A null button sets null as the primary text.
                setPrimaryText(button?.title)
                primaryButton.setOnClickListener {
                    // With a null callback, a tap only dismisses the sheet.
                    onButtonClickListener?.invoke()
                    dismiss()
                }
            }
        }
    }

    private fun buildContent(list: List<DataItemView>) =
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(RecyclerView(this@ActionSheetController.context, null, 0).apply {
                // WRAP_CONTENT height lets the sheet size itself to the number of list items.
                this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                this.overScrollMode = View.OVER_SCROLL_NEVER
                this.adapter = IdsSimpleListAdapter(list)
            })
        }

}
