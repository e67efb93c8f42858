package br.com.daldadex.iti.prepaid.feat.detail.adapter

import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubItemVO
import br.com.daldadex.iti.prepaid.domain.model.vo.SwitchManageCardV0

/** What the card screen does with a tapped manage-card row or a flipped switch. */
interface ManageCardPrepaidCard {
    fun onItemClick(item: PrepaidHubItemVO)
    fun onSwitchClick(item: SwitchManageCardV0)
}
