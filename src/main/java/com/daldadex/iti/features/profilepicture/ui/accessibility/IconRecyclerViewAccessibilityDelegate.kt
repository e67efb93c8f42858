package com.daldadex.iti.features.profilepicture.ui.accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

/**
 * RecyclerView accessibility delegate that reports the collection info of the
 * icon list with its row count set to 0.
 *
 * @param rv The RecyclerView instance to provide accessibility for
 */
internal class IconRecyclerViewAccessibilityDelegate(
    rv: RecyclerView
) : RecyclerViewAccessibilityDelegate(rv) {

    /**
     * Initializes accessibility node info for the RecyclerView and replaces
     * its collection information.
     *
     * @param host The View hosting the accessibility info
     * @param info The AccessibilityNodeInfoCompat to be initialized
     */
    override fun onInitializeAccessibilityNodeInfo(
        host: android.view.View,
        info: AccessibilityNodeInfoCompat
    ) {
        // The base call runs first because it fills in the collection info that the block below
        // reads and rebuilds.
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Keep the existing collection information, but with no row count
        info.collectionInfo?.let {
            // Only the row count is forced to 0. Column count, hierarchy and selection mode are
            // copied from what the base call set. If no collection info was set, nothing is
            // replaced.
            info.setCollectionInfo(
                AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                    0, // rowCount
                    it.columnCount,
                    it.isHierarchical,
                    it.selectionMode
                )
            )
        }
    }
}
