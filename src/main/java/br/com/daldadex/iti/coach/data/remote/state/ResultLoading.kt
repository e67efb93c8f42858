/*
 * A single shared loading state; as ResultState<Nothing> it matches any expected type.
 */
package br.com.daldadex.iti.coach.data.remote.state

internal object ResultLoading : ResultState<Nothing>()
