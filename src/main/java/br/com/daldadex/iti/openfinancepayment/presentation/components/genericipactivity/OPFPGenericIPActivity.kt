/*
 * A full-screen information step in the open finance payment flow, driven entirely by a
 * ConfigGenericIpActivity read from the launching intent. onCreate inflates the layout and then
 * calls readIntentData, which stores the config before binding views, sending one analytics event
 * and showing the balance label, because all three read it. The primary, secondary and close
 * buttons and the back key each map a configured action string (the companion constants) to one
 * outcome: building a task stack, opening an external URL, going to the home route with result
 * 250, finishing with the configured result code, or finishing the whole task affinity. The paused
 * flag set in onPause, together with isRedirectHomOnBackground, makes the next window focus change
 * send the user home.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.components.genericipactivity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.TaskStackBuilder
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGeneric
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.countprogressbuttomview.CountProgressButtonView
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.openExternalUrl
import br.com.daldadex.iti.openfinancepayment.utils.startExternalRoute
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.itiktxcore.extensions.addNextIntents
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onClick
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.valueFormat
import com.elrerix.core.extensions.setContentDescription
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions
import com.elrerix.ititextviewicon.ItiTextViewIcon
import decoder.DecoderState
import org.koin.android.ext.android.inject

class OPFPGenericIPActivity : OpenFinancePaymentBaseInjectActivity(),
    CountProgressButtonView.CallBackUpdateOnCount {

    /**
     * Turns true at the first onPause and is not reset anywhere in this class, so after one pause
     * every later focus change is checked by isActivityPaused.
     */
    private var paused: Boolean = false
    /**
     * Every handler reads this, so it must be assigned by readIntentData before any click or
     * lifecycle callback; a null intent leaves it unassigned and the next access throws.
     */
    private lateinit var configGenericIpActivity: ConfigGenericIpActivity

    private val itauAnalytics: ItauAnalytics by injectItiAnalytics()

    /**
     * Built once when the activity is constructed; it is tracked only when no screen name is
     * configured and a redirect URL is present.
     */
    private val trackerState: State = OPFPTrackerGenericIpActivity.cancelledPaymentDefenseState()

    private val externalRoutes: OpenFinancePaymentExternalRoutes by inject()

    /**
     * These lazy views resolve on first access, which must come after setContentView in onCreate
     * or findViewById finds nothing.
     */
    private val ipBtnClose: ItiTextViewIcon by lazy {
        findViewById(R.id.opfp_IpBtnClose)
    }

    private val ipPbBtnRedirect: CountProgressButtonView by lazy {
        findViewById(R.id.opfp_btnPrimaryButton)
    }

    private val btnSecondaryButton: Button by lazy {
        findViewById(R.id.opfp_btnSecondaryButton)
    }

    private val ipIvIllustration: ImageView by lazy {
        findViewById(R.id.opfp_IpIvIllustration)
    }

    private val ipTvTitle: TextView by lazy {
        findViewById(R.id.opfp_IpTvTitle)
    }

    private val ipTvDescription: TextView by lazy {
        findViewById(R.id.opfp_IpTvDescription)
    }

    private val ipLlHolderOpenFinanceDisclaimer: ConstraintLayout by lazy {
        findViewById(R.id.opfp_IpLlHolderOpenFinanceDisclaimer)
    }

    private val ipLogoInstitutions: ItiLogoTypeInstitutions by lazy {
        findViewById(R.id.opfp_IpLogoInstitutions)
    }

    private val tvBalanceIti: TextView by lazy {
        findViewById(R.id.tvBalanceIti)
    }

    private val balanceLabel: ConstraintLayout by lazy {
        findViewById(R.id.opfp_balanceLabel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before readIntentData, because bindConfigToViews touches the lazy views that
        // are looked up in this layout.
        setContentView(R.layout.opfp_generic_activity)

        readIntentData()
    }

    private fun readIntentData() {
        intent?.let {
            // A missing extra yields null, and the cast to the non-null type then throws.
            configGenericIpActivity =
                it.getParcelableExtra<Parcelable>(ACTIVITY_GENERIC_DATA_CLASS) as ConfigGenericIpActivity
        }
        bindConfigToViews()
        trackScreenEvent()
        bindBalanceLabel()
    }

    @SuppressLint("ResourceType")
    private fun bindConfigToViews() {

        ipIvIllustration.setImageResource(configGenericIpActivity.imgIllustration)

        ipTvTitle.text = configGenericIpActivity.title

        ipTvTitle.setContentDescription(
            shouldRemoveTalkBackInterpretation = true
        )

        ipTvDescription.text = configGenericIpActivity.description

        // The primary button is shown only when a title is configured; it receives the countdown
        // flag, TEN_SECONDS, this activity as the count callback, and a lambda that runs
        // handleRedirectAction.
        configGenericIpActivity.titleButtonPrimary?.also {
            ipPbBtnRedirect.show()
            ipPbBtnRedirect.initProgressConfigs(
                it,
                configGenericIpActivity.isCountdownEnable,
                TEN_SECONDS,
                this,
            ) {
                handleRedirectAction()
            }
        }

        configGenericIpActivity.titleButtonSecondary?.also {
            btnSecondaryButton.show()
            btnSecondaryButton.text = it
        }

        // This listener is attached outside the title check, so it is set even when the secondary
        // button stays hidden.
        btnSecondaryButton.onClick {
            handleDismissAction()
        }

        ipBtnClose.run {
            // A null close action hides the button, but back presses still reach handleBackAction,
            // where null matches no constant and falls through to the stack builder or
            // finishWithResult.
            if(configGenericIpActivity.actionOnCloseButton == null)
                visibility = View.GONE

            setContentDescription(
                accessibilityText = getString(R.string.opfp_close_button),
                roleDescriptionText = "android.widget.Button"
            )
        }


        ipBtnClose.onClick {
            handleBackAction()
        }

        // The disclaimer holder and logo are shown only when a logo is configured; a logoState of
        // any other type makes the cast throw.
        configGenericIpActivity.itiInstitutionLogo?.let { institutionLogo ->
            ipLlHolderOpenFinanceDisclaimer.visibility = View.VISIBLE
            ipLogoInstitutions.run {
                visibility = View.VISIBLE
                setupLogoInstitutions(institutionLogo.logoState as ItiLogoInstitutionsState)
            }
        }
    }

    /**
     * A primary-button destination in configButtonsStackBuilder takes precedence, because also
     * returns it non-null and the elvis then skips the when. Otherwise redirectUrl wins over
     * actionOnPrimaryButton. For example, with redirectUrl set and the action finish_app, only the
     * URL is opened. An unmatched action leaves the screen open.
     */
    private fun handleRedirectAction() {

        //verifica se foi passado alguma rota específica do mobule para a navegação
        configGenericIpActivity.configButtonsStackBuilder?.destinyTaskStackBuilderOnPrimaryButtonClick?.also { destinyTask ->
            TaskStackBuilder.create(this).addNextIntents(destinyTask)
        } ?: when {
            configGenericIpActivity.redirectUrl != null -> {
                openExternalUrl(
                    configGenericIpActivity.redirectUrl ?: String(),
                    externalRoutes,
                )
                applyExitTransition()
            }
            configGenericIpActivity.actionOnPrimaryButton == HOME_ACTIVITY -> {
                finishWithExternalRoutes()
                applyExitTransition()
            }
            configGenericIpActivity.actionOnPrimaryButton == FINISH_ACTIVITY_ACTION -> {
                finishWithResult()
                applyExitTransition()
            }
            configGenericIpActivity.actionOnPrimaryButton == FINISH_APP_ACTION -> {
                finishAffinity()
                applyExitTransition()
            }
            else -> Unit
        }
    }

    /**
     * Mirrors handleRedirectAction with the secondary destination and actionOnSecondaryButton;
     * redirectUrl is shared, so when it is set both buttons open the same URL.
     */
    private fun handleDismissAction() {
        configGenericIpActivity.configButtonsStackBuilder?.destinyTaskStackBuilderOnSecondaryButtonClick?.also { destinyTask ->
            TaskStackBuilder.create(this).addNextIntents(destinyTask)
        } ?: when {
            configGenericIpActivity.redirectUrl != null -> {
                openExternalUrl(
                    configGenericIpActivity.redirectUrl ?: String(),
                    externalRoutes,
                )
                applyExitTransition()
            }
            configGenericIpActivity.actionOnSecondaryButton == HOME_ACTIVITY -> {
                finishWithExternalRoutes()
                applyExitTransition()
            }
            configGenericIpActivity.actionOnSecondaryButton == FINISH_ACTIVITY_ACTION -> {
                finishWithResult()
                applyExitTransition()
            }
            configGenericIpActivity.actionOnSecondaryButton == FINISH_APP_ACTION -> {
                finishAffinity()
                applyExitTransition()
            }
            else -> Unit
        }
    }

    /**
     * Unlike the button handlers, the action string is checked before the stack builder, and only
     * this path honours FINISH_ACTIVITY_WITHOUT_RESULT_ACTION. If configButtonsStackBuilder exists
     * but has no close destination, nothing is finished, yet the transition below still runs.
     */
    private fun handleBackAction() {

        if (configGenericIpActivity.actionOnCloseButton == HOME_ACTIVITY)
            finishWithExternalRoutes()
        else if (configGenericIpActivity.actionOnCloseButton == FINISH_ACTIVITY_ACTION)
            finishWithResult()
        else if (configGenericIpActivity.actionOnCloseButton == FINISH_ACTIVITY_WITHOUT_RESULT_ACTION)
            finish()
        else if (configGenericIpActivity.actionOnCloseButton == FINISH_APP_ACTION)
            finishAffinity()
        else if (configGenericIpActivity.configButtonsStackBuilder != null) {
            configGenericIpActivity.configButtonsStackBuilder?.destinyTaskStackBuilderOnCloseButtonClick?.also { destinyTask ->
                TaskStackBuilder.create(this).addNextIntents(destinyTask)
            }
        } else
            finishWithResult()

        // Runs after every branch above, including the one that finishes nothing.
        overridePendingTransition(
            R.anim.opfp_ip_slide_in_bottom, R.anim.opfp_ip_slide_out_top
        )
    }

    private fun bindBalanceLabel() {
        // Shown only when balanceLabel is present and isShowBalance is true; a null balance falls
        // back to the formatted string built from the title.
        configGenericIpActivity.balanceLabel?.takeIf { it.isShowBalance }?.also { balanceData ->
            balanceLabel.visibility = View.VISIBLE
            tvBalanceIti.text = balanceData.balance ?: getString(
                R.string.opfp_withdrawal_balance,
                balanceData.title,
            )
        }
    }


    private fun finishWithResult() {
        // The result is set before finish so the caller receives setCodeResult rather than the
        // default.
        setResult(configGenericIpActivity.setCodeResult)
        finish()
    }

    private fun trackScreenEvent() {
        // also returns screenName itself, so the null check below tests whether a screen name was
        // configured; exactly one of the three events is tracked per call.
        val screenName =
            configGenericIpActivity.screenName?.also { trackerScreenName ->
                itauAnalytics.track(
                    OPFPTrackerGeneric().buildState(
                        trackerScreenName,
                        decodeString(packageName.codePointAt(8) + 5041, charArrayOf()).intern()
                    )
                )
            }

        if (screenName == null) {
            if (configGenericIpActivity.redirectUrl != null) {
                itauAnalytics.track(trackerState)
            } else {
                itauAnalytics.track(
                    OPFPTrackerGeneric().buildState(
                        decodeString(5087 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern(),
                        getString(R.string.opfp_pgto_open_finance_canceled_cross_device)
                    )
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The NO_ACTION_ON_BACK_ACTION value swallows the back key entirely, since super is not
        // called; any other value, including null, goes through handleBackAction.
        if (configGenericIpActivity.actionOnBackButton != NO_ACTION_ON_BACK_ACTION) {
            handleBackAction()
        }
    }

    override fun onResume() {
        super.onResume()
        // Status bar colour and entry animation are reapplied on every resume, not only the first.
        setStatusBarColor(R.color.itimalia_white, true)

        overridePendingTransition(
            R.anim.opfp_ip_slide_in_top, R.anim.opfp_ip_slide_out_bottom
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Fires on focus gained or lost alike. For example, after redirectUrl opens another app,
        // onPause sets paused; on return the focus change sends the user home if
        // isRedirectHomOnBackground is true.
        if (isActivityPaused()) {
            finishWithExternalRoutes()
        }

        super.onWindowFocusChanged(hasFocus)
    }

    override fun onPause() {
        paused = true

        super.onPause()
    }

    private fun applyExitTransition() {
        // The same animation pair that handleBackAction applies inline.
        overridePendingTransition(
            R.anim.opfp_ip_slide_in_bottom,
            R.anim.opfp_ip_slide_out_top
        )
    }

    private fun finishWithExternalRoutes() {
        // The route starts before setResult and finish, so the home screen is launched while this
        // activity is still closing with RESULT_HOME_ACTIVITY.
        startExternalRoute(externalRoutes)
        setResult(RESULT_HOME_ACTIVITY)
        finish()
    }

    private fun isActivityPaused(): Boolean {
        // Both conditions are needed: without the config flag, pausing alone never redirects.
        return configGenericIpActivity.isRedirectHomOnBackground && paused
    }

    companion object {
        /**
         * Returned by finishWithExternalRoutes, separate from the config's own setCodeResult.
         */
        const val RESULT_HOME_ACTIVITY = 250
        /**
         * These action strings are compared with == against the config fields, so callers must use
         * these exact values.
         */
        const val HOME_ACTIVITY = "homeActivity"
        const val FINISH_ACTIVITY_ACTION = "finish_activity"
        const val FINISH_ACTIVITY_WITHOUT_RESULT_ACTION = "finish_activity_with_no_result"
        const val FINISH_APP_ACTION = "finish_app"
        const val NO_ACTION_ON_BACK_ACTION = "no_action_on_back_nutton"
        const val ACTIVITY_GENERIC_DATA_CLASS = "activity_generic_data_class"
        /**
         * Passed to the primary button's countdown setup as its count value.
         */
        private const val TEN_SECONDS: Int = 10
        private const val DECODE_KEY = -5710458260035530593L

        // Decodes an obfuscated string literal
        private fun decodeString(key: Int, chars: CharArray): String {
            // DecoderState's key and index are shared mutable fields, so the lock keeps concurrent
            // calls from interleaving them; each output char is the input char XORed with index
            // times key and with DECODE_KEY, then narrowed back to a char.
            synchronized(DecoderState.lock) {
                DecoderState.key = key
                val decoded = CharArray(chars.size)
                DecoderState.index = 0
                while (DecoderState.index < chars.size) {
                    decoded[DecoderState.index] =
                        (chars[DecoderState.index].code.toLong() xor
                            (DecoderState.index * DecoderState.key).toLong() xor
                            DECODE_KEY).toInt().toChar()
                    DecoderState.index++
                }
                return String(decoded)
            }
        }
    }

    /**
     * Required by CallBackUpdateOnCount; count ticks are ignored here, and the redirect runs only
     * through the lambda given to initProgressConfigs.
     */
    override fun onCountUpdated(currentValue: Int) = Unit
}
