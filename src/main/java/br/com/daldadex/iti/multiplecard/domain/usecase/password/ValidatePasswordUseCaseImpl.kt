/*
 * Two local pattern checks look only at the text, and invoke hands the password to the repository
 * for backend validation.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.password

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import kotlinx.coroutines.flow.Flow

class ValidatePasswordUseCaseImpl(private val repository: MultipleCardRepository) : ValidatePasswordUseCase {

    /**
     * Example: '1234' gives the windows '123' and '234'; '123' has steps [1, 1] and fails, while
     * '135' has steps [2, 2] and passes. Steps are character code differences, so 'abc' also
     * fails. A password shorter than three characters has no window and passes.
     */
    override fun hasInvalidRules(password: String): Boolean =
        password.windowed(SEQUENCE_SIZE).any { window ->
            val steps = window.zipWithNext { a, b -> b - a }
            steps.all { it == 1 } || steps.all { it == -1 }
        }

    /**
     * '1123' fails on the pair (1, 1); an empty or one-character password has no pairs and passes.
     */
    override fun isInvalidPassword(password: String): Boolean =
        password.zipWithNext().any { (a, b) -> a == b }

    override fun invoke(password: String): Flow<Any> = repository.validateCreatedPassword(password)

    private companion object {
        const val SEQUENCE_SIZE = 3
    }
}
