package com.daldadex.iti.features.onboarding.util.aws

/**
 * Declares the boolean feature-flag queries the onboarding code asks, so callers depend on this
 * contract rather than on where the flags come from; AwsToggleFacadeImpl backs them with cached
 * session toggles.
 */
interface AwsTogglesFacade {

    fun isEnrichedSmsEnabled(): Boolean

    fun isNonClientFlowEnabled(): Boolean

    fun isCaronteFlowFullyEnabled(): Boolean

    fun isRegisterAndPfEnabled(): Boolean

    fun isTipsFromAwsEnabled(): Boolean

    fun isPhoneAwsEnabled(): Boolean

    fun isCepEnabled(): Boolean

    fun isEmailValidationFromAwsEnabled(): Boolean

    fun isAlternativeValidationEnabled(): Boolean

    fun isBiometryAbTestEnabled(): Boolean

    fun isRemoteConfigAbTestEnabled(): Boolean

    fun isEnrichedWhatsAppEnabled(): Boolean

    fun isBiometryCarouselEnabled(): Boolean

    fun isTokenistV2AbTestEnabled():Boolean

}
