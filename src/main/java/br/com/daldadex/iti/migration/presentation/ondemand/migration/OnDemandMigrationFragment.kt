/*
 * Runs an on-demand migration screen: it asks the view model to start the migration, collects its
 * state flow and switches the screen between a processing layout and a success layout. Loading
 * shows the success layout with a loader and a header-title animation coroutine built from the
 * loading items passed as navigation arguments. Success cancels that coroutine and fades the
 * loader away. When the header's fade-out ends, the screen either navigates to a separate success
 * destination or reveals the final step. A timeout fills the processing layout with the returned
 * content. Both error states cancel the animation and hand off to the activity's error UI, whose
 * retry restarts the migration.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.analytics.OnDemandAnalytics
import br.com.daldadex.iti.migration.databinding.ItiMigrationFragmentOnDemandMigrationBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationIncludeSuccessOnDemandBinding
import br.com.daldadex.iti.migration.domain.vo.LoadingItemVO
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import br.com.daldadex.iti.migration.extensions.doDecreaseBrightness
import br.com.daldadex.iti.migration.extensions.drawableBy
import br.com.daldadex.iti.migration.extensions.fadeIn
import br.com.daldadex.iti.migration.extensions.fadeOut
import br.com.daldadex.iti.migration.extensions.itauIconBy
import br.com.daldadex.iti.migration.navigation.OnDemandMigrationNavigation
import br.com.daldadex.iti.migration.presentation.error.ErrorUiState
import br.com.daldadex.iti.migration.utils.BaseFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showImportantForAccessibility
import com.airbnb.lottie.RenderMode
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.fitTextToView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class OnDemandMigrationFragment : BaseFragment<ItiMigrationFragmentOnDemandMigrationBinding>() {

    /**
     * Holds the header-title animation coroutine; it is reassigned on each Loading state and
     * cancelled on success, timeout, error and view destruction.
     */
    private var migrationJob: Job? = null

    internal val viewModel: OnDemandMigrationViewModel by viewModel()

    /**
     * The fragment itself is passed to the navigation factory as its construction parameter.
     */
    private val navigation: OnDemandMigrationNavigation by inject { parametersOf(this) }

    private val args: OnDemandMigrationFragmentArgs by navArgs()

    private val analytics: OnDemandAnalytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the decor view's system UI flags with fullscreen only, so the status bar is
        // hidden while this screen is shown.
        activity?.window?.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ItiMigrationFragmentOnDemandMigrationBinding {
        return ItiMigrationFragmentOnDemandMigrationBinding.inflate(inflater, container, false)
    }

    /**
     * The state observer is attached before the migration is started, and back-press handling is
     * registered last.
     */
    override fun initialize() {
        setupObserver()
        viewModel.startMigration()
        setupOnBackPressed()
    }

    private fun setupObserver() {
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is restarted if it falls
            // below that state and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectStartMigrationState()
            }
        }
    }

    // Failures while cancelling are ignored
    private fun cancelMigrationJob() {
        runCatching {
            migrationJob?.cancel()
        }
    }

    private fun startHeaderTitleLoadingAnimation(args: Array<LoadingItemVO>) {
        // This scope is not bound to any lifecycle, so the animation stops only through
        // cancelMigrationJob.
        migrationJob = CoroutineScope(Dispatchers.Main).launch {
            runAnimation(items = args, fragment = this@OnDemandMigrationFragment)
        }
    }

    internal suspend fun collectStartMigrationState() {
        // Each UI-changing branch goes through a nullable binding, so a state arriving after the
        // binding is cleared changes nothing.
        viewModel.state.collect {
            when (it) {
                OnDemandStartUiState.Idle -> Unit
                OnDemandStartUiState.Loading -> (binding as ItiMigrationFragmentOnDemandMigrationBinding?)?.showProcessingStep()
                is OnDemandStartUiState.Success -> (binding as ItiMigrationFragmentOnDemandMigrationBinding?)?.showSuccessState(it.data)
                is OnDemandStartUiState.SuccessTimeout -> (binding as ItiMigrationFragmentOnDemandMigrationBinding?)?.bindSuccessContent(it.data)
                is OnDemandStartUiState.SuccessWithoutRetry -> setupError(it.code as ErrorUiState)
                is OnDemandStartUiState.Error -> setupError(it.state)
            }
        }
    }

    private fun setupError(state: ErrorUiState) {
        cancelMigrationJob()
        // Closing finishes the hosting activity; any other action goes to navigation, whose retry
        // callback starts the migration again.
        activityListener?.showErrorMessage(
            errorState = state,
            actionClose = {
                activity?.finish()
            },
            actionNavigate = { action ->
                navigation.handleErrorAction(action) {
                    viewModel.startMigration()
                }
            }
        )
    }

    /**
     * With no action, the enabled callback still consumes back presses but does nothing, so the
     * system back gesture is blocked on this screen.
     */
    private fun setupOnBackPressed(action: (() -> Unit)? = null) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    action?.invoke()
                }
            }
        )
    }

    /**
     * The animation is cancelled first, then brightness is lowered and help is opened, before the
     * success layout takes over from the processing one.
     */
    private fun ItiMigrationFragmentOnDemandMigrationBinding.showSuccessState(data: OnDemandSuccessVO) {
        cancelMigrationJob()
        context?.doDecreaseBrightness()
        analytics.trackSuccessStep()
        navigation.openHelp(requireContext())
        itiMigrationIncludeSuccessOnDemand.root.show()
        moveToMiddleStep(itiMigrationIncludeSuccessOnDemand, data)
        itiMigrationIncludeProcessingOnDemand.root.gone()
    }

    /**
     * The timeout path shows the processing layout instead of the success layout and fills it with
     * the returned title, description, image and banner.
     */
    private fun ItiMigrationFragmentOnDemandMigrationBinding.bindSuccessContent(data: OnDemandSuccessVO) {
        analytics.trackSuccessContent()
        cancelMigrationJob()
        navigation.openHelp(requireContext())
        itiMigrationIncludeSuccessOnDemand.root.gone()
        itiMigrationIncludeProcessingOnDemand.apply {
            root.show()
            navHeader.apply {
                // The subtitle is looked up inside the header by id and is adjusted only when that
                // view exists.
                findViewById<IdsText>(R.id.subtitle)?.run {
                    fitTextToView()
                    setupAccessibility()
                    showImportantForAccessibility()
                }
                setTitleLarge(data.title)
                setFirstIconClick {
                    navigation.close(
                        context = requireContext()
                    )
                }
            }
            descriptionText.text = data.description
            // Icon and banner values are codes resolved into drawables and icons through context
            // extensions, not loaded directly.
            image.setImageDrawable(requireContext().drawableBy(urlCode = data.icon))
            icon.setIcon(requireContext().itauIconBy(urlCode = data.banner.icon))
            titleText.text = data.banner.title
        }
    }

    /**
     * Loading uses the success layout as well, with its loader and text block fading in and the
     * Lottie view hidden.
     */
    private fun ItiMigrationFragmentOnDemandMigrationBinding.showProcessingStep() {
        analytics.trackProcessingStep()
        itiMigrationIncludeSuccessOnDemand.root.show()
        showLoadingStep(itiMigrationIncludeSuccessOnDemand)
        itiMigrationIncludeProcessingOnDemand.root.gone()
    }

    private fun showLoadingStep(binding: ItiMigrationIncludeSuccessOnDemandBinding) {
        // The items come from the navigation arguments, so the header text sequence is fixed when
        // the fragment is opened.
        startHeaderTitleLoadingAnimation(args = args.loading)
        binding.itiMigrationFragmentOnDemandMigrationLottieAnimationView.gone()
        binding.itiMigrationFragmentOnDemandMigrationLoading.fadeIn()
        binding.itiMigrationFramgnetOnDemandMigrationLl.fadeIn()
    }

    /**
     * The three fade-outs start together, but only the header's end callback calls showSuccess, so
     * the final content waits for that one fade.
     */
    private fun moveToMiddleStep(binding: ItiMigrationIncludeSuccessOnDemandBinding, data: OnDemandSuccessVO) {
        binding.apply {
            itiMigrationFragmentOnDemandMigrationLoading.fadeOut(
                action = {
                    itiMigrationFragmentOnDemandMigrationLoading.gone()
                }
            )
            itiMigrationFramgnetOnDemandMigrationLl.fadeOut(
                action = {
                    itiMigrationFramgnetOnDemandMigrationLl.gone()
                }
            )
            itiMigrationFragmentOnDemandMigrationNavHeader.fadeOut(
                action = {
                    itiMigrationFragmentOnDemandMigrationNavHeader.gone()
                    showSuccess(data)
                }
            )
        }
    }

    /**
     * Software rendering is forced; a loop request sets repeatCount to -1 so Lottie repeats
     * without end, otherwise the animation plays once.
     */
    internal fun ItiMigrationIncludeSuccessOnDemandBinding.configureLottie(
        resId: Int,
        loop: Boolean,
        scaleType: ImageView.ScaleType
    ) {
        itiMigrationFragmentOnDemandMigrationLottieAnimationView.apply {
            setRenderMode(RenderMode.SOFTWARE)
            this.scaleType = scaleType
            this.repeatCount = if (loop) -1 else 0
            setAnimation(resId)
            playAnimation()
        }
    }

    fun showSuccess(data: OnDemandSuccessVO) {
        // Only the exact status "SUCCESS_MULTIACCOUNT" leaves this screen for a separate success
        // destination; every other status stays here and shows the end step.
        if (data.stageStatus ==
            "SUCCESS_MULTIACCOUNT"
        ) {
            navigation.navigateToSuccess(data)
        } else {
            (binding as ItiMigrationFragmentOnDemandMigrationBinding?)?.itiMigrationIncludeSuccessOnDemand?.run {
                itiMigrationFragmentOnDemandMigrationLottieAnimationView.pauseAnimation()
                showEndStep(data)
            }
        }
    }

    private fun ItiMigrationIncludeSuccessOnDemandBinding.showEndStep(data: OnDemandSuccessVO) {
        // Registers another back-press callback with no action, so back presses stay blocked while
        // the end step is shown.
        setupOnBackPressed()
        itiMigrationFragmentOnDemandMigrationLottieAnimationView.gone()
        itiMigrationFramgnetOnDemandMigrationLl.gone()

        itiMigrationFragmentOnDemandMigrationLoading.run {
            // The loader view is kept out of accessibility focus; its fade-in end callback is a
            // ShowEndIcon built from this view and the data.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            show()
            fadeIn(action = ShowEndIcon(this, data))
        }
        itiMigrationFragmentOnDemandMigrationNavHeader.run {
            show()
            setTitleLarge(data.title)
            fadeIn()
            findViewById<IdsText>(R.id.subtitle)?.run {
                fitTextToView()
                setupAccessibility()
                showImportantForAccessibility()
            }
        }
        button.apply {
            show()
            fadeIn()
            text = data.button.title
            // The click passes the button's provider type and action from the success data to the
            // navigation handler unchanged.
            setOnClickListener {
                navigation.navigate(
                    provider = data.button.type,
                    action = data.button.action
                )
            }
        }
    }

    override fun onDestroyView() {
        // The animation coroutine and the Lottie playback are both stopped before the view is torn
        // down by the base class.
        cancelMigrationJob()
        (binding as ItiMigrationFragmentOnDemandMigrationBinding?)?.itiMigrationIncludeSuccessOnDemand?.itiMigrationFragmentOnDemandMigrationLottieAnimationView?.cancelAnimation()
        (binding as ItiMigrationFragmentOnDemandMigrationBinding?)?.itiMigrationIncludeSuccessOnDemand?.itiMigrationFragmentOnDemandMigrationLottieAnimationView?.clearAnimation()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding reference is released only here, after the view is gone; the nullable casts
        // above make later UI updates do nothing once it is null.
        binding = null
    }

    companion object
}
