/*
 * Shows a full-screen error page built from navigation arguments and reports how the user left it.
 * The arguments are turned once into an ErrorVO. That object supplies the labels, image and button
 * text, and every analytics event. Events use an error page state when the cancel flag is set and
 * a plain page state otherwise. System back, the back icon and the continue button each track an
 * action, then pop this screen and send "ACTION_BACK" or "ACTION_BUTTON" through the fragment
 * result API. View lookups are lazy and need the view, so they work only from onViewCreated
 * onward.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.errors

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.analytics.buildErrorPageState
import br.com.daldadex.iti.mybusinessmanage.analytics.buildPageState
import br.com.daldadex.iti.mybusinessmanage.data.model.ErrorActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.ErrorVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.fragmentAnalytics
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityLabel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityOrder
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.core.extensions.mapValue
import com.elrerix.ititextviewicon.ItiTextViewIcon

class ErrorFragment : BaseComponentCoreFragment(R.layout.my_business_manage_fragment_error) {

    private val navArgs: ErrorFragmentArgs by navArgs()

    /**
     * Built on first access and reused for the fragment's life. A missing page tag falls back to
     * defaultText(), and both action tags come from the same tagAction argument through mapValue
     * with different keys.
     */
    private val errorVO by lazy {
        navArgs?.let {
            ErrorVO(
                tagPageError = it.fromPageTag ?: defaultText(),
                image = it.imageRes,
                title = it.titleRes,
                subtitle = it.subtitleRes,
                action = ErrorActionVO(
                    actionTag = it.tagAction.mapValue("TentardeNovo"),
                    name = it.actionNameRes,
                    headerRightButtonActionTag = it.tagAction.mapValue("Fechar")
                ),
                isCancel = it.cancel
            )
        } ?: ErrorVO()
    }

    /**
     * Each lookup goes through requireView(), so touching these before the view exists or after it
     * is destroyed throws IllegalStateException.
     */
    private val btnBack: ItiTextViewIcon by lazy { requireView().findViewById(R.id.btnBack) }
    private val labelTitle: AppCompatTextView by lazy { requireView().findViewById(R.id.titleError) }
    private val labelDescription: AppCompatTextView by lazy { requireView().findViewById(R.id.textSubtitle) }
    private val btnContinue: Button by lazy { requireView().findViewById(R.id.btnContinue) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.iti_c_white, true)
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While registered,
        // it replaces the default system back handling with the same tracking and result as the
        // back icon.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fragmentAnalytics()?.track(
                        if (errorVO.isCancel) {
                            errorVO.tagPageError.buildErrorPageState()
                        } else {
                            errorVO.tagPageError.buildPageState()
                        }.buildAction(errorVO.action.actionTag.orEmpty())
                    )
                    popWithResult("ACTION_BACK")
                }
            }
        )
        // Page-view event, fired once each time the view is created.
        fragmentAnalytics()?.track(
            if (errorVO.isCancel) {
                errorVO.tagPageError.buildErrorPageState()
            } else {
                errorVO.tagPageError.buildPageState()
            }
        )
        // bindViews must fill the labels before setupAccessibility copies their text into content
        // descriptions.
        bindViews(view)
        setupClickListeners()
        setupAccessibility()
    }

    private fun bindViews(view: View) {
        // title, subtitle, image and action name are resource ids. getString throws
        // Resources.NotFoundException if an id is not a string resource.
        labelTitle.text = getString(errorVO.title)
        labelDescription.text = getString(errorVO.subtitle)
        view.findViewById<AppCompatImageView>(R.id.imageCenter)
            .setImageResource(errorVO.image)
        btnContinue.text = getString(errorVO.action.name)
    }

    private fun setupClickListeners() {
        // The back icon tracks the action tag, using an empty string when it is null. The continue
        // button instead tracks its displayed text.
        InstrumentationCallbacks.setOnClickListenerCalled(btnBack) {
            fragmentAnalytics()?.track(
                if (errorVO.isCancel) {
                    errorVO.tagPageError.buildErrorPageState()
                } else {
                    errorVO.tagPageError.buildPageState()
                }.buildAction(errorVO.action.actionTag.orEmpty())
            )
            popWithResult("ACTION_BACK")
        }
        InstrumentationCallbacks.setOnClickListenerCalled(btnContinue) {
            fragmentAnalytics()?.track(
                if (errorVO.isCancel) {
                    errorVO.tagPageError.buildErrorPageState()
                } else {
                    errorVO.tagPageError.buildPageState()
                }.buildAction(getString(errorVO.action.name))
            )
            popWithResult("ACTION_BUTTON")
        }
    }

    private fun setupAccessibility() {
        btnBack.apply {
            setAccessibilityHeading()
            setAccessibilityOrder()
        }
        // Tracks an action built from headerRightButtonActionTag, or defaultText() when that is
        // null, each time the view is set up, without any user input.
        fragmentAnalytics()?.track(
            if (errorVO.isCancel) {
                errorVO.tagPageError.buildErrorPageState()
            } else {
                errorVO.tagPageError.buildPageState()
            }.buildAction(
                errorVO.action.headerRightButtonActionTag ?: defaultText()
            )
        )
        labelTitle.apply {
            setAccessibilityLabel()
            // Uses the text already set by bindViews, so this must run after binding.
            contentDescription = text.toString().toAccessibleText()
        }
        labelDescription.apply {
            contentDescription = text.toString().toAccessibleText()
        }
        btnContinue.setAccessibilityHeading()
    }

    /**
     * Pops this screen first, then posts the result. A listener registered for
     * "ERROR_FRAGMENT_REQUEST_KEY" reads the action string under "ERROR_FRAGMENT_BUNDLE_KEY" once
     * its lifecycle is at least STARTED.
     */
    private fun popWithResult(action: String) {
        findNavController().popBackStack()
        setFragmentResult(
            "ERROR_FRAGMENT_REQUEST_KEY",
            bundleOf("ERROR_FRAGMENT_BUNDLE_KEY" to action)
        )
    }

    companion object
}
