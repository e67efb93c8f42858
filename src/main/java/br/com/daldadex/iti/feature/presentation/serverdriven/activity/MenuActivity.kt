/*
 * Shows a menu screen whose header and two body sections arrive as server-driven components from
 * the view model and are turned into views inside three frame layouts. onCreate reads an optional
 * origin type; when one is present a shared-element transition from the menu drawer plays first,
 * otherwise loading shimmers and the start animation begin at once. The view model is asked to
 * load the menu immediately, but the state flows are only collected once the start animation
 * finishes, so content is never drawn before it. Animation, transition, speech and menu-state work
 * is handed to delegates that receive this activity as a parameter.
 */
package br.com.daldadex.iti.feature.presentation.serverdriven.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import br.com.daldadex.iti.feature.analytics.screens.MenuScreenAnalytics
import br.com.daldadex.iti.feature.presentation.MenuBaseInjectActivity
import br.com.daldadex.iti.feature.presentation.animation.delegate.MenuAnimationDelegate
import br.com.daldadex.iti.feature.presentation.animation.delegate.MenuAnimationDelegateImpl
import br.com.daldadex.iti.feature.presentation.animation.delegate.MenuTransitionDelegate
import br.com.daldadex.iti.feature.presentation.animation.delegate.MenuTransitionDelegateImpl
import br.com.daldadex.iti.feature.presentation.animation.menudrawer.MenuDrawerView
import br.com.daldadex.iti.feature.presentation.animation.transition.MenuTransitionListener
import br.com.daldadex.iti.feature.presentation.animation.transition.model.MenuOriginTransitionType
import br.com.daldadex.iti.feature.presentation.components.action.menustate.ItiMenuUIStateDelegate
import br.com.daldadex.iti.feature.presentation.components.action.menustate.ItiMenuUIStateDelegateImpl
import br.com.daldadex.iti.feature.presentation.components.action.searchable.ItiMenuStateSearchableDelegate
import br.com.daldadex.iti.feature.presentation.components.action.searchable.ItiMenuStateSearchableDelegateImpl
import br.com.daldadex.iti.feature.presentation.components.extension.setHeightAutoAndDirtyAllViews
import br.com.daldadex.iti.feature.presentation.extension.observe
import br.com.daldadex.iti.feature.presentation.serverdriven.state.StateBodyMenu
import br.com.daldadex.iti.feature.presentation.serverdriven.state.StateHeaderMenu
import br.com.daldadex.iti.feature.presentation.serverdriven.viewmodel.MenuViewModel
import br.com.daldadex.iti.menu.R
import br.com.daldadex.iti.menu.databinding.MenuActivityServerDrivenBinding
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityAnnounce
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

import com.daldadex.ids.components.IdsLoadingShimmer
import com.daldadex.ids.components.inputSearchBar.IdsInputSearchBar
import com.daldadex.ids.serverdriven.delegates.speechrecognizer.SpeechRecognizerDelegate
import com.daldadex.ids.serverdriven.delegates.speechrecognizer.SpeechRecognizerDelegateImpl
import com.daldadex.ids.serverdriven.extensions.toView
import com.daldadex.iti.ds.serverdriven.contracts.actions.NavigateToDeeplinkWithTransitionAction

import java.io.Serializable

import kotlinx.coroutines.launch

import org.koin.core.component.inject

/**
 * Each delegated interface is backed by its own Impl instance, created along with this activity;
 * calls such as stopAnimations(this) or applyMenuState(this, menu) give the delegate the activity
 * to work on.
 */
class MenuActivity : MenuBaseInjectActivity(),
    MenuTransitionDelegate by MenuTransitionDelegateImpl(),
    MenuAnimationDelegate by MenuAnimationDelegateImpl(),
    SpeechRecognizerDelegate by SpeechRecognizerDelegateImpl(),
    ItiMenuUIStateDelegate by ItiMenuUIStateDelegateImpl(),
    ItiMenuStateSearchableDelegate by ItiMenuStateSearchableDelegateImpl() {

    private val viewModel: MenuViewModel by inject()

    private lateinit var binding: MenuActivityServerDrivenBinding

    private lateinit var menuScroll: NestedScrollView
    private lateinit var menuDrawerPrimary: MenuDrawerView
    private lateinit var menuDrawerSecondary: MenuDrawerView

    private lateinit var menuShimmerHeader: IdsLoadingShimmer
    private lateinit var menuShimmerBody: ConstraintLayout

    private lateinit var headerServerDriven: FrameLayout
    private lateinit var bodyDefaultServerDriven: FrameLayout
    private lateinit var bodySearchableServerDriven: FrameLayout

    /**
     * Null means the screen was opened without a shared transition; it is set once in onCreate and
     * decides which path setupContent and setupWindowTransitions take.
     */
    private var originType: MenuOriginTransitionType? = null

    private val analytics: ItauAnalytics by lazy { itauAnalytics() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolved before super.onCreate so that the window transitions can be set up ahead of
        // setContentView.
        originType = resolveOriginType(savedInstanceState)

        // Portrait, except on API 26 where the orientation stays unspecified.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Shared transitions configuration
        if (hasOriginType()) {
            setupWindowTransitions(window)
        }

        setupStatusBar()

        super.onCreate(savedInstanceState)
        // The views are inflated only after super.onCreate; bindViews must follow, because every
        // lateinit view field is read from this binding.
        binding = MenuActivityServerDrivenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSpeechRecognizerLauncher(this)
        bindViews()

        setupContent()
        // Loading starts now, alongside any transition or animation, but nothing is rendered until
        // observeStates subscribes after the start animation.
        viewModel.loadMenu()
    }

    private fun setupStatusBar() {
        window.statusBarColor = getColorCompat(R.color.black_menu)
        window?.decorView?.systemUiVisibility
    }

    /**
     * Animations are stopped before super.onStop so they do not keep running while the screen is
     * no longer visible.
     */
    override fun onStop() {
        stopAnimations(this)
        super.onStop()
    }

    /**
     * The analytics event fires at once, but the activity only leaves inside the back animation's
     * completion callback; both shimmers are hidden first so they are not on screen during the
     * exit.
     */
    override fun onBackPressed() {
        MenuScreenAnalytics.onBackPress()
        lifecycleScope.launch {
            runBackAnimation(this@MenuActivity) {
                hideHeaderShimmer()
                hideBodyShimmer()
                super.onBackPressed()
            }
        }
    }

    /**
     * Until this runs, touching any of these fields throws UninitializedPropertyAccessException.
     */
    private fun bindViews() {
        menuScroll = binding.menuScroll
        menuDrawerPrimary = binding.menuDrawerPrimary
        menuDrawerSecondary = binding.menuDrawerSecondary

        menuShimmerHeader = binding.shimmerHeader.shimmer
        menuShimmerBody = binding.shimmerBody.layout

        headerServerDriven = binding.contentMenuHeader
        bodyDefaultServerDriven = binding.contentMenuBodyDefault
        bodySearchableServerDriven = binding.contentMenuBodySearchable
    }

    /**
     * With an origin type the shimmers and start animation wait for the shared transition's onEnd;
     * without one they start directly, so both paths end in startAnimationsScreen.
     */
    private fun setupContent() {
        if (hasOriginType()) {
            setupTransitions(originType)
        } else {
            showLoadingShimmers()
            startAnimationsScreen()
        }
    }

    private fun hasOriginType() = originType != null

    /**
     * Called only from the start animation's completion lambda, which is what keeps server-driven
     * content from appearing mid-animation.
     */
    private fun observeStates() {
        observeHeaderMenu()
        observeBodyDefaultMenu()
        observeBodySearchableMenu()
        observeMenuState()
    }

    private fun startAnimationsScreen() {
        lifecycleScope.launch {
            runStartAnimations(this@MenuActivity) {
                observeStates()
            }
        }
    }

    /**
     * The body shimmer goes first because showing it also makes the accessibility loading
     * announcement.
     */
    private fun showLoadingShimmers() {
        showBodyShimmer()
        showHeaderShimmer()
    }

    // Transitions
    private fun setupTransitions(type: MenuOriginTransitionType?) {
        // menuDrawerPrimary is the shared view; the listener's onEnd continues into shimmers and
        // the start animation once the transition completes.
        startSharedTransition(
            this,
            menuDrawerPrimary,
            type,
            MenuTransitionListener(
                onEnd = {
                    showLoadingShimmers()
                    startAnimationsScreen()
                }
            )
        )
        transitionTo(this, type)
    }

    // Helpers
    private fun resolveOriginType(bundle: Bundle?): MenuOriginTransitionType? {
        // A saved-state bundle wins over the launching intent; both are read under the same
        // "originViewType" key.
        val targetObj = bundle?.getSerializable("originViewType")
            ?: intent.getSerializableExtra("originViewType")
        // The value may already be the enum, or something else such as a String that
        // parseOriginType maps.
        return targetObj?.let {
            if (it is MenuOriginTransitionType) it
            else parseOriginType(it)
        }
    }

    private fun parseOriginType(targetObj: Serializable): MenuOriginTransitionType {
        // Matching compares against the enum constant names, so a String equal to
        // OriginTypeView.MENU_BUTTON.name gives MENU_BUTTON, while an unknown string or any other
        // Serializable falls back to FAB.
        return when (targetObj) {
            NavigateToDeeplinkWithTransitionAction.OriginTypeView.FAB.name -> MenuOriginTransitionType.FAB
            NavigateToDeeplinkWithTransitionAction.OriginTypeView.MENU_BUTTON.name -> MenuOriginTransitionType.MENU_BUTTON
            else -> MenuOriginTransitionType.FAB
        }
    }

    private fun observeHeaderMenu() {
        // Collection runs while the lifecycle is at least CREATED; states other than ShowContentUI
        // are ignored, leaving the header shimmer in place.
        lifecycleScope.observe(viewModel.headerState, lifecycle, Lifecycle.State.CREATED) { state ->
            if (state is StateHeaderMenu.ShowContentUI) {
                renderHeader(state.component)
            }
        }
    }

    private fun observeBodyDefaultMenu() {
        // bodyFirstState always feeds the default body container, and its first content is what
        // ends the body loading state.
        lifecycleScope.observe(
            viewModel.bodyFirstState,
            lifecycle,
            Lifecycle.State.CREATED
        ) { state ->
            if (state is StateBodyMenu.ShowContentUI) {
                renderBodyDefault(state.component)
            }
        }
    }

    private fun observeBodySearchableMenu() {
        // bodySecondState feeds the searchable container; unlike the default body it does not
        // touch the shimmers or scroll accessibility.
        lifecycleScope.observe(
            viewModel.bodySecondState,
            lifecycle,
            Lifecycle.State.CREATED
        ) { state ->
            if (state is StateBodyMenu.ShowContentUI) {
                renderBodySearchable(state.component)
            }
        }
    }

    private fun observeMenuState() {
        // menuUiState comes from the UI-state delegate, and each emitted value is applied back to
        // this activity through the same delegate family.
        lifecycleScope.observe(
            menuUiState,
            lifecycle,
            Lifecycle.State.CREATED
        ) { menu ->
            applyMenuState(this@MenuActivity, menu)
        }
    }

    // Makes the menu scroll reachable by accessibility services once the body is rendered.
    private fun enableScrollAccessibility() {
        if (menuScroll.importantForAccessibility != View.IMPORTANT_FOR_ACCESSIBILITY_YES) {
            menuScroll.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    // Give accessibility focus to the search bar's text field
    private fun renderHeader(innerComponent: ServerDrivenComponent) {
        // addView appends, so every ShowContentUI emission adds another view beside any already in
        // the container.
        headerServerDriven.addView(innerComponent.toView(this))
        // Both lookups are null-safe, so a header without the search bar or its EditText simply
        // skips the focus request and still hides the shimmer.
        headerServerDriven.findViewById<IdsInputSearchBar>(R.id.hsb_input)?.run {
            val focusEditText = this.findViewById<EditText>(R.id.editText)
            focusEditText?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
        hideHeaderShimmer()
    }

    private fun renderBodyDefault(bodyDefault: ServerDrivenComponent) {
        bodyDefaultServerDriven.addView(bodyDefault.toView(this))
        bodyDefaultServerDriven.setHeightAutoAndDirtyAllViews()
        // The body shimmer is hidden and the scroll exposed to accessibility only here, once the
        // default body is in place.
        hideBodyShimmer()
        enableScrollAccessibility()
    }

    private fun renderBodySearchable(bodySearchable: ServerDrivenComponent) {
        // Added without hiding any shimmer, since the default body controls when loading ends.
        bodySearchableServerDriven.addView(bodySearchable.toView(this))
    }

    // Manage Shimmer
    private fun showHeaderShimmer() {
        menuShimmerHeader.showView()
    }

    private fun hideHeaderShimmer() {
        menuShimmerHeader.hideView()
    }

    private fun showBodyShimmer() {
        menuShimmerBody.showView()
        // The loading announcement is repeated every time the body shimmer is shown.
        accessibilityAnnounce(R.string.accessibility_loading)
    }

    private fun hideBodyShimmer() {
        menuShimmerBody.hideView()
    }
}
