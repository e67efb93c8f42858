/*
 * Declares a use case that holds the accreditation repository but defines no operations.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository

class SelectPaymentModalUseCase(private val repository: AccreditationRepository)
