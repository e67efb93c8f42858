/*
 * The four states a screen observes for a request. Because T is covariant, a MyGoalsState of a
 * subtype can stand where one of its supertype is expected.
 */
package br.com.daldadex.iti.mygoals.utils

import br.com.daldadex.iti.mygoals.data.source.remote.MyGoalsFailure

sealed class MyGoalsState<out T>

class StateLoading<out T> : MyGoalsState<T>()

class StateEmptyData<out T> : MyGoalsState<T>()

data class StateSuccess<out T>(val data: T) : MyGoalsState<T>()

data class StateError<out T>(val failure: MyGoalsFailure) : MyGoalsState<T>()
