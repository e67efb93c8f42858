/*
 * Binds a plain hub row that shows its icon and title and, when enabled, a colored arrow and a
 * click that hands the item back to the caller.
 */
package br.com.daldadex.iti.prepaid.feat.detail.viewholder

import android.view.View

import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubItemVO

internal class HubItemNormalViewHolder(
    itemView: View,
    private val onItemClicked: (PrepaidHubItemVO) -> Unit
) : BaseViewHolder(itemView) {

    override fun bind(
        hubItem: PrepaidHubItemVO,
        enabled: Boolean,
        blockChecked: Boolean,
        nfcChecked: Boolean
    ) = with(itemView) {
        isEnabled = enabled
        if (enabled) {
            itemView.applyItemState(hubItem, showArrow = true, color = SwitchStateColor.ENABLE)
            setOnClickListener { onItemClicked(hubItem) }
        } else {
            // Passing null leaves the view clickable on Android, so clickability is turned off
            // explicitly as well.
            itemView.applyStateColors(hubItem, color = SwitchStateColor.DISABLE)
            setOnClickListener(null)
            isClickable = false
        }
        setDescription(hubItem.title)
    }
}
