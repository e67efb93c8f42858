/*
 * Shows salary portability tips for informal accounts. On creation the activity starts collecting
 * the view model's UI state while resumed and then asks it to load tips. A success state opens a
 * non-cancelable info template dialog, with an account info fragment when there are accounts, and
 * tracks analytics for the screen and its buttons. An error state opens an error template whose
 * secondary button retries loading. A list item's button can start a new portability request flow
 * and close this screen.
 */
package br.com.daldadex.iti.portability.presentation.feature.informal.tips

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityTagAnalytics
import br.com.daldadex.iti.portability.data.mapper.toIdsTemplateInfoData
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.domain.vo.informal.InformalTipsVO
import br.com.daldadex.iti.portability.domain.vo.informal.SalaryPortabilityInformalInfoVO
import br.com.daldadex.iti.portability.navigation.openCreate
import br.com.daldadex.iti.portability.presentation.error.ErrorFactory
import br.com.daldadex.iti.portability.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.action.InformalTipsActionEnum
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.container.SalaryPortabilityInformalAccountInfoFragment
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.state.InformalTipUiState
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.core.getItiAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.IdsTemplateInfo
import com.elrerix.core.extensions.findFragmentManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class SalaryPortabilityInformalTipsActivity :
    BaseComponentCoreActivity(R.layout.salary_portability_activity_informal_tips_host),
    SalaryPortabilityKoinComponent {

    private val viewModel by viewModel<SalaryPortabilityInformalTipsViewModel>()
    /**
     * Cast to ItauAnalytics on first use, because the track calls below need that type.
     */
    private val analytics: ItauAnalytics by lazy { getItiAnalytics() as ItauAnalytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.attr.ids_color_bg_base, true)

        // The observer is registered before getTips, so the state that loading produces is
        // collected once the activity is resumed.
        registerObserver()

        viewModel.getTips()
    }

    /**
     * Holds the current dialog so showAccountInfo can attach a fragment to it before it is shown.
     * It is replaced each time a Success state is rendered.
     */
    private var templateInfo: IdsTemplateInfo? = null

    private fun registerObserver() {
        // launchWhenResumed suspends collection whenever the activity is not resumed, so dialogs
        // are only shown while it is in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.uiState.collect(::renderState)
        }
    }

    private fun renderState(uiState: InformalTipUiState) {
        when (uiState) {
            // Idle draws nothing and leaves any open dialog as it is.
            InformalTipUiState.Idle -> Unit
            is InformalTipUiState.Success -> showInfoTemplate(uiState.tips)
            is InformalTipUiState.GenericError -> showError(uiState.failure)
        }
    }

    private fun showError(failure: SalaryPortabilityFailure) {
        // If no fragment manager is found, no error is shown at all.
        findFragmentManager()?.let {
            // The primary button leaves the screen. The secondary button calls getTips again,
            // which emits a fresh state into renderState.
            IdsTemplateError
                .create(
                    ErrorFactory(
                        context = this,
                        clickPrimary = { onBackPressed() },
                        clickSecondary = { viewModel.getTips() },
                        failure = failure,
                    ).build()
                )
                .show(it, IdsTemplateError::class.simpleName)
        }
    }

    private fun showInfoTemplate(tips: InformalTipsVO) {
        // The screen tag is tracked every time a Success state is rendered, before the dialog is
        // built.
        analytics.track(SalaryPortabilityTagAnalytics.stateFor(tips.getScreenTag()))
        findFragmentManager()?.run {
            templateInfo = IdsTemplateInfo.create(
                data = IdsTemplateInfo.Factory.create(tips.toIdsTemplateInfoData()),
                clickPrimary = {
                    analytics.track(SalaryPortabilityTagAnalytics.actionFor(tips.getScreenTag(), tips.getBackTag()))
                    onBackPressed()
                },
                clickSecondary = { infoListItem, _ ->
                    viewModel.findTipPair(infoListItem, tips)?.let {
                        // A tap is tracked only when findTipPair matches the item to a tip, but
                        // handleAction still runs either way.
                        analytics.track(SalaryPortabilityTagAnalytics.actionFor(it.first, it.second))
                    }

                    handleAction(infoListItem.button?.action)
                },
            )

            // This must run after templateInfo is assigned and before show, because
            // showAccountInfo reads templateInfo.
            showAccountInfo(tips.accountInfoList, tips.getScreenTag())

            // Back and outside taps cannot dismiss the dialog, so only its buttons close it.
            templateInfo?.isCancelable = false
            templateInfo?.show(this, IdsTemplateInfo::class.java.name)
        }
    }

    private fun showAccountInfo(accountInfoVos: List<SalaryPortabilityInformalInfoVO>, templateKey: String) {
        // With an empty list no fragment is attached, and the template shows only its own data.
        if (accountInfoVos.isNotEmpty()) {
            templateInfo?.setFragment(
                fragment = SalaryPortabilityInformalAccountInfoFragment.newInstance(accountInfoVos, templateKey)
            )
        }
    }

    private fun handleAction(action: String?) {
        // Any action that does not map to NEW_SALARY_PORTABILITY_REQUEST, including a missing
        // button, does nothing.
        when (InformalTipsActionEnum.fromAction(action)) {
            InformalTipsActionEnum.NEW_SALARY_PORTABILITY_REQUEST -> {
                openCreate()
                // Closes this screen after the create flow is opened, so it no longer stays in the
                // back stack.
                finish()
            }
            else -> Unit
        }
    }
}
