/*
 * Records one view's depth value, class name, own hash and parent hash, as produced by
 * ViewElementsMapper.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

class ViewElement (private val depth: Int,
                   private val className: String,
                   val viewHash: Int,
                   private val parentHash: Int) {

    fun getParentHash(): Int {
        return parentHash
    }

    fun getDepth(): Int {
        return depth
    }

    /**
     * Keeps the text after the last dot, so "a.b.TextView" gives "TextView". A name without a dot
     * gives -1 + 1 = 0 and returns unchanged.
     */
    fun getShortClassName(): String {
        val start = className.lastIndexOf(".")
        return className.subSequence(start + 1, className.length).toString()
    }

}
