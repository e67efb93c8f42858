/*
 * Builds the phone-onboarding view model and its dependencies with Dagger. Six providers wrap the
 * injected OnboardRepository in phone-validation use cases, and two read feature flags from
 * SessionUtil into named Boolean bindings. The view model provider takes those, plus use cases and
 * session objects bound elsewhere in the graph, and passes them to OnboardPhoneViewModel's
 * constructor. Every binding carries @FeatureScope, so within one feature component each is
 * created once and then reused.
 */
package com.daldadex.iti.features.onboarding.phone

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.usecase.phone.ConfirmReceivedCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateSMSCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.ValidateEnrichedPhoneUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Its scoped providers can only be installed in a Dagger component annotated with FeatureScope;
 * Dagger rejects them in an unscoped or differently scoped component.
 */
@Module
class OnboardPhoneModule {
    /**
     * Each repository-backed provider receives the same injected OnboardRepository, so all these
     * use cases share whatever instance the graph supplies for it.
     */
    @FeatureScope
    @Provides
    fun provideRequestValidationCodeUseCase(
        repository: OnboardRepository
    ): RequestValidationCodeUseCase {
        return RequestValidationCodeUseCase(repository)
    }

    @FeatureScope
    @Provides
    fun provideValidateCodeUseCase(
        repository: OnboardRepository
    ): ValidateCodeUseCase {
        return ValidateCodeUseCase(repository)
    }

    @FeatureScope
    @Provides
    fun provideRequestSMSValidationUseCase(repository: OnboardRepository): RequestSMSValidationUseCase =
        RequestSMSValidationUseCase(repository)

    @FeatureScope
    @Provides
    fun provideValidateSMSCodeUseCase(repository: OnboardRepository): ValidateSMSCodeUseCase =
        ValidateSMSCodeUseCase(repository)

    @FeatureScope
    @Provides
    fun provideValidateAWSPhoneNumberUseCase(repository: OnboardRepository): ValidateAWSPhoneNumberUseCase =
        ValidateAWSPhoneNumberUseCase(repository)

    @FeatureScope
    @Provides
    fun provideValidateAWSCodeUseCase(repository: OnboardRepository): ValidateAWSCodeUseCase =
        ValidateAWSCodeUseCase(repository)

    @FeatureScope
    @Provides
    fun provideOnboardPhoneViewModel(
        requestSMSrequestValidationCodeUseCase: RequestSMSValidationUseCase,
        validateSMSCodeUseCase: ValidateSMSCodeUseCase,
        requestValidationCodeUseCase: RequestValidationCodeUseCase,
        validateAreaCodeUseCase: ValidateAreaCodeUseCase,
        validateCodeUseCase: ValidateCodeUseCase,
        validateAWSPhoneNumberUseCase: ValidateAWSPhoneNumberUseCase,
        validateCodeFromAWSUseCase: ValidateAWSCodeUseCase,
        validateEnrichedPhoneUseCase: ValidateEnrichedPhoneUseCase,
        confirmReceivedCodeUseCase: ConfirmReceivedCodeUseCase,
        getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
        updatePhoneUseCase: UpdatePhoneUseCase,
        getNextScreenUseCase: GetNextScreenUseCase,
        getSessionEnrichedPhoneUseCase: GetSessionEnrichedPhoneUseCase,
        firstNameUseCase: GetOnboardUserFirstNameUseCase,
        onboardSession: OnboardSession,
        awsTogglesFacade: AwsTogglesFacade,
        @Named("SMS_VALIDATION_NAMED_PARAMETER") smsValidationEnabled: Boolean,
        @Named("WHATSAPP_VALIDATION_NAMED_PARAMETER") whatsAppValidationEnabled: Boolean

    ) = OnboardPhoneViewModel(
        requestSMSrequestValidationCodeUseCase,
        validateSMSCodeUseCase,
        requestValidationCodeUseCase,
        validateCodeUseCase,
        validateAreaCodeUseCase,
        validateAWSPhoneNumberUseCase,
        validateCodeFromAWSUseCase,
        validateEnrichedPhoneUseCase,
        confirmReceivedCodeUseCase,
        getOnboardUserDataUseCase,
        updatePhoneUseCase,
        getNextScreenUseCase,
        firstNameUseCase,
        getSessionEnrichedPhoneUseCase,
        onboardSession,
        awsTogglesFacade,
        whatsAppValidationEnabled,
        smsValidationEnabled
    )

    /**
     * Read once per feature component from the session's flags; because the binding is scoped, the
     * value stays fixed for that component's lifetime even if the flag changes later.
     */
    @FeatureScope
    @Provides
    @Named("WHATSAPP_VALIDATION_NAMED_PARAMETER")
    fun provideWhatsAppValidationEnabled(): Boolean =
        SessionUtil.isFeatureEnabled("feat_whatsapp_code")

    /**
     * Cached the same way as the WhatsApp flag and injected under the SMS name; swapping the two
     * names would silently exchange the flags.
     */
    @FeatureScope
    @Provides
    @Named("SMS_VALIDATION_NAMED_PARAMETER")
    fun provideSmsValidationEnabled(): Boolean =
        SessionUtil.isFeatureEnabled("feat_sms_code")

    companion object
}
