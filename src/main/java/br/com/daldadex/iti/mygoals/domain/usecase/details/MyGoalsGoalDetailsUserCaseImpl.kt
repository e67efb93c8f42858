/*
 * Builds fixed DetailsAdapterModel lists for goal details: three action rows (edit, rescue,
 * delete) and a single scheduler row. Each row pairs a DetailAdapterType with an Icon model. That
 * model's onBinding lambda sets the icon and tints it with the primary action color, resolved from
 * the bound view's own context when binding happens, so the tint follows that view's theme.
 * Nothing is cached and the class holds no state, so every call builds new lists and lambdas.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.details

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter.DetailAdapterType
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter.DetailsAdapterModel
import com.daldadex.ids.components.extension.resolveColor
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.model.Icon

class MyGoalsGoalDetailsUserCaseImpl : MyGoalsGoalDetailsUserCase {

    /**
     * Rows render in list order: edit, rescue, then delete. Only the last sets dividerVisible = false
     * so no divider follows the final row; keep that flag on whichever entry ends the list.
     */
    override fun getDetailGoalOptions(): List<DetailsAdapterModel> {
        // Each action row uses its type's typeName as both label and a11yHint. The visible text
        // and the spoken hint therefore always match, and a change to typeName changes both.
        return listOf(
            DetailsAdapterModel(
                type = DetailAdapterType.EDIT,
                data = Icon(
                    label = DetailAdapterType.EDIT.typeName,
                    a11yHint = DetailAdapterType.EDIT.typeName,
                    onBinding = {
                        it.setIcon(R.string.iti_icon_itaufonts_educacao_uso_consc)
                        it.setIconColor(it.context.resolveColor(R.attr.ids_color_action_primary_base))
                    })
            ),
            DetailsAdapterModel(
                type = DetailAdapterType.RESCUE,
                data = Icon(
                    label = DetailAdapterType.RESCUE.typeName,
                    a11yHint = DetailAdapterType.RESCUE.typeName,
                    onBinding = {
                        it.setIcon(R.string.itimalia_icon_pay_now)
                        it.setIconColor(it.context.resolveColor(R.attr.ids_color_action_primary_base))
                    })
            ),
            DetailsAdapterModel(
                type = DetailAdapterType.DELETE,
                data = Icon(
                    label = DetailAdapterType.DELETE.typeName,
                    dividerVisible = false,
                    a11yHint = DetailAdapterType.DELETE.typeName,
                    onBinding = {
                        it.setIcon(R.string.itimalia_icon_delete)
                        it.setIconColor(it.context.resolveColor(R.attr.ids_color_action_primary_base))
                    })
            ),
        )
    }

    /**
     * A single row, so dividerVisible is false. Its icon comes from a theme attribute via
     * resolveIcon, unlike the resource constants used by the other options.
     */
    override fun getSchedulerOptions(schedulerSubtitle: String): List<DetailsAdapterModel> {
        // Unlike the action rows, this row takes schedulerSubtitle as both its label and its
        // a11yHint. The caller's string therefore sets both the visible text and the spoken hint.
        return listOf(
            DetailsAdapterModel(
                type = DetailAdapterType.SCHEDULER,
                data = Icon(
                    label = schedulerSubtitle,
                    dividerVisible = false,
                    a11yHint = schedulerSubtitle,
                    onBinding = {
                        it.icon =
                            it.context.resolveIcon(R.attr.ids_icon_calendarMonth_base)
                        it.setIconColor(it.context.resolveColor(R.attr.ids_color_action_primary_base))
                    })
            )
        )
    }
}
