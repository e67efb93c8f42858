/*
 * Declares an empty named object for the reissue screens, with no members.
 */
package br.com.daldadex.iti.creditcard.features.reissue.ui

object ReissueConstants
