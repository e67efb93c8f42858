package br.com.daldadex.sdk.android.analytics.infrastructure.extensions

import br.com.daldadex.sdk.android.analytics.infrastructure.constants.Constants

/** A screen name with its ":" separators written as "/". */
fun filtroScreenName(screenName: String): String = screenName.trim().replace(Constants.COLON, Constants.BAR)

/** A parameter key as Firebase takes it: lower case, other characters than letters, digits and "_" as "_". */
fun String.filtroChavesAnalytics(): String = trim().lowercase().replace(Regex("[^a-z0-9_]"), "_")
