package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.exception

/** Thrown when a screen name is added twice to one tracker. */
class DistinctListException : IllegalStateException("The tracker has a repeated screen name")
