/*
 * Adds no members beyond the two-action contract it extends.
 */
package br.com.daldadex.iti.mygoals.analytics.base

interface MyGoalsThreeActionAnalytics : MyGoalsTwoActionAnalytics
