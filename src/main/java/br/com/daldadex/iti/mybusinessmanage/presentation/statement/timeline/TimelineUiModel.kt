/*
 * Wraps timeline rows as either a header or a timeline entry, so one paged list can hold both
 * kinds. Each subclass compares and hashes only by the value it wraps. Two wrappers around equal
 * values therefore count as the same row, and a header never equals an entry.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO

sealed class TimelineUiModel {
    class HeaderItem(val header: StatementSaleHeaderVO) : TimelineUiModel() {
        override fun equals(other: Any?): Boolean {
            // Identity is checked first; after that, equality rests only on header, so any object
            // that is not a HeaderItem is unequal.
            return this === other || other is HeaderItem && header == other.header
        }

        override fun hashCode(): Int {
            return header.hashCode()
        }

        override fun toString(): String {
            return "HeaderItem(header=$header)"
        }
    }

    class TimelineItem(val item: StatementTimelineItemVO) : TimelineUiModel() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is TimelineItem && item == other.item
        }

        override fun hashCode(): Int {
            // Hashes the wrapped item alone, which keeps it consistent with equals comparing only
            // item.
            return item .hashCode()
        }

        override fun toString(): String {
            return "TimelineItem(item=$item)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is TimelineUiModel)
            return when (other) {
                is TimelineItem -> (this as? TimelineItem)?.equals(other) ?: false
                is HeaderItem -> (this as? HeaderItem)?.equals(other) ?: false
            }
        return false
    }

    override fun hashCode(): Int {
        return when (this) {
            is TimelineItem -> this.hashCode()
            is HeaderItem -> this.hashCode()
        }
    }

}
