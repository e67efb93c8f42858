/*
 * Wires one chain: the component's Context builds the repository, the repository builds the fetch
 * use case, and that builds the view model. A tracker with no dependencies is provided beside the
 * chain.
 */
package com.daldadex.iti.features.payment.di

import android.content.Context
import com.daldadex.iti.data.payment.ContactScheduleRepositoryImpl
import com.daldadex.iti.domain.payment.ContactScheduleRepository
import com.daldadex.iti.domain.payment.usecase.FetchContactScheduleUseCase
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleViewModel
import com.daldadex.iti.features.payment.presentation.contactschedule.tracker.ContactScheduleAdobeTracker
import dagger.Module
import dagger.Provides

/** The contact schedule screen (ContactScheduleActivity): the phone's contacts and its tracker. */
@Module
class ContactsScheduleModule {

    @Provides
    fun providesContactScheduleAdobeTracker() = ContactScheduleAdobeTracker()

    /**
     * Binds the ContactScheduleRepository interface to ContactScheduleRepositoryImpl, built with
     * the component's Context.
     */
    @Provides
    fun providesContactScheduleRepository(context: Context): ContactScheduleRepository = ContactScheduleRepositoryImpl(context)

    @Provides
    fun providesFetchContactScheduleUseCase(contactScheduleRepository: ContactScheduleRepository) =
        FetchContactScheduleUseCase(contactScheduleRepository)

    /**
     * Unscoped, unlike CashOutErrorModule's view model, so each request builds a new
     * ContactScheduleViewModel.
     */
    @Provides
    fun providesContactScheduleViewModel(fetchContactScheduleUseCase: FetchContactScheduleUseCase) =
        ContactScheduleViewModel(fetchContactScheduleUseCase)
}
