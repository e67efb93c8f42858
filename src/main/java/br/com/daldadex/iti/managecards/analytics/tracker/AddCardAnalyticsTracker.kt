/*
 * Declares the add-card analytics contract as an interface with no members.
 */
package br.com.daldadex.iti.managecards.analytics.tracker

interface AddCardAnalyticsTracker
