package br.com.daldadex.iti.multiplecard.domain.usecase.password

import kotlinx.coroutines.flow.Flow

interface ValidatePasswordUseCase {
    /** True when the password holds a run of three ascending or descending digits (123, 987). */
    fun hasInvalidRules(password: String): Boolean
    /** True when the password repeats a digit in adjacent places (11). */
    fun isInvalidPassword(password: String): Boolean
    /** Has the backend validate the password. */
    operator fun invoke(password: String): Flow<Any>
}
