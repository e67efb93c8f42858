/*
 * Exception type with no message or cause of its own.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain

class AllowListException : Exception()
