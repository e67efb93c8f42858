package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsIdsActionDate
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsRevisionDTO
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon

/**
 * The label fills both the icon and the title, and revisionType becomes the rescue reason id.
 */
internal fun MyGoalsRevisionDTO.toIdsActionDaaItem() = MyGoalsIdsActionDate(
    rescueReasonId = revisionType,
    item = Icon(
        icon = label,
        title = label,
        subTitle = description,
        isSelected = isSelected
    ) {
        // Clicks on the icon are ignored
    } as DataItemView,
)
