/*
 * A horizontal strip of selected items whose own list of items is kept in step with the adapter on
 * every add, set, remove and clear, refreshing the view's content description each time. When an
 * institution is removed, its id and title are saved first, then the item is dropped and a removal
 * message is announced. After accessibility focus clears, the view waits roughly as long as that
 * message takes to read, then calls the change listener and forgets the saved institution.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.core.extensions.doOnRequestSendAccessibilityEvent
import com.daldadex.iti.core.extensions.getFormattedText
import com.daldadex.iti.core.extensions.getIsScreenReaderActive
import com.daldadex.iti.core.extensions.getText
import com.elrerix.core.extensions.isNotNullOrEmpty

import com.daldadex.iti.features.openbankinguserconsent.R

class SelectedItemsView constructor(
    viewContext: Context,
    attrs: AttributeSet?,
) : FrameLayout(viewContext, attrs) {

    private val selectedItems = mutableListOf<SelectedItemComponent>()
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.selecteditemsList) }
    private val itemsAdapter: SelectedItemsAdapter by lazy {
        // Being lazy, the adapter reads showRemoveButton on first use, which is setupRecyclerView
        // in init, after the styled attribute has been read.
        SelectedItemsAdapter(showRemoveButton) {}
    }
    /**
     * Set by removeInstitution and cleared after the delayed notification is posted.
     */
    private var removedInstitution: InstitutionToRemove? = null

    private var showRemoveButton: Boolean = true
    private var changeListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(viewContext).inflate(R.layout.selecteditems_view, this, true)

        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.SelectedItemsView,
            )
        // This must run before setupRecyclerView so the lazy adapter sees the attribute value
        // rather than the default true.
        showRemoveButton = typedArray.getBoolean(R.styleable.SelectedItemsView_showRemoveButton, true)
        typedArray.recycle()

        setupRecyclerView()

        // Once accessibility focus leaves after a removal, wait for the announcement to be read before notifying
        (rootView as android.view.ViewGroup).doOnRequestSendAccessibilityEvent { _, _, event ->
            if (context?.getIsScreenReaderActive() != false) {
                when (event.eventType) {
                    AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED -> {
                        if (shouldSkipAnnouncement()) return@doOnRequestSendAccessibilityEvent
                        // The delay is read here before clearRemovedInstitution nulls the title
                        // that getAnnouncementDuration measures.
                        postDelayed(::notifyChanged, getAnnouncementDuration())
                        clearRemovedInstitution()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        with(recyclerView) {
            adapter = itemsAdapter
            layoutManager =
                object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView,
                        state: RecyclerView.State,
                        position: Int,
                    ) {
                        object : LinearSmoothScroller(context) {
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float =
                                displayMetrics?.run { 600f / this.densityDpi } ?: super.calculateSpeedPerPixel(displayMetrics)
                        }.apply {
                            targetPosition = position
                        }.also {
                            startSmoothScroll(it)
                        }
                    }
                }
            addItemDecoration(SelectedItemDecoration(resources.getDimension(R.dimen.selecteditems_items_gap)))
        }
    }

    private fun updateContentDescription() {
        contentDescription =
            if (selectedItems.isNotEmpty()) {
                // The count picks the plural form and is also a format argument, followed by the
                // titles joined with ", ", so two items give "A, B".
                context.resources.getQuantityString(
                    R.plurals.financial_institution_selection_accessibility,
                    selectedItems.size,
                    selectedItems.size,
                    selectedItems.joinToString { it.title },
                )
            } else {
                getText(R.string.financial_institution_selection_empty)
            }
    }

    /**
     * Returns true only when the id was new and the item was added, and false for a duplicate id.
     */
    fun addItem(item: SelectedItemComponent): Boolean {
        val notContains = !containsItemId(item.itemId)

        if (notContains) {
            selectedItems.add(item)
            itemsAdapter.addItem(item)
            updateContentDescription()
        }

        return notContains
    }

    fun setItems(itemComponents: List<SelectedItemComponent>) {
        // distinctBy keeps the first item for each id, and the filter drops ids already shown, so
        // repeated calls never duplicate items.
        val itemToAdd =
            itemComponents
                .distinctBy { it.itemId }
                .filter { !containsItemId(it.itemId) }

        selectedItems.addAll(itemToAdd)
        itemsAdapter.addItems(itemToAdd)
        updateContentDescription()
    }

    fun removeItemById(itemId: String) {
        selectedItems.removeAll { it.itemId == itemId }
        itemsAdapter.removeItemById(itemId)
        updateContentDescription()
    }

    fun removeInstitution(itemId: String) {
        // The title is looked up before removal, because getTitleById only finds items still in
        // the list.
        setRemovedInstitution(itemId)
        removeItemById(itemId)
        announceRemoval()
    }

    fun clearItems() {
        selectedItems.clear()
        itemsAdapter.clearItems()
        updateContentDescription()
    }

    private fun announceRemoval() {
        rootView.announceForAccessibility(
            rootView.getFormattedText(R.string.accessibility_info_removed_institution, removedInstitution?.title),
        )
    }

    private fun setRemovedInstitution(institutionId: String) {
        removedInstitution =
            InstitutionToRemove(
                institutionId = institutionId,
                title = getTitleById(institutionId),
            )
    }

    private fun shouldSkipAnnouncement(): Boolean =
        if (removedInstitution == null || removedInstitution?.institutionId.isNullOrEmpty()) {
            // With nothing saved, the focus-cleared handler posts no notification.
            true
        } else {
            // If the removed id is still present, the removal did not take effect, so the
            // announcement and notification are skipped.
            selectedItems.filter { it.itemId == removedInstitution?.institutionId }.isNotNullOrEmpty()
        }

    /**
     * Returns an empty title when no item has the id.
     */
    private fun getTitleById(it: String): String = selectedItems.filter { item -> item.itemId == it }.firstOrNull()?.title ?: ""

    fun setOnChangeListener(
        func: () -> Unit,
    ) {
        this.changeListener = func
    }

    private fun notifyChanged() {
        changeListener?.invoke()
    }

    /**
     * Returns a snapshot, so callers cannot change the internal list.
     */
    fun getSelectedItems() = selectedItems.toList()

    private fun containsItemId(itemId: String) = selectedItems.any { it.itemId == itemId }

    fun setOnItemClickListener(onRemoveClicked: (SelectedItemComponent) -> Unit) {
        itemsAdapter.onItemClicked = onRemoveClicked
    }

    fun setOnSelectedItemsChanged(onSelectedItemsChanged: (List<SelectedItemComponent>) -> Unit) {
        itemsAdapter.setOnChangedItem {
            // This passes the live internal list rather than a copy like getSelectedItems.
            onSelectedItemsChanged(selectedItems)
        }
    }

    private fun getAnnouncementDuration(): Long {
        val announcement =
            getFormattedText(
                R.string.accessibility_info_removed_institution,
                removedInstitution?.title,
            )

        // Allows 60 ms per character, so a 40-character message delays the change listener by 2400
        // ms.
        return scaleDuration(announcement.length, 60)
    }

    private fun clearRemovedInstitution() {
        removedInstitution = null
    }

    private fun scaleDuration(
        length: Int,
        scale: Long,
    ) = length * scale

    /**
     * Keeps the id and title from before the removal, so both the announcement and the skip check
     * can use them after the item is gone.
     */
    private class InstitutionToRemove(
        val institutionId: String,
        val title: String,
    )

    companion object
}
