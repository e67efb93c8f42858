/*
 * Common base for the terms view holders, typed by the TermsViewData subtype each one shows.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.itimania.domain.entity.TermsViewData

abstract class BaseViewHolder<in T : TermsViewData>(itemView: View) :
    RecyclerView.ViewHolder(itemView)
