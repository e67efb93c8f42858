/*
 * Supplies a single, fixed header row for a RecyclerView, inflated from
 * item_header_main_institution. Binding marks its title view as an accessibility heading. It has
 * the same structure as the all-institutions header and differs only in its layout and title id.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.openbankinguserconsent.R

class HeaderMainInstitutionAdapter() :
    RecyclerView.Adapter<HeaderMainInstitutionAdapter.HeaderMainInstitutionViewHolder>() {
    inner class HeaderMainInstitutionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindTitle() {
            // The title is found again on each bind, so a reused holder still gets the heading
            // mark.
            itemView.findViewById<View>(R.id.tvChooseInstitutionTitle).setAccessibilityHeading()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HeaderMainInstitutionViewHolder {
        return HeaderMainInstitutionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_header_main_institution,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        // The count is fixed at one, so this adapter always shows a single row.
        return 1
    }

    override fun onBindViewHolder(
        holder: HeaderMainInstitutionViewHolder,
        position: Int,
    ) {
        holder.bindTitle()
    }
}
