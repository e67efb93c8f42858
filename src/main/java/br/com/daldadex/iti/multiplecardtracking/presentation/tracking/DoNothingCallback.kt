/*
 * Shared no-op callback, usable wherever a () -> Unit is expected.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

internal object DoNothingCallback : () -> Unit {
    override fun invoke() = Unit
}
