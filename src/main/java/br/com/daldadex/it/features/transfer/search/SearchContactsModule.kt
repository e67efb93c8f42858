package br.com.daldadex.it.features.transfer.search

import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.daldadex.iti.data.session.SessionUtil
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The contacts search screen's graph: its view model and the two toggles it reads (searching
 * contacts outside the user's list, deleting a beneficiary). The toggles' names are not in the
 * tree: plain ones.
 */
@Module
class SearchContactsModule {

    @Provides
    fun provideSearchContactsViewModel(
        contactsUseCase: ContactsUseCase,
        @Named(SEARCH_EXTERNAL_CONTACTS) isSearchExternalContactsEnabled: Boolean
    ): SearchContactsViewModel = SearchContactsViewModel(contactsUseCase, isSearchExternalContactsEnabled)

    @Provides
    @Named(SEARCH_EXTERNAL_CONTACTS)
    fun isSearchExternalContactsToggle(): Boolean = SessionUtil.isFeatureEnabled(SEARCH_EXTERNAL_CONTACTS)

    @Provides
    @Named(DELETE_BENEFICIARY)
    fun isDeleteBeneficiaryEnabled(): Boolean = SessionUtil.isFeatureEnabled(DELETE_BENEFICIARY)

    companion object {
        const val SEARCH_EXTERNAL_CONTACTS = "feat_search_external_contacts"
        const val DELETE_BENEFICIARY = "feat_delete_beneficiary"
    }
}
