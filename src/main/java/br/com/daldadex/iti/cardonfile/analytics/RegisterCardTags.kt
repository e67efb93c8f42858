/*
 * Declares an empty singleton object that has no members.
 */
package br.com.daldadex.iti.cardonfile.analytics

object RegisterCardTags
