/*
 * Holds delivery-address edit state in plain mutable fields that start null. Nothing is
 * observable, so readers see only values already set.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel

import androidx.lifecycle.ViewModel

import br.com.daldadex.iti.multiplecardtracking.domain.entity.CepValidationBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO

class EditDeliveryAddressActivityViewModel : ViewModel() {

    var cep: String ?= null
    var cepValidation: CepValidationBO? = null
    var addressId: Long? = null
    var trackingAddress: TrackingAddressBO? = null
}
