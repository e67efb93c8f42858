/*
 * Shows the screen for a chargeback defense that was not sent. The chargeback id and rejection
 * reason come from navigation args, or else from deep-link query parameters, and the view model is
 * asked for the payload once the fragment is resumed. The view model's state flow drives the
 * screen: Loading shows a shimmer over the content, Success binds the text, an image matched by
 * key and an optional action button, and Error shows an error screen that can retry the same
 * fetch. The system back press and the back button both call navigateBack, and the action button
 * logs an analytics event before navigating with a bundle built from the same id and reason.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.notsent

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.analytics.chargebackState
import br.com.daldadex.iti.mybusinesschargeback.analytics.trackAction
import br.com.daldadex.iti.mybusinesschargeback.data.extensions.errorMessageOf
import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.defend.notsent.ChargeBackDefendNotSentVO
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.displayText
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.ChargeBackDefenderContestationFragmentArgs
import br.com.daldadex.iti.mybusinesschargeback.presentation.errors.showError
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.findAnalytics
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.launchOnLifecycle
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigate
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinesschargeback.presentation.resources.firstDrawableRes
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.fadeFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleIf
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.show
import com.elrerix.ititextviewicon.ItiTextViewIcon
import java.util.Collections
import java.util.EnumSet
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargeBackDefenderNotSentFragment :
    BaseComponentCoreFragment(R.layout.my_business_chargeback_fragment_defender_not_sent), MyBusinessChargebackKoinComponent {

    private val viewModel: ChargeBackDefenderNotSentViewModel by viewModel()
    private val args: ChargeBackDefenderNotSentFragmentArgs by navArgs()
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvDescription: AppCompatTextView
    private lateinit var imageCenter: AppCompatImageView
    private lateinit var btnAction: AppCompatButton
    private lateinit var shimmerLoad: ShimmerFrameLayout
    private lateinit var btnBack: ItiTextViewIcon
    private lateinit var chargebackId: String
    private lateinit var apiRejectionReason: String

    /**
     * launchWhenResumed holds this block until the fragment is RESUMED, which comes after
     * onViewCreated. By then the lateinit chargebackId and apiRejectionReason are assigned.
     * Running it earlier would throw UninitializedPropertyAccessException.
     */
    init {
        lifecycleScope.launchWhenResumed {
            viewModel.fetchChargeBackPayload(chargebackId, apiRejectionReason)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        imageCenter = view.findViewById(R.id.image)
        btnAction = view.findViewById(R.id.btnExplainAction)
        btnBack = view.findViewById(R.id.btnBack)
        shimmerLoad = view.findViewById(R.id.shimmerLoad)
        // A non-null navigation arg wins. Otherwise the activity intent's "chargebackid" query
        // parameter is used, and an empty string if that is missing too.
        chargebackId = args.chargebackId ?: getChargebackIdFromIntent()
        apiRejectionReason = args.apiRejectionReason ?: getApiRejectionReasonFromIntent()

        observeUiComponents()
        // The shimmer is shown right away, so the content views stay hidden until the first
        // Success state arrives.
        setLoadingState(true)

        btnBack.fadeFocus()
        btnBack.setOnClickListener { navigateBack() }
        tvTitle.setFocus()

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. It sends
        // system back through the same navigateBack as the back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    /**
     * Yields the empty string when the intent has no data Uri or the parameter is absent.
     */
    private fun getChargebackIdFromIntent(): String =
        requireActivity().intent.data?.getQueryParameter("chargebackid")
            ?: emptyString()

    private fun getApiRejectionReasonFromIntent(): String =
        requireActivity().intent.data?.getQueryParameter("apirejectionreason")
            ?: emptyString()

    private fun observeUiComponents() {
        launchOnLifecycle {
            viewModel.state.collect { uiState ->
                when (uiState) {
                    ChargeBackDefenderNotSentState.Loading -> setLoadingState(true)
                    is ChargeBackDefenderNotSentState.Success -> {
                        setLoadingState(false)
                        bindContent(uiState.data)
                    }
                    is ChargeBackDefenderNotSentState.Error -> {
                        // This fixed screen name identifies the error screen to showError. The
                        // primary action leaves the screen, and the secondary action retries with
                        // the same id and reason.
                        val errorType = "NaoEnviadaEspecificacoes"
                        showError(
                            screenName = errorType,
                            message = uiState.exception.errorMessageOf(),
                            onPrimaryAction = { navigateBack() },
                            onSecondaryAction = {
                                viewModel.fetchChargeBackPayload(
                                    chargebackId,
                                    apiRejectionReason,
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The content views and the shimmer always have opposite visibility. For example, isLoading =
     * true hides all four content views and shows only the shimmer.
     */
    private fun setLoadingState(isLoading: Boolean) {
        tvTitle.visibleIf(!isLoading)
        tvDescription.visibleIf(!isLoading)
        imageCenter.visibleIf(!isLoading)
        btnAction.visibleIf(!isLoading)
        shimmerLoad.visibleIf(isLoading)
    }

    /**
     * A null VO binds nothing, so after setLoadingState(false) the content views show whatever
     * they already held.
     */
    private fun bindContent(chargeBackVO: ChargeBackDefendNotSentVO?) {
        chargeBackVO?.run {
            tvTitle.text = title
            tvDescription.text = description
            // All NotSentResourcesProvider constants are filtered down to those whose key equals
            // resourceKey. A null key or no match gives null, and the image is then left
            // unchanged. One match gives a one-element set, and firstDrawableRes supplies its
            // drawable.
            val value = resourceKey?.let { key ->
                // Keeps only the providers whose key matches the resource key of the screen
                Collections.unmodifiableSet(
                    EnumSet.allOf(ChargeBackDefendNotSentVO.NotSentResourcesProvider::class.java)
                        .apply { retainAll { it.key == key } }
                ).takeIf { it.isNotEmpty() }?.firstDrawableRes()
            }
            value?.let { imageCenter.setImageResource(it) }
            // A screen-state event is tracked on each Success bind, with an empty string when
            // state is null.
            findAnalytics()?.track(chargebackState(state.orEmpty()))

            // When the VO has no button, the action button is hidden.
            button?.let { button ->
                makeButton(state, button)
            } ?: btnAction.hide()
        }
    }

    private fun makeButton(state: String?, buttonVO: ButtonVO) {
        btnAction.show()
        // The button is shown before the callToAction check, so a null callToAction hides it again
        // in the else branch.
        btnAction.isEnabled = buttonVO.enabled
        val callToAction = buttonVO.callToAction
        if (callToAction != null) {
            // A null text becomes the empty string before displayText is applied.
            btnAction.text = (callToAction.text ?: "").displayText()
            btnAction.setOnClickListener {
                // The label is read from buttonVO again at click time and falls back to a fixed
                // event name when null.
                findAnalytics()?.track(
                    trackAction(
                        chargebackState(state.orEmpty()),
                        buttonVO.callToAction?.label
                            ?: "NaoEnviadaEspecificacoesFechar"
                    )
                )
                // The bundle carries the id and reason as they stand when the button is clicked,
                // packed as ChargeBackDefenderContestationFragmentArgs.
                navigate(
                    callToAction,
                    ChargeBackDefenderContestationFragmentArgs(
                        chargebackId,
                        apiRejectionReason
                    ).toBundle()
                )
            }
        } else {
            btnAction.hide()
        }
    }
}
