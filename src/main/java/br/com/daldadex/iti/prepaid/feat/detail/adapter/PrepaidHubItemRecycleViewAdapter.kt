/*
 * Binds a fixed list of manage-card rows, choosing a switch layout or a plain layout by row type
 * and wiring the matching callback. Four state values decide how the rows look. Each setter
 * replaces one value and rebinds every row with notifyDataSetChanged, so the setters can be called
 * in any order and the last value wins.
 */
package br.com.daldadex.iti.prepaid.feat.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.domain.model.ManageCardType
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubItemVO
import br.com.daldadex.iti.prepaid.domain.model.vo.SwitchManageCardV0
import br.com.daldadex.iti.prepaid.feat.detail.viewholder.BaseViewHolder
import br.com.daldadex.iti.prepaid.feat.detail.viewholder.HubItemNormalViewHolder
import br.com.daldadex.iti.prepaid.feat.detail.viewholder.HubItemWithSwitchViewHolder

/**
 * The manage-card rows: the block and NFC rows have a switch, the others open their screen. A
 * blocked card shows its block switch on; rows are disabled while the card is not usable.
 */
internal class PrepaidHubItemRecycleViewAdapter(
    private val items: List<PrepaidHubItemVO>,
    private var cardStatus: PrepaidCardStatus,
    private val onItemClicked: (PrepaidHubItemVO) -> Unit,
    private val onSwitchClicked: (SwitchManageCardV0) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Master flag: when false, every row is disabled, including the block row.
     */
    private var allItemsEnabled = true
    private var nfcEnabled = false
    private var prepaidCardEnabled = true

    /**
     * Only BLOCKED matters when binding; any other status binds as not blocked.
     */
    fun setCardStatus(status: PrepaidCardStatus) {
        cardStatus = status
        notifyDataSetChanged()
    }

    fun setAllItemsEnabled(enabled: Boolean) {
        allItemsEnabled = enabled
        notifyDataSetChanged()
    }

    fun setNfcIsEnabled(enabled: Boolean) {
        nfcEnabled = enabled
        notifyDataSetChanged()
    }

    fun setPrepaidCardEnabled(enabled: Boolean) {
        prepaidCardEnabled = enabled
        notifyDataSetChanged()
    }

    /**
     * CARD_BLOCK and NFC rows get the switch layout; NONE gets the plain one.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].type.hasSwitch()) VIEW_TYPE_SWITCH else VIEW_TYPE_NORMAL

    /**
     * The view type decides the callback: switch holders report through onSwitchClicked, and plain
     * holders through onItemClicked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_SWITCH) {
            HubItemWithSwitchViewHolder(inflater.inflate(R.layout.prepaid_item_manage_card_switch, parent, false), onSwitchClicked)
        } else {
            HubItemNormalViewHolder(inflater.inflate(R.layout.prepaid_item_manage_card_normal, parent, false), onItemClicked)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // The block switch stays usable on a blocked card, so the card can be unblocked.
        val enabled = allItemsEnabled && (item.type == ManageCardType.CARD_BLOCK || prepaidCardEnabled)
        // Example: with allItemsEnabled true and prepaidCardEnabled false, the CARD_BLOCK row is
        // enabled while the NFC and plain rows are disabled; with allItemsEnabled false, every row
        // is disabled. The BLOCKED test and nfcEnabled go to every holder.
        holder.bind(item, enabled, cardStatus == PrepaidCardStatus.BLOCKED, nfcEnabled)
    }

    override fun getItemCount(): Int = items.size

    private fun ManageCardType.hasSwitch() = this == ManageCardType.CARD_BLOCK || this == ManageCardType.NFC

    private companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_SWITCH = 1
    }
}
