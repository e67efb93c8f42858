/*
 * Contract for simulating card creation from a password and a name, returning an untyped flow.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.password

import kotlinx.coroutines.flow.Flow

interface SimulateCreateCardUseCase {
    fun execute(password: String, name: String): Flow<Any>
}
