/*
 * Wraps the phone list sent to the simulation call and copied into the cache.
 */
package br.com.daldadex.iti.personupdate.data.phone.repository

import br.com.daldadex.iti.personupdate.data.models.PhoneListModel

data class UpdatePhoneRepositoryParams(val phones: PhoneListModel)
