/*
 * Copies a DataAction into a new one for display, replacing the subtitle, visibility and particle
 * flag only when the given value is non-null.
 */
package br.com.daldadex.iti.salesimulator.extensions

import br.com.daldadex.iti.salesimulator.domain.model.DataAction
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.None

internal fun DataAction.toIdsActionDataItem(
    subtitle: String?,
    visible: Boolean?,
    hideParticles: Boolean?
): IdsActionDataItem =
    DataAction(
        item = None(
            label = item.label,
            subtitle = subtitle ?: item.subtitle,
            enabled = item.enabled,
            hideParticles = hideParticles ?: item.hideParticles,
            right = item.right
        ),
        items = items,
        title = title,
        position = position,
        description = description,
        isVisible = visible ?: isVisible,
        itemType = itemType
    )
