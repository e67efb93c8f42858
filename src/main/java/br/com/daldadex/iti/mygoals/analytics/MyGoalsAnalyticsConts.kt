/*
 * Declares an empty public object with no constants or members.
 */
package br.com.daldadex.iti.mygoals.analytics

object MyGoalsAnalyticsConts
