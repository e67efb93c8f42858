/*
 * Use-case contract that accepts a UserAddressDTO and reports completion or failure through a
 * Single of Unit.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

import br.com.daldadex.iti.feature.domain.model.UserAddressDTO

import io.reactivex.Single

interface UpdateAddressUseCase {
    fun updateAddress(address: UserAddressDTO): Single<Unit>
}
