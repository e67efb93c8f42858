/*
 * Integer codes that GenericErrorActivity.applyErrorState switches on to pick error content.
 */
package br.com.daldadex.iti.notificationcenter.feature.activity.error

internal const val ERROR_FALLBACK = 1

internal const val ERROR_TOGGLE_DISABLED = 0
