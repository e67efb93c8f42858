package br.com.daldadex.iti.contratacao.utils

import br.com.daldadex.iti.contratacao.data.remote.Failure

/** What an accreditation screen shows for one request: nothing yet, loading, its data or its failure. */
sealed class AccreditationState<out T>

class StateInitial<T> : AccreditationState<T>()

class StateLoading<T> : AccreditationState<T>()

data class StateSuccess<T>(val data: T) : AccreditationState<T>()

data class StateError<T>(val failure: Failure) : AccreditationState<T>()
