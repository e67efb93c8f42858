/*
 * Answers onboarding feature-flag queries by looking up named toggles through
 * SessionUtil.isFeatureEnabled, plus one value from OnboardSession. Every flag is a lazy property,
 * so each lookup happens on first use and its result is kept for the life of this instance; later
 * changes in the session are not seen. Most methods return one flag, while two combine flags with
 * a logical AND.
 */
package com.daldadex.iti.features.onboarding.util.aws

import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession

class AwsToggleFacadeImpl(
    private val onboardSession: OnboardSession
) : AwsTogglesFacade {

    /**
     * The three caronte toggles are read separately and joined in isCaronteFlowFullyEnabled.
     */
    private val caronteRegisterEnabled by lazy { isToggleEnabled("feat_caronte_register") }
    private val caronteFlowEnabled by lazy { isToggleEnabled("feat_caronte_flow") }
    private val caronteEntryPointEnabled by lazy { isToggleEnabled("feat_caronte_entry_point") }

    private val tipsFromAwsEnabled by lazy { isToggleEnabled("feat_caronte_tips") }
    private val emailValidationFromAwsEnabled by lazy { isToggleEnabled("feat_caronte_email") }

    private val phoneAwsEnabled by lazy { isToggleEnabled("feat_caronte_confirmation_identity") }

    private val enrichedPhoneWhatsAppEnabled by lazy { isToggleEnabled("feat_whatsapp_code_enriched") }
    private val enrichedPhoneSmsEnabled by lazy { isToggleEnabled("feat_sms_code_enriched") }
    private val abandonFlowEnabled by lazy { isToggleEnabled("feat_abandon_flow") }
    private val alternativeValidationEnabled by lazy { isToggleEnabled("feat_validation_code_alternative") }
    private val nonClientFlowEnabled by lazy { isToggleEnabled("feat_no_client_flow") }
    private val cepEnabled by lazy { isToggleEnabled("feat_caronte_address")}
    private val biometryAbTestEnabled by lazy { isToggleEnabled("feat_abtest_biometria")}
    private val abTestRemoteConfigEnabled by lazy { isToggleEnabled("feat_remote_config")}
    private val tokenistV2AbTestEnabled by lazy { isToggleEnabled("feat_abtest_confirm_data")}
    private val biometryCarouselEnabled by lazy { isToggleEnabled("feat_biometry_carousel")}
    /**
     * Unlike the others, this flag comes from the session's isFlowStarted value rather than a
     * named toggle, and it is captured when first read.
     */
    private val pfEnabled by lazy { onboardSession.isFlowStarted }

    override fun isNonClientFlowEnabled() = nonClientFlowEnabled

    override fun isEnrichedSmsEnabled() = enrichedPhoneSmsEnabled

    /**
     * True only when the register, flow and entry point toggles are all on; && short-circuits, so
     * a false register flag leaves the other two lazy values unread.
     */
    override fun isCaronteFlowFullyEnabled() =
        caronteRegisterEnabled && caronteFlowEnabled && caronteEntryPointEnabled

    /**
     * Requires the register toggle and a started session flow; with register off, pfEnabled is
     * never evaluated.
     */
    override fun isRegisterAndPfEnabled() = caronteRegisterEnabled && pfEnabled

    override fun isTipsFromAwsEnabled() = tipsFromAwsEnabled

    override fun isPhoneAwsEnabled() = phoneAwsEnabled

    override fun isCepEnabled() = cepEnabled

    override fun isEmailValidationFromAwsEnabled() = emailValidationFromAwsEnabled

    override fun isAlternativeValidationEnabled() = alternativeValidationEnabled

    override fun isBiometryAbTestEnabled() = biometryAbTestEnabled

    override fun isRemoteConfigAbTestEnabled() = abTestRemoteConfigEnabled

    override fun isEnrichedWhatsAppEnabled() = enrichedPhoneWhatsAppEnabled

    override fun isTokenistV2AbTestEnabled() = tokenistV2AbTestEnabled

    override fun isBiometryCarouselEnabled() = biometryCarouselEnabled

    /**
     * Single lookup point shared by every named toggle, so all of them use the same session
     * source.
     */
    private fun isToggleEnabled(feature: String) = SessionUtil.isFeatureEnabled(feature)
}
