/*
 * Sealed result type; covariant out T lets states typed Nothing stand in for any T.
 */
package br.com.daldadex.iti.coach.data.remote.state

internal sealed class ResultState<out T>
