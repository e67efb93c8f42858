/*
 * Holds three deeplink names, each lowercase with a setup prefix, in a read-only list.
 */
package br.com.daldadex.iti.setup.domain.common.deeplink

val deeplinks = listOf(
    "setupaccountcard",
    "setuphubcashin",
    "setuppix"
)
