/*
 * Wires the transfer confirmation feature into Dagger. The interface generates Android injectors
 * for three activities, and the nested module builds the screen's view models. Six section view
 * models are created with no arguments and handed to TransferConfirmationViewModel, together with
 * the simulate, perform, geolocation and QR-code Pix use cases. The two payment-method view models
 * get TransferValidationUseCase and a card-on-file flag read from SessionUtil. Under
 * @FeatureScope, each scoped binding is created once per component of that scope, so the section
 * view models inside TransferConfirmationViewModel are the same objects other injectees of that
 * component receive.
 */
package com.daldadex.iti.flows.paymentconfirmation.di

import br.com.daldadex.iti.sdk.customviews.dialog.DialogCancelPayment

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTrackerImpl
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SendPaymentQrCodePixUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationButtonViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationHeaderViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationMessageViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentMethodViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentSummaryViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationSaveContactViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.analytics.PaymentMethodAnalytics

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import javax.inject.Named

@Module
interface TransferConfirmationModule {

    companion object

    @FeatureScope
    @ContributesAndroidInjector
    fun bindTransferConfirmationActivity(): TransferConfirmationActivity

    @FeatureScope
    @ContributesAndroidInjector
    fun bindPaymentMethodsActivity(): PaymentMethodsActivity

    @FeatureScope
    @ContributesAndroidInjector
    fun bindChangePaymentMethodActivity(): ChangePaymentMethodActivity

    @Module
    class TransferConfirmationPresentationModule {

        @FeatureScope
        @Provides
        fun provideHeaderViewModel(): TransferConfirmationHeaderViewModel {
            return TransferConfirmationHeaderViewModel()
        }

        @FeatureScope
        @Provides
        fun providePaymentMethodViewModel(): TransferConfirmationPaymentMethodViewModel {
            return TransferConfirmationPaymentMethodViewModel()
        }

        @FeatureScope
        @Provides
        fun provideMessageViewModel(): TransferConfirmationMessageViewModel {
            return TransferConfirmationMessageViewModel()
        }

        @FeatureScope
        @Provides
        fun provideButtonViewModel(): TransferConfirmationButtonViewModel {
            return TransferConfirmationButtonViewModel()
        }

        @FeatureScope
        @Provides
        fun providePaymentSummaryViewModel(): TransferConfirmationPaymentSummaryViewModel {
            return TransferConfirmationPaymentSummaryViewModel()
        }

        @FeatureScope
        @Provides
        fun provideSaveContactViewModel(): TransferConfirmationSaveContactViewModel {
            return TransferConfirmationSaveContactViewModel()
        }

        /**
         * Dagger fills each parameter by its type, so the order of the parameter list does not
         * matter. The constructor call passes the arguments in the constructor's own order:
         * header, message, payment method, button, summary, the four use cases, then save contact.
         * If the constructor changes, this call must change with it.
         */
        @FeatureScope
        @Provides
        fun provideTransferConfirmationViewModel(
            transferConfirmationPaymentMethodViewModel: TransferConfirmationPaymentMethodViewModel,
            transferConfirmationHeaderViewModel: TransferConfirmationHeaderViewModel,
            transferConfirmationMessageViewModel: TransferConfirmationMessageViewModel,
            transferConfirmationButtonViewModel: TransferConfirmationButtonViewModel,
            transferConfirmationPaymentSummaryViewModel: TransferConfirmationPaymentSummaryViewModel,
            simulatePaymentUseCase: SimulatePaymentUseCase,
            performPaymentUseCase: PerformPaymentUseCase,
            getPaymentGeolocationUseCase: GetPaymentGeolocationUseCase,
            sendPaymentQrCodePixUseCase: SendPaymentQrCodePixUseCase,
            confirmationSaveContactViewModel: TransferConfirmationSaveContactViewModel
        ): TransferConfirmationViewModel {
            return TransferConfirmationViewModel(
                transferConfirmationHeaderViewModel,
                transferConfirmationMessageViewModel,
                transferConfirmationPaymentMethodViewModel,
                transferConfirmationButtonViewModel,
                transferConfirmationPaymentSummaryViewModel,
                simulatePaymentUseCase,
                performPaymentUseCase,
                getPaymentGeolocationUseCase,
                sendPaymentQrCodePixUseCase,
                confirmationSaveContactViewModel
            )
        }

        @FeatureScope
        @Provides
        fun provideChangePaymentMethodViewModel(transferValidationUseCase: TransferValidationUseCase): ChangePaymentMethodViewModel {
            return ChangePaymentMethodViewModel(transferValidationUseCase, isCardOnFileButtonEnabled())
        }

        @FeatureScope
        @Provides
        fun provideTransferValidationViewSlice(): TransferValidationViewSlice {
            return TransferValidationViewSlice()
        }

        @FeatureScope
        @Provides
        fun provideCancelPaymentDialog(): DialogCancelPayment {
            return DialogCancelPayment()
        }

        /**
         * PaymentAdobeTrackerImpl is referenced as a value rather than constructed. Every
         * injection gets that same single object, even though this binding has no scope.
         */
        @Provides
        fun providePaymentAdobeTracker(): PaymentAdobeTracker = PaymentAdobeTrackerImpl

        /**
         * Returns the PaymentMethodAnalytics object itself, which is then passed into
         * PaymentMethodsViewModel below.
         */
        @Provides
        fun providePaymentMethodAnalytics(): PaymentMethodAnalytics = PaymentMethodAnalytics

        /**
         * TransferValidationUseCase comes from the unscoped TransferValidationModule. This view
         * model and ChangePaymentMethodViewModel therefore each receive their own instance of it.
         */
        @FeatureScope
        @Provides
        fun providePaymentMethodsViewModel(
            transferValidationUseCase: TransferValidationUseCase,
            paymentMethodAnalytics: PaymentMethodAnalytics
        ): PaymentMethodsViewModel =
            PaymentMethodsViewModel(transferValidationUseCase, paymentMethodAnalytics, isCardOnFileButtonEnabled())


        @FeatureScope
        @Provides
        @Named("feat_cardonfile_botaoCadastroCartao")
        fun isCardOnFileButtonEnabled(): Boolean =
            SessionUtil.isFeatureEnabled("feat_cardonfile_botaoCadastroCartao")

    }
}
