/*
 * Lists the states a pix key validation goes through. These are loading, a key page when the text
 * is a pix key, the validation result when it is not, and three error outcomes, two of which carry
 * the exception.
 */
package br.com.daldadex.iti.safelist.domain.state

import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO

/** The state of validating a typed pix key. */
abstract class ValidatePixState {
    object Loading : ValidatePixState()
    data class HasPixKey(val keyPageBO: KeyPageBO) : ValidatePixState()
    data class NotPixKey(val validationBO: ValidationBO) : ValidatePixState()
    data class ErrorRetry(val error: Exception) : ValidatePixState()
    data class ErrorNotRetry(val error: Exception) : ValidatePixState()
    class ErrorConnection : ValidatePixState()
}
