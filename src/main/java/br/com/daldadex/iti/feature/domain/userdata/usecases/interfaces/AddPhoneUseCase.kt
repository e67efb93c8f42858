/*
 * Empty interface with no members, so implementers gain no methods.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

interface AddPhoneUseCase {
}
