/*
 * First-in, first-out buffer of CollectionItems that locks on its own monitor and, after every add
 * or limit change, discards the oldest entries beyond maxSize.
 */
package com.meltatec.client.android.sdk.collection

import com.meltatec.client.android.sdk.backend.CollectionItem
import java.util.LinkedList

internal class DataQueue(private var maxSize: Int = 0) {

    private val items = LinkedList<CollectionItem>()

    val itemsInQueue: Collection<CollectionItem> get() = synchronized(this) { items }

    /**
     * Copying and clearing happen under one lock, so an item added by another thread cannot land
     * between them and be lost.
     */
    fun drainItems(): List<CollectionItem> = synchronized(this) {
        val drainedItems = items.toList()
        clear()
        return drainedItems
    }

    // Drops the oldest items while the queue exceeds its max size (0 means unbounded)
    private fun enforceMaxSize() {
        while (maxSize != 0 && size() > maxSize) {
            items.remove()
        }
    }

    fun addItemsInQueue(items: Collection<CollectionItem>) = synchronized(this) {
        this.items.addAll(items)
        // For example, with maxSize 3 and two items queued, adding three more gives five, so the
        // two earlier items are dropped.
        enforceMaxSize()
    }

    fun addItemToQueue(item: CollectionItem): Boolean = synchronized(this) {
        val result = items.add(item)
        enforceMaxSize()
        return result
    }

    /**
     * Lowering the limit trims the queue at once; setting 0 removes the cap.
     */
    fun setMaxSize(maxSize: Int) = synchronized(this) {
        this.maxSize = maxSize
        enforceMaxSize()
    }

    fun isEmpty(): Boolean = synchronized(this) {
        size() == 0
    }

    fun clear() = synchronized(this) { items.clear() }

    val queueMaxSize: Int
        get() = synchronized(this) {
            return maxSize
        }

    fun size(): Int = synchronized(this) {
        return items.size
    }
}
