package br.com.daldadex.iti.safelist.domain.repository

import br.com.daldadex.iti.safelist.domain.bo.HomeBO
import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationRequestBO

/**
 * The safe list's data: its home, the validation of a typed key, and adding or deleting a contact.
 * The feature's caller hands it in (SafeListParams).
 */
interface SafeListRepository {
    suspend fun fetchHome(): HomeBO
    suspend fun validatePixKey(request: ValidationRequestBO): ValidationBO
    suspend fun addContact(accountId: String, name: String, documentType: String, documentValue: String): SuccessPageBO
    suspend fun deleteContact(accountId: String, contactId: String): SuccessPageBO
}
