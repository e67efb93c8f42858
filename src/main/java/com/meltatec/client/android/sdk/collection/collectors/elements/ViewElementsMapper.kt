/*
 * Flattens a view hierarchy into a map from each View to a ViewElement that holds its hash, its
 * parent's hash and a depth value.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View
import android.view.ViewGroup
import java.util.HashMap

class ViewElementsMapper {

    /**
     * The depth value is a pre-order counter across the whole tree, not the nesting level. For
     * example, a root at 0 with a leaf A and a group B holding leaf C gives root 0, A 1, B 2 and C
     * 3, and the call returns 4, the next free number.
     */
    private fun mapSubtree(parent: ViewGroup, _baseDepth: Int, elements: HashMap<View, ViewElement>): Int {

        var baseDepth = _baseDepth
        // A view with no parent gets 0 as its parent hash.
        val parentHash = if(parent.parent == null) 0 else parent.parent.hashCode()
        elements[parent] = ViewElement(baseDepth, parent.javaClass.simpleName, parent.hashCode(), parentHash)

        baseDepth++

        for (i in 0 until parent.childCount) {

            val child = parent.getChildAt(i)
            if (child is ViewGroup) {
                // The nested call returns the next free number, so numbering carries on past the
                // whole subtree.
                baseDepth = mapSubtree(child, baseDepth, elements)
            }
            else {
                elements[child] = ViewElement(baseDepth, child.javaClass.simpleName, child.hashCode(), child.parent.hashCode())
                baseDepth++
            }
        }

        return baseDepth
    }

    fun mapViews(root: View, baseDepth: Int): HashMap<View, ViewElement> {

        val elements = HashMap<View, ViewElement>()

        if(root is ViewGroup) {
            mapSubtree(root, baseDepth, elements)
        }
        else {
            val parentHash = if(root.parent == null) 0 else root.parent.hashCode()
            elements[root] = ViewElement(baseDepth, root.javaClass.simpleName, root.hashCode(), parentHash)
        }

        return elements
    }
}
