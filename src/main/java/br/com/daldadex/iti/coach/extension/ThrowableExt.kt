/*
 * Returns the throwable's message, or a fixed fallback text when the message is null.
 */
package br.com.daldadex.iti.coach.extension

internal fun Throwable.getMessageOrDefault(): String =
    this.message ?: "No content"
