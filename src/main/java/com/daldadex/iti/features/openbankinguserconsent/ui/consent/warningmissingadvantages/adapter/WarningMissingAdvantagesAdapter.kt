/*
 * Shows a list of strings in a RecyclerView, one row per string; each row is inflated by the view
 * holder's create and filled by its bind.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.viewholder.WarningMissingAdvantagesViewHolder

class WarningMissingAdvantagesAdapter : RecyclerView.Adapter<WarningMissingAdvantagesViewHolder>() {

    private val items: MutableList<String> = ArrayList()

    override fun onBindViewHolder(holder: WarningMissingAdvantagesViewHolder, position: Int) {
        holder.bind(text = items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarningMissingAdvantagesViewHolder {
        return WarningMissingAdvantagesViewHolder.create(parent = parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each string twice; the
     * full-data notification makes every visible row rebind, even when the list is empty.
     */
    fun addItems(listDescription: List<String>) {
        items.addAll(listDescription)
        notifyDataSetChanged()
    }
}
