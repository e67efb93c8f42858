/*
 * Shows an explanatory screen before the chargeback list. A request for the intro payload starts
 * at creation, and the fragment collects the view model's state flow. On success it fills the
 * title, description, image and optional button, then flips past the loading child; on error it
 * shows the shared error screen. A success code, or a tap on the button, moves on to the
 * chargebacks destination. The lateinit views must be bound in onViewCreated before collection
 * starts, because every rendering path writes to them.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.explain

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.intro.ChargeBackIntroVO
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import br.com.daldadex.iti.mybusinesschargeback.domain.exceptions.ServiceUnavailableException
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.cleanText
import br.com.daldadex.iti.mybusinesschargeback.navigation.data.Deeplink
import br.com.daldadex.iti.mybusinesschargeback.presentation.errors.handleError
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.findAnalytics
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.isPersistent
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigateUp
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.launchOnLifecycle
import br.com.daldadex.iti.mybusinessmanage.presentation.help.ImageHelperResourcesProvider
import br.com.daldadex.iti.mybusinesschargeback.presentation.resources.firstDrawableRes
import br.com.daldadex.iti.mybusinesschargeback.result.ResourceUi
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import com.elrerix.ititextviewicon.ItiTextViewIcon
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import java.util.Collections
import java.util.EnumSet

internal class ExplainFragment : BaseComponentCoreFragment(R.layout.my_business_chargeback_fragment_explain),
    MyBusinessChargebackKoinComponent {

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var imageCenter: AppCompatImageView
    private lateinit var contestationButton: Button

    private val viewModel: ExplainViewModel by viewModel()

    private val deeplink: Deeplink by inject()

    private val analytics: ItauAnalytics by lazy {
        provideAnalytics(requireActivity())
    }

    /**
     * Resolved from the fragment view on each access, so it is only usable between onCreateView
     * and onDestroyView.
     */
    private val backButton: ItiTextViewIcon
        get() = requireView().findViewById(R.id.btnBack)

    /**
     * Looked up in the activity's hierarchy, not the fragment's, so the hosting activity layout
     * must contain includeExplain.
     */
    private val shimmerLoader: View
        get() = requireActivity().findViewById(R.id.includeExplain)

    /**
     * Runs once the lifecycle reaches CREATED, before any view exists. The result is only
     * delivered through the state flow that observePayload collects later.
     */
    init {
        lifecycleScope.launchWhenCreated {
            viewModel.getIntroPayload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen state goes through findAnalytics and is skipped when that returns null, while
        // click events use the lazily provided analytics instead.
        findAnalytics()?.track(getExplainState())
        backButton.apply {
            setupAccessibility()
            markAsButton()
            setOnClickListener {
                analytics.track(getCloseAction())
                navigateBack(isDeeplink = deeplink.isDeeplink)
            }
        }.markAsButton()
        // Views are bound before observePayload, since a state already held by the flow may render
        // immediately; reversing the order would hit uninitialized lateinit properties.
        titleView = view.findViewById(R.id.tvTitleExplain)
        descriptionView = view.findViewById(R.id.tvDescriptionExplain)
        viewFlipper = view.findViewById(R.id.viewFlipper)
        contestationButton = view.findViewById(R.id.buttonContestation)
        imageCenter = view.findViewById(R.id.imageExplain)
        observePayload()
        titleView.markAsHeading()
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. System back
        // uses the same deeplink-aware navigateBack as the back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack(isDeeplink = deeplink.isDeeplink)
                }
            }
        )
    }

    /**
     * Loading and InitialState change nothing, so the shimmer stays visible until a Success or
     * Error arrives.
     */
    private fun observePayload() {
        launchOnLifecycle {
            viewModel.state.collect { ui ->
                when (ui) {
                    is ResourceUi.Success -> {
                        renderIntro(ui.data)
                        // Content is filled before the flipper advances, so the visible child is
                        // never empty. Each further Success advances it again.
                        viewFlipper.showNext()
                    }
                    is ResourceUi.Error -> showError(ServiceUnavailableException(Throwable()))
                    is ResourceUi.Loading -> {
                        // NO OP
                    }
                    is ResourceUi.InitialState -> {
                        // NO OP
                    }
                    is ResourceUi.SuccessCode -> {
                        // Navigates without setting the shared preference, unlike navigateAway.
                        findNavController().navigate(ExplainFragmentDirections.actionToChargebacks())
                    }
                }
            }
        }
    }

    /**
     * The persistent flag picks one of two event name sets, for example ErroPersistenteEducacional
     * versus ErroInternoEducacional. Retry re-requests the payload, whose result comes back
     * through the same collector.
     */
    private fun showError(e: Exception) {
        handleError(
            previousEvent = if (e.isPersistent) "ErroPersistenteEducacional" else "ErroInternoEducacional",
            closeEvent = if (e.isPersistent) "ErroPersistenteEducacionalFechar" else "ErroInternoEducacionalFechar",
            retryEvent = if (e.isPersistent) "ErroPersistenteEducacionalTentar" else "ErroInternoEducacionalTentar",
            exception = e,
            onCloseIconClicked = { this.navigateUp() },
            onRetryAction = { viewModel.getIntroPayload() }

        )
    }

    /**
     * The shimmer is hidden even when vo is null; in that case the views keep their layout
     * defaults.
     */
    private fun renderIntro(vo: ChargeBackIntroVO?) {
        shimmerLoader.hide()
        vo?.let {
            titleView.text = vo.title
            descriptionView.text = vo.description
            // Looks up the image resource whose provider key matches the payload's image key
            vo.imageKey?.let { key ->
                Collections.unmodifiableSet(
                    EnumSet.allOf(ImageHelperResourcesProvider::class.java).apply {
                        // If no provider's key matches, takeIf yields null and the image keeps its
                        // layout default.
                        retainAll { it.key == key }
                    }
                ).takeIf { it.isNotEmpty() }?.firstDrawableRes()
            }?.apply {
                // Here this is the drawable resource id returned by firstDrawableRes.
                imageCenter.setImageResource(this)
            }
            renderButton(vo.button)
        }
    }

    /**
     * A null button leaves the visibility as the layout set it. A null call-to-action text becomes
     * an empty string before cleanText runs.
     */
    private fun renderButton(button: ButtonVO?) {
        button?.let {
            contestationButton.visibility = View.VISIBLE
            button.callToAction?.let { callToAction ->
                contestationButton.text = (callToAction.text ?: "").cleanText()
            }
            // The click is tracked only when both callToAction and its tag are present, but
            // navigation happens either way.
            contestationButton.setOnClickListener {
                button.callToAction?.let { clickCallToAction ->
                    clickCallToAction.tag?.let { tag -> analytics.track(getClickAction(tag)) }
                }
                navigateAway()
            }
        }
    }

    private fun navigateAway() {
        // Stores true in the shared preference before leaving, so it is set whenever the user
        // moves on through the button.
        viewModel.setSharedPreferenceEdit(true)
        findNavController().navigate(ExplainFragmentDirections.actionToChargebacks())
    }
}
