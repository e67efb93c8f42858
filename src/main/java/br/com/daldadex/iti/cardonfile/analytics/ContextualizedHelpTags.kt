/*
 * Declares an empty singleton object with no constants or members.
 */
package br.com.daldadex.iti.cardonfile.analytics

object ContextualizedHelpTags
