/*
 * Changes the accessibility node a RecyclerView reports, so its collection info gives zero rows
 * while keeping the column count, hierarchy flag and selection mode.
 */
package com.elrerix.itibanner.accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

class BannerRecyclerViewAccessibilityDelegate(rv: RecyclerView) : RecyclerViewAccessibilityDelegate(rv) {
    override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
        // The base call must run first, because it fills in the collection info that is copied
        // below. When info or its collection info is null, the node stays as the base call built
        // it.
        super.onInitializeAccessibilityNodeInfo(host, info)
        info?.apply {
            collectionInfo?.let { compat ->
                // Rebuilds the collection info with a row count of 0
                setCollectionInfo(
                    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                        0,
                        compat.columnCount,
                        compat.isHierarchical,
                        compat.selectionMode
                    )
                )
            }
        }
    }
}
