/*
 * Declares the two option lists for goal details: a scheduler row with a caller-given subtitle,
 * and the goal action rows.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.details

import br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter.DetailsAdapterModel

interface MyGoalsGoalDetailsUserCase {
    fun getSchedulerOptions(schedulerSubtitle: String): List<DetailsAdapterModel>
    fun getDetailGoalOptions(): List<DetailsAdapterModel>
}
