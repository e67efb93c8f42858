package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.exception

/** Thrown when a tracker would be sent without any screen name. */
class EmptyListException : IllegalStateException("The tracker has no screen name")
