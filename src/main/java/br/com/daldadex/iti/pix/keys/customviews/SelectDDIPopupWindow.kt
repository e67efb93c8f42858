/*
 * Shows a focusable dropdown list of OptionDDI entries in a RecyclerView and tracks the current
 * selection. A new pick is reported through onSelectedDDI, and then the popup closes. Opening
 * through showAsDropDown(anchor) first scrolls to the selected entry and then requests
 * accessibility focus on it.
 */
package br.com.daldadex.iti.pix.keys.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.keys.customviews.selectddipopupindow.SelectDDIAdapter
import br.com.daldadex.iti.pix.keys.domain.OptionDDI
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp

class SelectDDIPopupWindow(
    private val context: Context,
    private val list: List<OptionDDI>,
    private var selectedDDI: OptionDDI,
    private val onSelectedDDI: (OptionDDI) -> Unit
) : PopupWindow(context) {

    private val recyclerList by lazy {
        RecyclerView(context)
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * The adapter calls back into onInterceptSelectedDDI rather than onSelectedDDI, so the popup
     * can update its own state and close.
     */
    private val adapter = SelectDDIAdapter(list, selectedDDI, ::onInterceptSelectedDDI)

    init {
        setupRecyclerView()

        isFocusable = true
        width = dp(240)
        height = dp(220)
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = dp(10).toFloat()
    }

    private fun setupRecyclerView() {
        recyclerList.layoutManager = linearLayoutManager

        recyclerList.adapter = adapter

        contentView = recyclerList
    }

    /**
     * Stores the choice, notifies the caller, refreshes the adapter's selection, then dismisses.
     * The stored value is the one the next scrollToSelectedDDI looks up.
     */
    private fun onInterceptSelectedDDI(ddi: OptionDDI) {
        this.selectedDDI = ddi
        onSelectedDDI(selectedDDI)
        adapter.setSelectedDDI(selectedDDI)
        dismiss()
    }

    private fun scrollToSelectedDDI() {
        // indexOf uses OptionDDI equality and returns -1 when the selection is not in list; in
        // that case nothing is scrolled or focused.
        val selectedPos = list.indexOf(selectedDDI)
        if (selectedPos > -1) {
            linearLayoutManager.scrollToPositionWithOffset(selectedPos, 0)

            // Move accessibility focus to the selected option
            recyclerList.post {
                // Posted so it runs after the scroll is applied; if the row is still not attached,
                // findViewByPosition returns null and no event is sent.
                linearLayoutManager.findViewByPosition(selectedPos)?.run {
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                }
            }
        }
    }

    /**
     * Only this single-argument overload scrolls first, and it shifts the popup vertically by
     * dp(-10) relative to the anchor.
     */
    override fun showAsDropDown(anchor: View) {
        scrollToSelectedDDI()
        super.showAsDropDown(anchor, 0, dp(-10))
    }

    companion object
}
