package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsIdsActionDate
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsRevisionDTO
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon

/**
 * The label fills both the icon and the title, and revisionType becomes the field the row edits.
 */
internal fun MyGoalsRevisionDTO.toIdsActionDate() = MyGoalsIdsActionDate(
    revisionEnum = revisionType,
    item = Icon(
        label = label,
        icon = label,
        subText = description
    ) {
        // Clicks on the icon are ignored
    } as DataItemView,
)
