/*
 * Supplies the Dagger bindings for the non-client phone validation screen: two feature-flag
 * Booleans read from SessionUtil, and the view model that uses them. Both flags are plain
 * Booleans, so each binding and each consuming parameter carries a @Named qualifier taken from the
 * companion constants; without them Dagger could not tell the two apart. The view model provider
 * receives the qualified flags along with the use cases, the toggle facade and the session, and
 * passes them by position into the constructor.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.validation

import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class NonClientPhoneValidationModule {

    @Provides
    @FeatureScope
    @Named(WHATSAPP_VALIDATION_NAMED_PARAMETER)
    fun isWhatsAppValidationEnabled(): Boolean {
        return SessionUtil.isFeatureEnabled("feat_whatsapp_code")
    }

    @Provides
    @FeatureScope
    @Named(SMS_VALIDATION_NAMED_PARAMETER)
    fun isSmsValidationEnabled(): Boolean {
        return SessionUtil.isFeatureEnabled("feat_sms_code")
    }

    @Provides
    @FeatureScope
    fun provideViewModel(
            requestSmsValidationUseCase: RequestSMSValidationUseCase,
            validateAwsPhoneNumberUseCase: ValidateAWSPhoneNumberUseCase,
            requestValidationCodeUseCase: RequestValidationCodeUseCase,
            getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
            awsTogglesFacade: AwsTogglesFacade,
            onboardSession: OnboardSession,
            @Named(SMS_VALIDATION_NAMED_PARAMETER) smsValidationEnabled: Boolean,
            @Named(WHATSAPP_VALIDATION_NAMED_PARAMETER) whatsAppValidationEnabled: Boolean
    ): OnboardNonClientPhoneValidationViewModel {
        // The argument order must match the constructor, which takes the WhatsApp flag before the
        // SMS flag, the reverse of this method's parameter order. Because both are Boolean,
        // swapping them would compile and silently flip the two toggles.
        return OnboardNonClientPhoneValidationViewModel(
                requestSmsValidationUseCase,
                validateAwsPhoneNumberUseCase,
                requestValidationCodeUseCase,
                getOnboardUserDataUseCase,
                awsTogglesFacade,
                onboardSession,
                whatsAppValidationEnabled,
                smsValidationEnabled
        )
    }

    /**
     * These strings serve only as qualifier keys, so each provider and its consumer must reference
     * the same constant.
     */
    companion object {
        const val WHATSAPP_VALIDATION_NAMED_PARAMETER = "WHATSAPP_VALIDATION_NAMED_PARAMETER"
        const val SMS_VALIDATION_NAMED_PARAMETER = "SMS_VALIDATION_NAMED_PARAMETER"
    }
}
