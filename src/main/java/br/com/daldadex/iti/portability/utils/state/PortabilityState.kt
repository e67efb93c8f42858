package br.com.daldadex.iti.portability.utils.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO

/** The state of one request a screen waits for, with the value [T] it gives. */
sealed class PortabilityState<T>

class StateEmptyData<T> : PortabilityState<T>()

class StateLoading<T> : PortabilityState<T>()

data class StateSuccess<T>(val data: T) : PortabilityState<T>()

data class StateCustomError<T>(val error: SalaryPortabilityErrorVO) : PortabilityState<T>()

data class StateError<T>(val failure: SalaryPortabilityFailure) : PortabilityState<T>()
