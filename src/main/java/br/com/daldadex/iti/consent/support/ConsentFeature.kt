/*
 * Declares an empty singleton object that holds no state or members.
 */
package br.com.daldadex.iti.consent.support

object ConsentFeature
