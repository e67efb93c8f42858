/*
 * Declares an empty internal object with no members.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsErrorAnalytics
