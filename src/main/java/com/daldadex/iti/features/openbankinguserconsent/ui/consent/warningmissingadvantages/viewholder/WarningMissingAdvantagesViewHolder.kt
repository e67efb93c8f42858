/*
 * Inflates one list row from its layout and writes a single string into the row's text view.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.features.openbankinguserconsent.R

class WarningMissingAdvantagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up on the first bind rather than at construction, then reused for every later bind of
     * this holder.
     */
    private val closeDescription: AppCompatTextView by lazy {
        view.findViewById<AppCompatTextView>(R.id.tvItemWarningCloseDescription)
    }

    fun bind(text: String) {
        closeDescription.text = text
    }

    companion object {
        fun create(parent: ViewGroup): WarningMissingAdvantagesViewHolder {
            // Passing the parent with attach set to false lets the row use the parent's layout
            // params while leaving attachment to the RecyclerView.
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_warning_missing_advantages,
                    parent,
                    false
                )
            return WarningMissingAdvantagesViewHolder(view)
        }
    }
}
