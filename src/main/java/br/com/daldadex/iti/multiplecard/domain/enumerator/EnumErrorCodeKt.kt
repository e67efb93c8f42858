/*
 * Looks up the EnumErrorCode whose code equals the given string, and returns UNKNOWN_ERROR_CODE
 * when none matches.
 */
@file:JvmName("EnumErrorCodeKt")

package br.com.daldadex.iti.multiplecard.domain.enumerator

fun findByCode(errorCode: String): EnumErrorCode {
    return EnumErrorCode.values().firstOrNull { it.code == errorCode } ?: EnumErrorCode.UNKNOWN_ERROR_CODE
}
