/*
 * Implements AddPhoneUseCase with no body of its own, adding no behavior here.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.AddPhoneUseCase

internal class AddPhoneUseCaseImpl : AddPhoneUseCase
