package com.daldadex.iti.flows.onboarduserdata.domain

/**
 * Marks a use case that computes its result directly from its parameters, without returning an Rx stream.
 *
 * @param T The type of the result.
 * @param Param The type of the parameters required for executing the use case.
 *
 */
interface DirectUseCase<T, Param> {
}
