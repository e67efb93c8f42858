/*
 * Wraps a DataItemView as an IdsActionDataItem whose equality, hash code and string form all come
 * from that view, so two wrappers around equal views count as equal.
 */
package com.daldadex.iti.cards.gamification.presentation.adapters.viewholder

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

class FooterAction(private val data: DataItemView) : IdsActionDataItem {

    override fun getDataItemView(): DataItemView {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FooterAction) return false
        return getDataItemView() == other.getDataItemView()
    }

    /**
     * Hashes the same view that equals compares, so equal wrappers land in the same bucket of
     * hashed collections.
     */
    override fun hashCode(): Int {
        return getDataItemView().hashCode()
    }

    override fun toString(): String {
        return "FooterAction(data=${getDataItemView()})"
    }

}
