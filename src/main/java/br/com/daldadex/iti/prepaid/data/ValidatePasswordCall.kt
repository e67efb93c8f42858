/*
 * A function object that wraps the password string in a PrepaidPasswordValidationRequest and sends
 * it to prepaidApi for validation.
 */
package br.com.daldadex.iti.prepaid.data

import com.daldadex.iti.features.prepaid.data.models.request.PrepaidPasswordValidationRequest

internal class ValidatePasswordCall(
    private val repository: PrepaidRepositoryImpl,
    private val password: String
) : () -> Any? {
    override fun invoke(): Any? = repository.prepaidApi.validatePassword(PrepaidPasswordValidationRequest(password))
}
