/*
 * Base for the consent ticket row holders. The constructor inflates the given layout against the
 * parent without attaching it, leaving attachment to RecyclerView.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consentticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseConsentTicketViewHolder<T>(@LayoutRes private val resLayout: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(
                resLayout,
                parent,
                false
            )
    )
