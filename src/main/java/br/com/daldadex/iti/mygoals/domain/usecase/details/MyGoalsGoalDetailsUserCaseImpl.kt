package br.com.daldadex.iti.mygoals.domain.usecase.details

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter.DetailAdapterType
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter.DetailsAdapterModel
import com.daldadex.ids.components.extension.resolveColor
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.model.Icon

/**
 * Builds fixed option rows; icon colors are resolved from the theme when each icon is configured,
 * so they follow that view's context.
 */
class MyGoalsGoalDetailsUserCaseImpl : MyGoalsGoalDetailsUserCase {

    /**
     * Rows render in list order: edit, rescue, then delete. Only the last sets showDivider = false
     * so no divider follows the final row; keep that flag on whichever entry ends the list.
     */
    override fun getDetailGoalOptions(): List<DetailsAdapterModel> {
        return listOf(
            DetailsAdapterModel(
                typeAdapter = DetailAdapterType.EDIT,
                model = Icon(
                    text = DetailAdapterType.EDIT.typeName,
                    contentDescription = DetailAdapterType.EDIT.typeName,
                    onConfigureIcon = {
                        it.icon = R.string.iti_icon_itaufonts_educacao_uso_consc
                        it.iconColor = it.context.resolveColor(R.attr.ids_color_action_primary_base)
                    })
            ),
            DetailsAdapterModel(
                typeAdapter = DetailAdapterType.RESCUE,
                model = Icon(
                    text = DetailAdapterType.RESCUE.typeName,
                    contentDescription = DetailAdapterType.RESCUE.typeName,
                    onConfigureIcon = {
                        it.icon = R.string.itimalia_icon_pay_now
                        it.iconColor = it.context.resolveColor(R.attr.ids_color_action_primary_base)
                    })
            ),
            DetailsAdapterModel(
                typeAdapter = DetailAdapterType.DELETE,
                model = Icon(
                    text = DetailAdapterType.DELETE.typeName,
                    showDivider = false,
                    contentDescription = DetailAdapterType.DELETE.typeName,
                    onConfigureIcon = {
                        it.icon = R.string.itimalia_icon_delete
                        it.iconColor = it.context.resolveColor(R.attr.ids_color_action_primary_base)
                    })
            ),
        )
    }

    /**
     * A single row, so showDivider is false. Its icon comes from a theme attribute via
     * resolveIcon, unlike the resource constants used by the other options.
     */
    override fun getSchedulerOptions(schedulerSubtitle: String): List<DetailsAdapterModel> {
        return listOf(
            DetailsAdapterModel(
                typeAdapter = DetailAdapterType.SCHEDULER,
                model = Icon(
                    text = schedulerSubtitle,
                    showDivider = false,
                    contentDescription = schedulerSubtitle,
                    onConfigureIcon = {
                        it.icon =
                            it.context.resolveIcon(R.attr.ids_icon_calendarMonth_base)
                        it.iconColor = it.context.resolveColor(R.attr.ids_color_action_primary_base)
                    })
            )
        )
    }
}
