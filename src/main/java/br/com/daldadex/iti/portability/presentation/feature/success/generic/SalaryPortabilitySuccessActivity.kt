/*
 * Shows a success screen built from a SalaryPortabilityHandleSuccess model that arrives in the
 * launching intent, filling the finish template's header, illustration and optional primary button
 * from it. Closing, pressing the primary button and pressing back each end in finishWithResult,
 * which returns RESULT_OK with a "BTN_ACTION" extra naming the button. The model's type string
 * drives analytics. The screen state is tracked once after setup, and each button tracks its own
 * event before finishing. When a resolver finds no event for the type, nothing is tracked.
 */
package br.com.daldadex.iti.portability.presentation.feature.success.generic

import android.content.Intent
import android.os.Bundle

import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView

import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilitySuccessAnalytics
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleSuccess
import br.com.daldadex.iti.portability.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

import com.daldadex.ids.components.IdsFinishTemplate
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader
import com.daldadex.ids.components.utils.getDrawableFromAttr

internal class SalaryPortabilitySuccessActivity : BaseComponentCoreActivity(
    R.layout.salary_portability_activity_success
), SalaryPortabilityKoinComponent {

    /**
     * Resolved on first use; the `as` cast throws ClassCastException if provideAnalytics returns
     * something other than ItauAnalytics.
     */
    private val analytics by lazy {
        provideAnalytics(this) as ItauAnalytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(
            R.attr.ids_color_bg_brand_secondary,
            false
        )

        val finishTemplate = findViewById<IdsFinishTemplate>(
            R.id.salary_portability_activity_success_finishTemplate
        )

        // The key must match the one SalaryPortabilitySuccessViewResult.buildIntent writes.
        val successModel = intent?.getParcelableExtra<SalaryPortabilityHandleSuccess>(
            "BUNDLE_SUCCESS_HANDLER_VALUE"
        )

        // Without a model the template is never set up and setLoading is never called, so the
        // screen keeps its initial state until back is pressed.
        if (successModel != null) {
            // The title is a string resource id resolved here, while the message is shown as
            // given. The close listener tracks the page-level action and then returns
            // "BTN_CLOSE_ACTION".
            finishTemplate?.setupView(
                finishTemplateData = FinishTemplateData(
                    finishTemplateHeader = FinishTemplateHeader(
                        title = getString(successModel.title),
                        subtitle = successModel.message,
                        onDismissClickListener = {
                            trackSuccessAction(successModel.type)
                            finishWithResult("BTN_CLOSE_ACTION")
                        }
                    ),
                    finishTemplateContainer = FinishTemplateContainer(
                        inflatedView = createIllustrationView(
                            illustrationId = successModel.image
                        )
                    ),
                    finishTemplateButtons = createFixedButtons(
                        successModel.buttonPrimaryTitle,
                        successModel.type
                    )
                )
            )

            // Loading is switched off only after setupView has received the full data.
            finishTemplate?.setLoading(value = false)
            trackStateAnalytics(successModel.type)
        }
    }

    /**
     * Returns null when buttonPrimaryTitle is null, so the template gets no fixed buttons;
     * otherwise it builds a single primary button labelled with that string resource.
     */
    private fun createFixedButtons(
        buttonPrimaryTitle: Int?,
        type: String
    ): FinishTemplateFixedButtons? {

        return buttonPrimaryTitle?.let { title ->
            FinishTemplateFixedButtons(
                primaryButton = FinishFixedButtonData(
                    getString(title),
                    {
                        // The event is tracked before finish(), so it is sent while this activity
                        // is still running.
                        trackPrimaryAction(type)
                        finishWithResult("BTN_PRIMARY_ACTION")
                    },
                    false
                )
            )
        }
    }

    /**
     * illustrationId is a theme attribute, not a drawable id; it is resolved against this
     * activity's theme. If the attribute yields no drawable, null is returned and the container
     * gets no view.
     */
    private fun createIllustrationView(@AttrRes illustrationId: Int): AppCompatImageView? {
        val illustrationDrawable = this.getDrawableFromAttr(
            attr = illustrationId
        )
        return illustrationDrawable?.let {
            AppCompatImageView(this, null, 0).apply {
                setImageDrawable(it)
            }
        }
    }

    /**
     * super is not called. Back returns the same close action as the dismiss listener but tracks
     * no analytics.
     */
    override fun onBackPressed() {
        finishWithResult("BTN_CLOSE_ACTION")
    }

    // Hands the pressed button back to the caller and closes the screen.
    private fun finishWithResult(action: String) {
        setResult(RESULT_OK, Intent().putExtra("BTN_ACTION", action))
        finish()
    }

    private fun trackStateAnalytics(type: String) {
        // resolveState returns null for types it does not know, and then nothing is tracked; the
        // two methods below follow the same rule.
        val state = SalaryPortabilitySuccessAnalytics.resolveState(type) ?: return
        analytics.track(state)
    }

    private fun trackPrimaryAction(type: String) {
        val action = SalaryPortabilitySuccessAnalytics.resolveAction(type) ?: return
        analytics.track(action)
    }

    private fun trackSuccessAction(type: String) {
        val action = SalaryPortabilitySuccessAnalytics.resolveActionForPage(type) ?: return
        analytics.track(action)
    }

    companion object
}
