/*
 * A package-internal holder object with no members.
 */
package br.com.daldadex.iti.feature.utils

internal object LoanOriginationProductTypeUtils
