/*
 * Keeps RecyclerView's default accessibility node info but swaps its collection info for one that
 * reports zero rows. The column count, hierarchy flag and selection mode are copied from the
 * original.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.accessibility

import android.view.View

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

class TimelineTrackingRecyclerViewAccessibilityDelegate(recyclerView: RecyclerView) :
    RecyclerViewAccessibilityDelegate(recyclerView) {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // super must run first so there is default collection info to copy. If it leaves none, the
        // method returns and the node is left unchanged.
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Report zero rows so the list is not announced with a row count
        val collectionInfo = info.collectionInfo ?: return
        info.setCollectionInfo(
            AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                0,
                collectionInfo.columnCount,
                collectionInfo.isHierarchical,
                collectionInfo.selectionMode
            )
        )
    }
}
