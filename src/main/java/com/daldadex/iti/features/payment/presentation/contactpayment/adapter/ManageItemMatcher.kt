/*
 * Treats two contacts as the same entry when getAccountLabel gives equal values for both, so it
 * can be passed wherever a contact predicate is expected.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment.adapter

import com.daldadex.iti.flows.contacts.infrastructure.getAccountLabel
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse

internal class ManageItemMatcher(private val target: ContactsBeneficiariesResponse) : (ContactsBeneficiariesResponse) -> Boolean {
  override operator fun invoke(contact: ContactsBeneficiariesResponse): Boolean {
      return contact.getAccountLabel() == target.getAccountLabel()
  }
}
