/*
 * File-private names for the logon and token mobile-events keys, visible only within this file.
 */
package br.com.daldadex.sdk.android.authcore.iti.utils

private const val KEY_MOBILE_EVENTS_LOGON = "logon"
private const val KEY_MOBILE_EVENTS_TOKEN = "token"
