package br.com.daldadex.iti.mygoals.presentation.extensions

import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsBaseAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics

/** The screen's analytics as one with a continue action, when it has one. */
fun MyGoalsBaseAnalytics.toOneActionAnalytics(): MyGoalsOneActionAnalytics? = this as? MyGoalsOneActionAnalytics

/** The screen's analytics as one with continue and decide-later actions, when it has them. */
fun MyGoalsBaseAnalytics.toTwoActionAnalytics(): MyGoalsTwoActionAnalytics? = this as? MyGoalsTwoActionAnalytics
