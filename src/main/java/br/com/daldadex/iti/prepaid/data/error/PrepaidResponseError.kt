/*
 * Declares an empty singleton object with no members or behavior.
 */
package br.com.daldadex.iti.prepaid.data.error

object PrepaidResponseError
