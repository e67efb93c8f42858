/*
 * Common bind contract for hub row holders: every row receives its item, an enabled flag and both
 * the block and NFC switch states.
 */
package br.com.daldadex.iti.prepaid.feat.detail.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubItemVO

internal abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(
        hubItem: PrepaidHubItemVO,
        enabled: Boolean,
        blockChecked: Boolean,
        nfcChecked: Boolean
    )
}
