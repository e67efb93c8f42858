/*
 * Adds a leading slash unless the string is empty or already starts with one: "home" becomes
 * "/home", while "/home" and "" stay as they are.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase

internal fun String.replaceColonWithFirstBar(): String {
    val filtroScreenName = this
    if (filtroScreenName.isNotEmpty() && filtroScreenName[0] != '/') {
        return "/$filtroScreenName"
    }

    return filtroScreenName
}
