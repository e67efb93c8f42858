/*
 * Sets the one bind contract StepsAdapter relies on: each holder gets one LpsBannerVO and two
 * optional callbacks on every bind.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(vo: LpsBannerVO, onActionClick: ((regulamento: String) -> Unit)?, onCopy: ((title: String, value: String) -> Unit)?)
}
