/*
 * Turns onboarding screen descriptions into Android activity launches. Callers pass an
 * OnboardScreenBO to startOnboardScreen or startOnboardScreenForResult. routeScreen picks an
 * activity class from its screenType, in a few cases by reading OnboardSession or AwsTogglesFacade
 * toggles, and launchScreen builds the Intent with progress extras, screen data, a request code
 * and a deep-link key before starting it. Progress travels as the currentProgress and
 * nextScreenProgress extras written by createIntent, and computeProgress interpolates such values.
 * The SUCCESS screen instead logs an analytics event and passes session data to an intent from
 * ModularizationRouter, some of whose extra keys come from the companion's decryptString.
 */
package com.daldadex.iti.features.onboarding.router

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.init.OnboardFeatureInitializer
import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressVO
import br.com.daldadex.iti.network.isProduction
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.core.extensions.exhaustive
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureABTestActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryInfoActivity
import com.daldadex.iti.features.onboarding.birthdate.OnboardBirthDateActivity
import com.daldadex.iti.features.onboarding.confirmcontact.OnboardConfirmContactActivity
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity
import com.daldadex.iti.features.onboarding.email.OnboardEmailActivity
import com.daldadex.iti.features.onboarding.finish.OnboardFinishActivity
import com.daldadex.iti.features.onboarding.income.OnboardIncomeActivity
import com.daldadex.iti.features.onboarding.mothername.OnboardMotherNameActivity
import com.daldadex.iti.features.onboarding.name.OnboardNameActivity
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientAddressActivity
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementActivity
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementProfessionAndIncomeActivity
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationAndIncomeActivity
import com.daldadex.iti.features.onboarding.nonclient.personaldata.OnboardNonClientPersonalDataActivity
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.OnboardNonClientPhoneValidationActivity
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationActivity
import com.daldadex.iti.features.onboarding.password.OnboardPasswordActivity
import com.daldadex.iti.features.onboarding.phone.OnboardEnrichedPhoneNumberActivity
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneNumberActivity
import com.daldadex.iti.features.onboarding.useterms.UseTermsActivity
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import crypto.StringCipherState

/**
 * Holds only the session, the toggles facade and the wider app router; besides the companion's
 * cipher keys it keeps no state of its own.
 */
class OnboardRouterImpl(
    private val onboardSession: OnboardSession,
    private val awsTogglesFacade: AwsTogglesFacade,
    private val modularizationRouter: ModularizationRouter
) : OnboardRouter {

    override fun startOnboardFlow(activity: Activity, flowType: FlowType, userDocument: String?) {
        // A stored true, or no stored value at all because the default is true, hands the whole
        // flow to OnboardFeatureInitializer's route and ignores flowType and userDocument; only a
        // stored false starts the local document screen.
        val remoteConfigToggle =
            activity.sharedPreferences().getBoolean("ONBOARDING_CLOSURE_FLOW_TOGGLE", true)

        if (remoteConfigToggle) {
            activity.startActivity(OnboardFeatureInitializer.getRoute().createIntent(activity))
        } else {
            // The flow type is written to the session before the document screen is started, so it
            // is in place by the time that screen runs.
            onboardSession.setFlowType(flowType)
            // Starting progress is fixed at 0.05; the next-screen value comes from
            // ProgressConstants.
            val intent = createIntent(
                activity,
                OnboardDocumentActivity::class.java,
                0.05,
                ProgressConstants.progressOf31(6)
            )
            // userDocument may be null, and the extra is then present with a null value.
            intent.putExtra("keyUserDocument", userDocument)
            activity.startActivity(intent)
        }
    }

    override fun startOnboardScreen(activity: Activity, onboardScreenBO: OnboardFlowBO.OnboardScreenBO) {
        // A null request code makes the launch use startActivity instead of
        // startActivityForResult, except for screens that set their own code.
        startOnboardScreenForResult(activity, onboardScreenBO, null)
    }

    override fun startOnboardScreenForResult(activity: Activity, onboardScreenBO: OnboardFlowBO.OnboardScreenBO, requestCode: Int?) {
        routeScreen(activity, onboardScreenBO, requestCode)
    }

    override fun showEnrichedAddress(
        activity: BaseOnboardActivity,
        addressVO: EnrichedAddressVO?,
        onSuccessCallback: (UserAddressDTO) -> Unit,
        onCancelCallback: (AppCompatActivity) -> Unit
    ) = run {
        // Delegates entirely to the feature route; run only lets the function be written as an
        // expression body.
        OnboardFeatureInitializer.getRoute().showEnrichedAddress(activity, addressVO, onSuccessCallback, onCancelCallback)
    }

    /**
     * launchScreen and the local document start in startOnboardFlow build their intents here, so
     * those activities always carry both progress extras, stored as given.
     */
    override fun createIntent(activity: Activity, cls: Class<*>, currentPercent: Double, nextScreenPercent: Double): Intent {
        val intent = Intent(activity, cls)
        intent.putExtra("currentProgress", currentPercent)
        intent.putExtra("nextScreenProgress", nextScreenPercent)
        return intent
    }

    override fun computeProgress(currentLessStep: Double, currentMoreStep: Double, step: Int, totalSteps: Int): Double {
        // Linear interpolation: the range from currentLessStep to currentMoreStep is split into
        // totalSteps + 1 equal parts, and step of them are added. For 0.2, 0.5, step 1, totalSteps
        // 2: 0.2 + 1 * (0.3 / 3) = 0.3, and step 3 would reach 0.5. With totalSteps of -1 the
        // double division by zero yields infinity or NaN rather than throwing.
        val progess = currentLessStep + step * ((currentMoreStep - currentLessStep) / (totalSteps + 1))

        return progess
    }

    private fun routeScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO, requestCode: Int?) {
        // The when is used as an expression through .exhaustive, so the compiler requires a branch
        // for every ScreenType value, and a new value without a branch fails to compile.
        when (screenBO.screenType) {
            ScreenType.DOCUMENT -> openDocumentScreen(activity, screenBO)
            ScreenType.NAME -> openNameScreen(activity, screenBO, requestCode)
            // These types have no screen here and throw NotImplementedError, so a flow that
            // reaches them crashes the caller.
            ScreenType.ADDRESS, ScreenType.PJ_COMPANY_ADDRESS, ScreenType.INVALID -> throw NotImplementedError()
            ScreenType.USE_TERMS -> openUseTermsScreen(activity, screenBO)
            // Company founding date reuses the birth-date activity, and company income below
            // likewise reuses the income activity.
            ScreenType.BIRTH_DATE, ScreenType.PJ_COMPANY_FOUNDING_DATE -> openBirthDateScreen(activity, screenBO)
            ScreenType.MOTHER_NAME -> openMotherNameScreen(activity, screenBO)
            ScreenType.OCCUPATION -> openOccupationScreen(activity, screenBO)
            ScreenType.INCOME, ScreenType.PJ_COMPANY_INCOME -> openIncomeScreen(activity, screenBO)
            // Only NAME, EMAIL and PHONE pass the caller's request code on; CONFIRMATION_IDENTITY
            // uses its own, and the other branches launch without a result.
            ScreenType.EMAIL -> openEmailScreen(activity, screenBO, requestCode)
            // A present request code marks the phone as an additional one.
            ScreenType.PHONE -> openPhoneScreen(activity, screenBO, requestCode, requestCode != null)
            ScreenType.PASSWORD -> openPasswordScreen(activity, screenBO)
            ScreenType.CONFIRM_CONTACT -> openConfirmContactScreen(activity, screenBO)
            ScreenType.SUCCESS -> openSuccessScreen(activity, screenBO)
            ScreenType.BIOMETRY -> openBiometryScreen(activity, screenBO)

            ScreenType.NON_CLIENT_PERSONAL_DATA -> openNonClientPersonalDataScreen(activity, screenBO)
            ScreenType.NON_CLIENT_ADDRESS -> openNonClientAddressScreen(activity, screenBO)
            ScreenType.NON_CLIENT_ADDRESS_COMPLEMENT -> openNonClientComplementScreen(activity, screenBO)
            ScreenType.NON_CLIENT_OCCUPATION -> openNonClientOccupationScreen(activity, screenBO)
            ScreenType.NON_CLIENT_PHONE -> openNonClientPhoneScreen(activity, screenBO)
            ScreenType.NON_CLIENT_OCCUPATION_AND_INCOME -> openNonClientOccupationAndIncomeScreen(activity, screenBO)
            ScreenType.CONFIRMATION_IDENTITY -> openConfirmationIdentityScreen(activity, screenBO)
        }.exhaustive
    }

    private fun openDocumentScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardDocumentActivity::class.java, screenBO)
    }

    private fun openNameScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO, requestCode: Int?) {
        // No screenData is passed, so the screenDataBO extra is null for this screen; a non-null
        // requestCode launches it for a result.
        launchScreen(
            activity = activity,
            activityClass = OnboardNameActivity::class.java,
            currentPercent = screenBO.screenPercent,
            nextScreenPercent = screenBO.nextScreenPercent,
            requestCode = requestCode
        )
    }

    private fun openUseTermsScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, UseTermsActivity::class.java, screenBO)
    }

    private fun openBirthDateScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardBirthDateActivity::class.java, screenBO)
    }

    private fun openMotherNameScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardMotherNameActivity::class.java, screenBO)
    }

    private fun openOccupationScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardOccupationActivity::class.java, screenBO)
    }

    private fun openIncomeScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardIncomeActivity::class.java, screenBO)
    }

    private fun openEmailScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO, requestCode: Int?) {
        // When launched for a result the screen is treated as a secondary flow; with a null code
        // it is a regular step.
        launchScreen(
            activity = activity,
            activityClass = OnboardEmailActivity::class.java,
            currentPercent = screenBO.screenPercent,
            nextScreenPercent = screenBO.nextScreenPercent,
            requestCode = requestCode,
            isSecondaryFlow = requestCode != null
        )
    }

    private fun openPhoneScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO, requestCode: Int?, isAdditionalPhone: Boolean) {
        // isAdditionalPhone fills launchScreen's isSecondaryFlow parameter by position, so it
        // arrives as the isSecondaryFlow extra.
        launchScreen(
            activity,
            OnboardPhoneNumberActivity::class.java,
            screenBO.screenPercent,
            screenBO.nextScreenPercent,
            screenBO.screenData,
            requestCode,
            isAdditionalPhone
        )
    }

    private fun openPasswordScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardPasswordActivity::class.java, screenBO)
    }

    private fun openBiometryScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        // Three outcomes: the A/B capture screen when isTokenistFlow holds, otherwise the info
        // carousel when its toggle is on, and otherwise the plain capture screen.
        if (isTokenistFlow()) {
            openScreenWithDeepLink(activity, BiometryCaptureABTestActivity::class.java, screenBO)
        } else {
            if (awsTogglesFacade.isBiometryCarouselEnabled()) {
                openScreenWithDeepLink(activity, BiometryInfoActivity::class.java, screenBO)
            } else {
                openScreenWithDeepLink(activity, BiometryCaptureActivity::class.java, screenBO)
            }
        }
    }

    /**
     * True only when the biometry A/B toggle is on and the session is not a TOKENIST client with
     * accepted terms. A non-TOKENIST client gives true, a TOKENIST client without accepted terms
     * gives true, and a TOKENIST client with accepted terms gives false. With the toggle off, &&
     * short-circuits and the when is not evaluated.
     */
    private fun isTokenistFlow() = onboardSession.let { onboardSession ->
        awsTogglesFacade.isBiometryAbTestEnabled() && when {
            onboardSession.clientType != ClientType.TOKENIST -> true
            onboardSession.isTermsAccepted -> false
            else -> true
        }
    }

    /**
     * This screen is always launched for a result with the fixed code 700, whatever the caller
     * passed, so the calling activity sees 700 in onActivityResult; isSecondaryFlow is forced to
     * false.
     */
    private fun openConfirmationIdentityScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) =
        launchScreen(
            activity = activity,
            activityClass = OnboardEnrichedPhoneNumberActivity::class.java,
            currentPercent = screenBO.screenPercent,
            nextScreenPercent = screenBO.nextScreenPercent,
            screenData = screenBO.screenData,
            requestCode = 700,
            isSecondaryFlow = false
        )

    private fun openConfirmContactScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardConfirmContactActivity::class.java, screenBO)
    }

    private fun openSuccessScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        // The analytics event is logged before navigation, so it is recorded even if starting the
        // next intent throws.
        logFinishEvent()
        // Only the screen data is forwarded; the percentages in screenBO are not used on this
        // path.
        startScreenWithExtras(activity, screenBO.screenData)
    }

    private fun openNonClientPersonalDataScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardNonClientPersonalDataActivity::class.java, screenBO)
    }

    private fun openNonClientAddressScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardNonClientAddressActivity::class.java, screenBO)
    }

    private fun openNonClientComplementScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        // A session that already has profession and income gets the plain complement screen;
        // otherwise it gets the ProfessionAndIncome variant.
        if (onboardSession.hasProfessionAndIncome) {
            openScreenWithDeepLink(activity, OnboardNonClientComplementActivity::class.java, screenBO)
        } else {
            openScreenWithDeepLink(activity, OnboardNonClientComplementProfessionAndIncomeActivity::class.java, screenBO)
        }
    }

    private fun openNonClientOccupationAndIncomeScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardNonClientOccupationAndIncomeActivity::class.java, screenBO)
    }

    private fun openNonClientOccupationScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        // Uses the same activity as the OCCUPATION branch and differs only in the screenBO passed.
        openScreenWithDeepLink(activity, OnboardOccupationActivity::class.java, screenBO)
    }

    private fun openNonClientPhoneScreen(activity: Activity, screenBO: OnboardFlowBO.OnboardScreenBO) {
        openScreenWithDeepLink(activity, OnboardNonClientPhoneValidationActivity::class.java, screenBO)
    }

    /**
     * Central launcher for the private screens: every extra is written even when null, false or
     * empty, so receivers always find the keys present.
     */
    private fun launchScreen(
        activity: Activity,
        activityClass: Class<*>,
        currentPercent: Double,
        nextScreenPercent: Double,
        screenData: OnboardFlowBO.ScreenDataBO? = null,
        requestCode: Int? = null,
        isSecondaryFlow: Boolean = false,
        isNewTask: Boolean = false,
        key: String = ""
    ) {
        val intent = createIntent(activity, activityClass, currentPercent, nextScreenPercent)
        intent.putExtra("isSecondaryFlow", isSecondaryFlow)
        intent.putExtra("screenDataBO", screenData)
        intent.putExtra("requestCodeExtra", requestCode)
        intent.putExtra("keyDeepLink", key)
        // CLEAR_TASK together with NEW_TASK makes the new activity the root of a fresh task,
        // removing the earlier onboarding screens from the back stack.
        if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A non-null code goes to startActivityForResult so the result returns to the launching
        // activity, and the same code is also stored in requestCodeExtra.
        if (requestCode != null) activity.startActivityForResult(intent, requestCode) else activity.startActivity(intent)
    }

    /**
     * No request code is passed, so these screens are never launched for a result, and the key
     * stays empty unless a caller supplies one.
     */
    private fun openScreenWithDeepLink(activity: Activity, cls: Class<*>, screenBO: OnboardFlowBO.OnboardScreenBO, isNewTask: Boolean = false, key: String = "") =
        launchScreen(activity, cls, screenBO.screenPercent, screenBO.nextScreenPercent, screenBO.screenData, isNewTask = isNewTask, key = key)

    /**
     * Ignores the screen type and always opens OnboardFinishActivity in a new, cleared task, with
     * deepLink in the keyDeepLink extra.
     */
    override fun startOnboardScreenWithKey(activity: Activity, onboardScreenBO: OnboardFlowBO.OnboardScreenBO, deepLink: String) =
        openScreenWithDeepLink(activity, OnboardFinishActivity::class.java, onboardScreenBO, true, deepLink)

    private fun startScreenWithExtras(activity: Activity, screenBO: OnboardFlowBO.ScreenDataBO?) {
        // True only when both the document number and the access code are non-empty; if either
        // string is empty the flag is false.
        val hasDocumentAndAccessCode = onboardSession.run { documentNumber.isNotEmpty() && accessCode.isNotEmpty() }
        // The target activity comes from ModularizationRouter rather than from a class chosen
        // here.
        val intent = modularizationRouter.buildIntent(activity, false)
        // The names of this extra and two others below are produced by decryptString at run time,
        // with lengths derived from platform calls, and then interned; the other extras use plain
        // keys.
        intent.putExtra(decryptString(13 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(), hasDocumentAndAccessCode)
        intent.putExtra("screenDataBO", screenBO)
        intent.putExtra("keyUserDocument", onboardSession.documentNumber)
        intent.putExtra(decryptString((ViewConfiguration.getPressedStateDuration() shr 16) + 11, charArrayOf()).intern(), onboardSession.accessCode)
        intent.putExtra("keyProductProposal", onboardSession.proposal)
        intent.putExtra(decryptString((ViewConfiguration.getTapTimeout() shr 16) + 19, charArrayOf()).intern(), onboardSession.forwardedData)
        // The options Bundle is null, so this starts the activity like a plain startActivity call.
        activity.startActivity(intent, null)
    }

    private fun logFinishEvent() {
        // The block builds the event parameters but adds none, so the event carries only its name;
        // in non-production builds the block also writes a debug log.
        Firebase.analytics.logEvent("onboarding_finish") {
            if (!isProduction()) Log.d("ABTest", "onCreate: AB test finish")
        }
    }

    companion object {
        /**
         * Four cipher keys read by decryptString; they stay zero until initKeys runs.
         */
        private var key0: Char = '\u0000'
        private var key1: Char = '\u0000'
        private var key2: Char = '\u0000'
        private var key3: Char = '\u0000'

        init {
            // The companion's property initializers run first and this block runs after them, so
            // the keys are assigned before decryptString can be called.
            initKeys()
        }

        private fun initKeys() {
            key3 = '\uc3d3'
            key0 = '\u7255'
            key1 = '\ud1ab'
            key2 = '\uf3b8'
        }

        // Decodes an obfuscated string literal: each pair of chars goes through 16 rounds of a TEA-like cipher.
        private fun decryptString(length: Int, encoded: CharArray): String {
            // The lock is held for the whole decode because the position counter lives in the
            // shared StringCipherState.index, which concurrent callers would otherwise overwrite.
            synchronized(StringCipherState.lock) {
                val decoded = CharArray(encoded.size)
                StringCipherState.index = 0
                val pair = CharArray(2)
                // Input is read two chars at a time, so the encoded array must have an even
                // length.
                while (StringCipherState.index < encoded.size) {
                    pair[0] = encoded[StringCipherState.index]
                    pair[1] = encoded[StringCipherState.index + 1]
                    // Each pair starts from the same sum, and the sum drops by a fixed step after
                    // every round.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // Each round first subtracts from the second char a mix of the first char,
                        // sum, key1 and key3. It then subtracts from the first char a mix of the
                        // updated second char, sum, key0 and key2. toChar keeps only the low 16
                        // bits, so the subtractions wrap modulo 65536.
                        pair[1] = (pair[1].code - ((pair[0].code + sum) xor ((pair[0].code shl 4) + key1.code) xor ((pair[0].code ushr 5) + key3.code))).toChar()
                        pair[0] = (pair[0].code - ((pair[1].code + sum) xor ((pair[1].code shl 4) + key0.code) xor ((pair[1].code ushr 5) + key2.code))).toChar()
                        sum -= 40503
                    }
                    // Decoded pairs are written back to the positions they were read from.
                    decoded[StringCipherState.index] = pair[0]
                    decoded[StringCipherState.index + 1] = pair[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars are returned, so length must not exceed the encoded
                // size.
                return String(decoded, 0, length)
            }
        }
    }
}
