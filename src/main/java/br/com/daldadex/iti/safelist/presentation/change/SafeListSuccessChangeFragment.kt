/*
 * Shows the success screen after a safe-list change. onViewCreated reads the navigation arguments,
 * binds the finish-template view, and builds its header, illustration container and three grid
 * buttons from the SuccessPageBO. Each button sends an analytics event tagged with the change
 * type, opens its card's deeplink and finishes the host activity. The close action sends its event
 * and then starts the internal safe-list flow again. The template view and the page data are
 * lateinit, so onViewCreated must set them before setupFinishTemplate or setupAccessibility reads
 * them.
 */
package br.com.daldadex.iti.safelist.presentation.change

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.analytics.SafeListSuccessAnalytics
import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO
import br.com.daldadex.iti.safelist.extensions.configureWindow
import br.com.daldadex.iti.safelist.presentation.SafeListComponents
import br.com.daldadex.iti.safelist.presentation.SafeListFragment
import br.com.daldadex.iti.safelist.routes.external.SafeListExternalRouter
import br.com.daldadex.iti.safelist.routes.internal.SafeListInternalRouterImpl
import br.com.daldadex.iti.safelist.utils.resolveIllustrationDrawable
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import com.daldadex.ids.components.IdsFinishTemplate
import com.daldadex.ids.components.finish.FinishGridButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateGridButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader
import org.koin.android.ext.android.inject

class SafeListSuccessChangeFragment :
    SafeListFragment(R.layout.safelist_fragment_success_change),
    SafeListComponents {

    /**
     * Assigned in bindViews; reading it before onViewCreated has done so throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var idsFinishTemplate: IdsFinishTemplate
    /**
     * Copied from the navigation args in onViewCreated and read again by every click handler for
     * the card destinations.
     */
    private lateinit var finishTemplate: SuccessPageBO

    private val externalRouter: SafeListExternalRouter by inject()

    private val args by navArgs<SafeListSuccessChangeFragmentArgs>()

    /**
     * Stays null when there is no activity or getItauAnalytics returns null, and then every track
     * call in this class is skipped.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so the view event sent in setupFinishTemplate has an analytics instance to
        // use.
        initAnalytics()
        finishTemplate = args.successPageBO
        activity?.configureWindow()
        // Must come before setupFinishTemplate and setupAccessibility, because both dereference
        // idsFinishTemplate.
        bindViews(view)
        // The illustration is resolved from the page's illustration token together with a theme
        // attribute, using the view's context.
        setupFinishTemplate(
            drawable = view.context.resolveIllustrationDrawable(
                finishTemplate.ilustraToken, R.attr.ids_illustration_hero_feedbackCelebration_onLight
            ),
            context = view.context
        )
        // Runs last, after setupView has been given the template data, so the lookups run against
        // the configured template.
        setupAccessibility()
    }

    private fun initAnalytics() {
        (activity)?.let { activity ->
            getItauAnalytics(activity)?.let { analytics ->
                this.analytics = analytics
            }
        }
    }

    // Applies the accessibility setup to the collapsed navigation bar's action button
    private fun setupAccessibility() {
        val navigationBar = idsFinishTemplate.findViewById<View>(R.id.collapsed)
        val actionButton1 = navigationBar.findViewById<View>(R.id.actionButton1)
        actionButton1.requestAccessibilityFocus()
    }

    private fun setupFinishTemplate(
        drawable: Drawable,
        context: Context
    ) {
        // Sent on each onViewCreated, so it fires again whenever the view is recreated.
        analytics?.track(SafeListSuccessAnalytics.trackView(args.changeType))
        val header = FinishTemplateHeader(
            title = finishTemplate.pageMessage,
            onDismissClickListener = { onCloseClick(it) }
        )

        val container =
            FinishTemplateContainer(
                SafeListChangeCustomView(
                    context = context,
                    icon = drawable
                )
            )

        // Buttons follow cards first, second and third, and each click handler reads the
        // destination of the same card, so a change of order here must be matched in the handlers.
        val buttons =
            FinishTemplateGridButtons(
                FinishGridButtonData(
                    text = finishTemplate.cards.first.text,
                    onClickListener = { onPrimaryActionClick(it) },
                    icon = finishTemplate.cards.first.icon
                ),
                FinishGridButtonData(
                    text = finishTemplate.cards.second.text,
                    onClickListener = { onSecondaryActionClick(it) },
                    icon = finishTemplate.cards.second.icon
                ),
                FinishGridButtonData(
                    text = finishTemplate.cards.third.text,
                    onClickListener = { onTertiaryActionClick(it) },
                    icon = finishTemplate.cards.third.icon
                )
            )

        val finishTemplateData = FinishTemplateData(
            finishTemplateHeader = header,
            finishTemplateContainer = container,
            finishTemplateButtons = buttons
        )
        idsFinishTemplate.setupView(finishTemplateData)
    }

    private fun onCloseClick(view: View) {
        analytics?.track(SafeListSuccessAnalytics.trackCloseClick(args.changeType))
        navigateBack()
    }

    private fun onPrimaryActionClick(view: View) {
        analytics?.track(SafeListSuccessAnalytics.trackPrimaryClick(args.changeType))
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives; the activity is finished after the deeplink is opened so the user does not
        // return to this screen.
        externalRouter.openDeeplink(requireActivity(), finishTemplate.cards.first.destination)
        requireActivity().finish()
    }

    private fun onSecondaryActionClick(view: View) {
        analytics?.track(SafeListSuccessAnalytics.trackSecondaryClick(args.changeType))
        externalRouter.openDeeplink(requireActivity(), finishTemplate.cards.second.destination)
        requireActivity().finish()
    }

    private fun onTertiaryActionClick(view: View) {
        analytics?.track(SafeListSuccessAnalytics.trackTertiaryClick(args.changeType))
        externalRouter.openDeeplink(requireActivity(), finishTemplate.cards.third.destination)
        requireActivity().finish()
    }

    override fun navigateBack() {
        // Instead of popping the back stack, this starts a new intent for the internal safe-list
        // entry and finishes the current activity.
        val intent = SafeListInternalRouterImpl().buildIntent(requireContext())
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Returns the same view it was given; the caller ignores the return value.
     */
    private fun bindViews(view: View): View {
        idsFinishTemplate = view.findViewById(R.id.idsFinishTemplate)
        return view
    }

    companion object
}
