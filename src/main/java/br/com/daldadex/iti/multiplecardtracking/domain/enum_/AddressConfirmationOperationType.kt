/*
 * Lists the two kinds of address request that ConfirmAddressUseCase puts into a ConfirmAddressBO.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.enum_

enum class AddressConfirmationOperationType {
    CONFIRMATION,
    UPDATE
}
