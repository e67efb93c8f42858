/*
 * Singleton object that declares no members.
 */
package br.com.daldadex.iti.managecards.analytics

object ManageCardsTrackerTags {

}
