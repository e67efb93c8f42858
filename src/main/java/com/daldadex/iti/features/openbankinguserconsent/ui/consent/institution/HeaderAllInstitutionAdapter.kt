/*
 * Supplies a single, fixed header row for a RecyclerView, inflated from
 * item_header_all_institution. When the row is bound, its title view is marked as an accessibility
 * heading. The row never depends on list data or on its position.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.openbankinguserconsent.R

class HeaderAllInstitutionAdapter() :
    RecyclerView.Adapter<HeaderAllInstitutionAdapter.HeaderAllInstitutionViewHolder>() {
    inner class HeaderAllInstitutionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindTitle() {
            // The title is looked up again on every bind, so the heading mark is applied each time
            // the holder is reused.
            itemView.findViewById<View>(R.id.tvChooseAllInstitutionsTitle)
                .setAccessibilityHeading()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HeaderAllInstitutionViewHolder {
        return HeaderAllInstitutionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_header_all_institution,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        // Always exactly one header row, whatever the rest of the list holds.
        return 1
    }

    override fun onBindViewHolder(
        holder: HeaderAllInstitutionViewHolder,
        position: Int,
    ) {
        holder.bindTitle()
    }
}
