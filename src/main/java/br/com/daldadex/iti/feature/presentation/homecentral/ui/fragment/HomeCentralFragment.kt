/*
 * Builds a hub home screen from header, body and footer data supplied by the view model, and
 * routes every tap to an external route, a URL or a destination in the navigation graph.
 * onViewCreated looks up the views and attaches the list adapter. It then starts collecting view
 * model states, asks the view model to load, and watches a consent flag. Each collected state
 * shows the progress bar, binds content or opens an error bottom sheet whose retry loads again.
 * The header right icon, list items, bottom card and footer all end in navigate(action, data),
 * usually after an analytics event.
 */
package br.com.daldadex.iti.feature.presentation.homecentral.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.analytics.OpenBankingHubAnalytics
import br.com.daldadex.iti.feature.data.remote.model.error.type.OpenBankingHubGenericErrorBO
import br.com.daldadex.iti.feature.presentation.base.fragment.BaseInjectFragment
import br.com.daldadex.iti.feature.presentation.components.itihorizontalcard.ItiHorizontalCard
import br.com.daldadex.iti.feature.presentation.components.itihorizontalcard.ItiHorizontalCardParameters
import br.com.daldadex.iti.feature.presentation.error.action.OpenBankingHubErrorAction
import br.com.daldadex.iti.feature.presentation.error.model.ErrorUI
import br.com.daldadex.iti.feature.presentation.extension.backPressed
import br.com.daldadex.iti.feature.presentation.extension.isExternalAction
import br.com.daldadex.iti.feature.presentation.extension.isNavigationAction
import br.com.daldadex.iti.feature.presentation.extension.isUrl
import br.com.daldadex.iti.feature.presentation.extension.navigate
import br.com.daldadex.iti.feature.presentation.extension.showErrorBottomSheet
import br.com.daldadex.iti.feature.presentation.homecentral.mapper.mapError
import br.com.daldadex.iti.feature.presentation.homecentral.model.AlignUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.BodyUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.DataHomeCentralUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.FooterUI
import br.com.daldadex.iti.feature.presentation.homecentral.model.HeaderUI
import br.com.daldadex.iti.feature.presentation.homecentral.state.HomeCentralState
import br.com.daldadex.iti.feature.presentation.homecentral.state.UIError
import br.com.daldadex.iti.feature.presentation.homecentral.state.UILoading
import br.com.daldadex.iti.feature.presentation.homecentral.state.UINotLoading
import br.com.daldadex.iti.feature.presentation.homecentral.state.UISuccess
import br.com.daldadex.iti.feature.presentation.homecentral.ui.adapter.HomeCentralAdapter
import br.com.daldadex.iti.feature.presentation.homecentral.ui.adapter.contract.OnClickBodyCentral
import br.com.daldadex.iti.feature.presentation.homecentral.ui.viewmodel.HomeCentralViewModel
import br.com.daldadex.iti.feature.routes.external.OpenBankingHubExternalRoutes
import br.com.daldadex.iti.feature.routes.internal.OpenBankingHubInternalRoutes
import br.com.daldadex.iti.feature.routes.url.OpenBankingHubUrlRoutes
import br.com.daldadex.iti.openbankinghub.R
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements OnClickBodyCentral so the adapter can hand list item taps back to onClick with their
 * action and data strings.
 */
class HomeCentralFragment : BaseInjectFragment(R.layout.oph_fragment_home_central),
    OnClickBodyCentral {
    /**
     * These view references are lateinit and assigned only in onViewCreated, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pbHomeCentral: ProgressBar
    private lateinit var clContentHome: ConstraintLayout
    private lateinit var headerViewCentral: ItiHeaderView
    private lateinit var titleHomeCentral: AppCompatTextView
    private lateinit var recyclerViewContents: RecyclerView
    private lateinit var footerHomeCentral: ItiButton
    private lateinit var horizontalCard: ItiHorizontalCard

    private val viewModel: HomeCentralViewModel by viewModel()
    private val externalRoutes: OpenBankingHubExternalRoutes by inject()
    private val internalRoutes: OpenBankingHubInternalRoutes by inject()
    private val urlRoutes: OpenBankingHubUrlRoutes by inject()
    private val itauAnalytics: ItauAnalytics by injectItiAnalytics()
    /**
     * Koin resolves analytics with itauAnalytics as a parameter, so the first use of analytics
     * also resolves itauAnalytics.
     */
    private val analytics: OpenBankingHubAnalytics by inject {
        parametersOf(itauAnalytics)
    }
    /**
     * Lazy on the fragment, not the view, so one adapter instance is created per fragment and
     * reused if the view is recreated.
     */
    private val homeCentralAdapter: HomeCentralAdapter by lazy { HomeCentralAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pbHomeCentral = view.findViewById(R.id.pbHomeCentral)
        clContentHome = view.findViewById(R.id.clContentHome)
        headerViewCentral = view.findViewById(R.id.itiHeaderViewCentral)
        titleHomeCentral = view.findViewById(R.id.tvTitleHomeCentral)
        recyclerViewContents =
            view.findViewById(R.id.recyclerViewContents)
        footerHomeCentral = view.findViewById(R.id.ibFooterHomeCentral)
        horizontalCard = view.findViewById(R.id.horizontalCard)

        // The adapter is attached before any state is collected, so UISuccess content always has
        // an adapter to fill.
        recyclerViewContents.adapter = homeCentralAdapter
        collectInformation()
        viewModel.getData()
        validateHasConsent()
        analytics.trackScreenView()
    }

    private fun showContent() {
        clContentHome.show()
    }

    private fun collectInformation() {
        // Tied to viewLifecycleOwner, so collection is cancelled when the view is destroyed and
        // restarted for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                renderState(state)
            }
        }
    }

    private fun validateHasConsent() {
        viewModel.enabledLiveData.observe(viewLifecycleOwner) { hasConsent ->
            // Without consent the first access dialog is shown
            if (hasConsent == false) {
                navigate(R.id.action_homeCentralFragment_to_firstAccessDialogFragment)
            }
        }
    }

    private fun renderState(state: HomeCentralState) {
        // The progress bar is hidden only by UINotLoading; UISuccess and UIError leave its
        // visibility unchanged.
        when (state) {
            is UILoading -> {
                showProgress()
            }

            is UINotLoading -> hideProgress()
            is UISuccess -> bindContent(state.data)
            is UIError -> showError(state.error)
        }
    }

    private fun showProgress() {
        pbHomeCentral.show()
    }

    private fun hideProgress() {
        pbHomeCentral.hide()
    }

    private fun bindContent(ui: DataHomeCentralUI) {
        // The container is made visible first, then filled. The bottom card reads from the same
        // body as the list.
        showContent()
        bindHeader(ui.header)
        bindBody(ui.body)
        bindFooter(ui.footer)
        updateBottom(ui.body)
    }

    private fun showError(ui: ErrorUI) {
        showOpenBankingHubError(ui)
    }

    private fun showOpenBankingHubError(ui: ErrorUI) {
        // The second lambda retries by calling getData again, which emits a new state into the
        // collector. The other two lambdas leave the screen through backPressed.
        showErrorBottomSheet(
            childFragmentManager,
            ui,
            OpenBankingHubErrorAction(
                this::backPressed,
                {
                    viewModel.getData()
                },
                this::backPressed
            ))
    }

    private fun bindAlign(ui: AlignUI) {
        // Only the center alignment feeds the RecyclerView; the bottom alignment is shown
        // separately by updateBottom.
        homeCentralAdapter.updateItems(ui.contents)
    }

    private fun bindBody(ui: BodyUI) {
        bindAlign(ui.center)
    }

    private fun updateBottom(ui: BodyUI) {
        // Requires at least one bottom content; an empty list throws IndexOutOfBoundsException.
        // Any items after the first are not shown.
        val content = ui.bottom.contents[0]
        horizontalCard.setContent(ItiHorizontalCardParameters(
            content.title,
            content.description,
            R.drawable.hero_peoplehappy_ondark,
            getString(R.string.arrow_right)) {
                analytics.trackHorizontalCardClick()
                val action = content.type
                // A non-null deeplink takes precedence; for example, deeplink null and value "x"
                // navigates with "x".
                val data = content.deeplink ?: content.value
                navigate(action, data)
        })
    }

    private fun bindHeader(ui: HeaderUI) {
        with(headerViewCentral) {
            val iconRight = when {
                // The right icon is set only when iconActive is true; otherwise an empty String is
                // passed to setIconRight.
                ui.iconActive -> ui.icon
                else -> String()
            }
            setIconRight(iconRight)
            setIconRightContentDescription(ui.iconDescription)
            setOnIconLeftClickListener {
                backPressed()
            }
            setOnIconRightClickListener {
                analytics.trackHeaderRightIconClick()
                val action = ui.type
                val data = ui.value
                navigate(action, data)
            }
        }
        titleHomeCentral.also {
            // The title is parsed as HTML in compact mode, so markup in the data renders as styled
            // text rather than raw tags.
            it.text = HtmlCompat.fromHtml(ui.title, HtmlCompat.FROM_HTML_MODE_COMPACT)
            it.setupAccessibility()
        }
    }

    /**
     * The expression body returns the button itself, since with yields its last expression, this.
     */
    private fun bindFooter(ui: FooterUI) = with(footerHomeCentral) {
        setText(HtmlCompat.fromHtml(ui.title, HtmlCompat.FROM_HTML_MODE_COMPACT))
        setOnClickListener {
            analytics.trackFooterClick()
            navigate(ui.type, ui.value)
        }
        this
    }

    override fun onClick(action: String, data: String) {
        // Primary is checked first, so data matching both routes is tracked only as primary.
        // Navigation happens whether or not either event fires.
        if (externalRoutes.isPrimaryRoute(data)) {
            analytics.trackPrimaryRouteClick()
        } else if (externalRoutes.isSecondaryRoute(data)) {
            analytics.trackSecondaryRouteClick()
        }
        navigate(action, data)
    }

    /**
     * Branch order decides the route: external action, then URL, then any non-navigation action
     * becomes a generic error. Only navigation actions reach the internal lookup. The return type
     * is Any because the branches yield Unit or whatever showError and navigate return.
     */
    private fun navigate(action: String, data: String): Any = when {
        action.isExternalAction() -> {
            externalRoutes.open(requireContext(), data)
            Unit
        }
        action.isUrl() -> {
            urlRoutes.openUrl(requireContext(), data)
            Unit
        }
        // The generic error goes through the same mapping and bottom sheet as load errors, so its
        // retry button also calls getData.
        !action.isNavigationAction() -> showError(OpenBankingHubGenericErrorBO().toCustomError().mapError())
        else -> {
            // getDestinationId returning null, for example for data unknown to the internal
            // routes, falls through to the generic error instead of navigating.
            internalRoutes.getDestinationId(data)?.also { id ->
                navigate(id) } ?: showError(OpenBankingHubGenericErrorBO().toCustomError().mapError())
        }
    }
}
