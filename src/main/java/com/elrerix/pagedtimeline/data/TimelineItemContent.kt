/*
 * Holds an entry's value and its color, an optional sub-text, strike-through flags for both, and
 * an item-info flag.
 */
package com.elrerix.pagedtimeline.data

data class TimelineItemContent(
        val value: String,
        val valueColor: Int,
        val hasSubTextValue: Boolean,
        val subTextValue: String,
        val isStrikeThroughValue: Boolean,
        val isStrikeThroughSubText: Boolean,
        val hasItemInfo:Boolean
)
