/*
 * Runs a timed sequence of loading steps, then shows a success or error result. onViewCreated
 * reads IdsLoadingParameters from the arguments and builds one CountDownTimer that fires once per
 * step, alternating two text views so the old text slides out while the new one slides in.
 * showSuccess and showError may be called at any time: until the last step has been reached they
 * only record the request, and markReady replays it when the timer gets there. Builder and
 * newInstance pack the parameters into the arguments under the "params" key, the same key
 * onViewCreated reads.
 */
package com.daldadex.ids.templates

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsLoadingCircle
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.extension.fadeIn
import com.daldadex.ids.templates.idsLoading.R
import com.daldadex.ids.templates.interfaces.IdsLoadingOnCloseListener
import com.daldadex.ids.templates.interfaces.IdsLoadingOnFixedButtonClickListener
import com.daldadex.ids.templates.interfaces.IdsLoadingOnSuccessListener
import com.daldadex.ids.templates.model.IdsLoadingErrorState
import com.daldadex.ids.templates.model.IdsLoadingFooter
import com.daldadex.ids.templates.model.IdsLoadingParameters
import com.daldadex.ids.templates.model.IdsLoadingStep
import com.daldadex.ids.templates.model.IdsLoadingSuccessState

class IdsLoadingFragment : Fragment(R.layout.ids_loading_fragment) {
    /**
     * Created in onViewCreated. Its tick interval equals its total duration, so only onFinish does
     * work, once per step; startLoading starts it and onFinish restarts it.
     */
    private lateinit var loadingTimer: CountDownTimer
    private var durationMillis: Long = 4000L
    private var errorState: IdsLoadingErrorState? = null
    private var successState: IdsLoadingSuccessState? = null
    private var currentStep: IdsLoadingStep? = null
    private var steps: List<IdsLoadingStep> = listOf()

    /**
     * The text view currently on screen. activeText is derived from it, so reassigning this field
     * flips which view receives the next text.
     */
    private var currentText: IdsText? = null
    private val mainText1 get() = view?.findViewById<IdsText>(R.id.loading_main_text1)
    private val mainText2 get() = view?.findViewById<IdsText>(R.id.loading_main_text2)

    // The main text view that is not the current one; it receives the next text.
    private val activeText get() = if (mainText1 == currentText) mainText2 else mainText1
    private val footerText get() = view?.findViewById<IdsText>(R.id.loading_footer_text)
    private val loadingCircle get() = view?.findViewById<IdsLoadingCircle>(R.id.loading_circle)
    private val closeButton get() = view?.findViewById<IdsIconButton>(R.id.loading_btn_close)
    private val rootView get() = view?.findViewById<ConstraintLayout>(R.id.rootView)
    private val fixedButtonLayout get() = view?.findViewById<IdsFixedButtonLayout>(R.id.loading_fixed_button)
    private val footerIcon get() = view?.findViewById<IdsIcon>(R.id.loading_footer_icon)
    /**
     * The ProgressBar inside the loading circle, looked up by the component library's id so it can
     * be hidden from accessibility services.
     */
    private val progressBar get() =
        loadingCircle?.findViewById<ProgressBar>(com.daldadex.ids.components.button.R.id.progress_bar)

    var fixedButtonListener: IdsLoadingOnFixedButtonClickListener? = null
    var closeListener: IdsLoadingOnCloseListener? = null
    var successListener: IdsLoadingOnSuccessListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parameters: IdsLoadingParameters? =
            arguments?.getParcelable("params")
        // Each step lasts 4000 ms when there are no parameters or no transition time.
        durationMillis = parameters?.transitionTime ?: 4000L
        errorState = parameters?.errorState
        successState = parameters?.successState
        steps = parameters?.loadingSteps ?: listOf()
        applyFooter(parameters?.footer)

        loadingTimer =
            object : CountDownTimer(durationMillis, durationMillis) {
                override fun onTick(millisUntilFinished: Long) {}

                // Example with steps A, B, C and 4000 ms: A is shown at 0, B at 4000, C at 8000,
                // and at 12000 C is the last step, so markReady runs. A result is therefore shown
                // no earlier than steps × duration.
                override fun onFinish() {
                    // The view filled last becomes current, so activeText now points at the other
                    // view, ready for the next step or for the result text.
                    currentText = activeText
                    if (isLastStep()) {
                        markReady()
                        cancel()
                    } else {
                        advanceStep()
                        start()
                    }
                }
            }

        startLoading()
    }

    /**
     * Cancelling stops later onFinish calls from advancing steps or touching views after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingTimer.cancel()
    }

    /**
     * These flags hold success or error requests made before the last step; startLoading clears
     * all three.
     */
    private var ready = false
    private var pendingSuccess = false
    private var pendingError = false

    // Shows a result that was requested before the last step had been reached.
    private fun markReady() {
        ready = true
        if (pendingSuccess) {
            showSuccess()
        } else if (pendingError) {
            showError()
        }
    }

    /**
     * A missing footer leaves both the text and the icon set to empty strings.
     */
    private fun applyFooter(footer: IdsLoadingFooter?) {
        footerText?.text = footer?.text ?: ""
        footerIcon?.setIcon(footer?.icon ?: "")
    }

    /**
     * Compares with the final element; List.last() throws on an empty list, so steps must not be
     * empty.
     */
    private fun isLastStep(): Boolean = currentStep == steps.last()

    private fun advanceStep() {
        loadingCircle?.setIcon("")
        // indexOf finds the first equal step. This is only called when the current step is not the
        // last, so currentIndex + 1 stays in range.
        val currentIndex = steps.indexOf(currentStep)
        currentStep = steps[currentIndex + 1]

        // Only the incoming text stays important for accessibility, so a screen reader reads just
        // the text that is sliding in.
        currentText?.let {
            ViewCompat.setImportantForAccessibility(it, View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }
        activeText?.let {
            it.text = currentStep?.text ?: ""
            ViewCompat.setImportantForAccessibility(it, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
        // The circle's icon is cleared first and only then set to the new step's icon.
        loadingCircle?.setIcon(currentStep?.loadingIcon ?: "")

        animateTextSwap()
    }

    private fun animateTextSwap() {
        // Both slide animations run together: the current text moves out while the active text
        // moves in. fillAfter keeps each view at its end position until the next swap.
        currentText?.let {
            val slideUpAnim =
                AnimationUtils
                    .loadAnimation(requireContext(), R.anim.ids_loading_current_text_slide_up)
                    .apply { fillAfter = true } // Keeps the end state after the animation
            it.startAnimation(slideUpAnim)
        }

        activeText?.let {
            val slideUpAnim =
                AnimationUtils
                    .loadAnimation(requireContext(), R.anim.ids_loading_next_text_slide_up)
                    .apply { fillAfter = true } // Keeps the end state after the animation
            it.startAnimation(slideUpAnim)
        }
    }

    fun showSuccess(successMessage: String? = null) {
        // The override is stored even when the result is deferred, so markReady's replay shows the
        // new message.
        successMessage?.let { successState?.text = successMessage }
        if (!ready) {
            pendingSuccess = true; return
        }
        // Ends the circle's animation with a fixed glyph; showError passes a different one.
        loadingCircle?.finish("\uE927")

        activeText?.let {
            it.text = successState?.text ?: ""
            ViewCompat.setImportantForAccessibility(it, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            it.fadeIn()
        }
        currentText?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        fixedButtonLayout?.isVisible = false

        footerText?.isVisible = false
        footerIcon?.isVisible = false

        // isInvisible keeps the close button's space in the layout while hiding it.
        closeButton?.isInvisible = true

        startBackgroundAnimation()

        animateTextSwap()

        // Four seconds after the success text appears, the listener is called with the view
        // hierarchy's root, which is View.rootView, not this fragment's private rootView property.
        object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                view?.rootView?.let { successListener?.onSuccessClick(it) }
                cancel()
            }
        }.start()
    }

    fun showError(failState: String? = null) {
        failState?.let { errorState?.text = failState }
        if (!ready) {
            pendingError = true; return
        }

        // With no secondary text, a single primary button with an icon is shown; otherwise the
        // piled style shows both buttons.
        val needsTextIcon = errorState?.secondaryButtonText.isNullOrEmpty()

        fixedButtonLayout?.apply {
            isVisible = true
            if (needsTextIcon) {
                setIdsStyle(com.daldadex.ids.components.layouts.R.style.Ids_FixedButtonLayout_OnDark_Primary_Empty)
                setPrimaryIcon(errorState?.primaryButtonIcon)
            } else {
                setIdsStyle(com.daldadex.ids.components.layouts.R.style.Ids_FixedButtonLayout_Piled_OnDark_Empty)
            }
            setPrimaryText(errorState?.primaryButtonText ?: "")
            setSecondaryText(errorState?.secondaryButtonText ?: "")
            primaryButtonOnClickListener = View.OnClickListener { view ->
                run { fixedButtonListener?.onPrimaryButtonClick(view) }
            }
            secondaryButtonOnClickListener = View.OnClickListener { view -> fixedButtonListener?.onSecondaryButtonClick(view) }
        }

        loadingCircle?.finish("\uE956")
        progressBar?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        // The close button appears only in the error state; startLoading and showSuccess hide it.
        closeButton?.apply {
            isVisible = true
            setContentDescription(getString(R.string.ids_loading_close_button_content_description))
            InstrumentationCallbacks.setOnClickListenerCalled(this) { view -> closeListener?.onCloseClick(view) }
        }

        activeText?.let {
            it.text = errorState?.text ?: ""
            ViewCompat.setImportantForAccessibility(it, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            it.fadeIn()
        }
        currentText?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        footerText?.isVisible = false
        footerIcon?.isVisible = false

        animateTextSwap()
    }

    fun startLoading() {
        // The first step is read by index, so an empty step list throws here.
        currentStep = steps[0]
        // With mainText1 as current, the first step's text goes into mainText2, and
        // animateTextSwap slides it into view.
        currentText = mainText1
        activeText?.text = currentStep?.text ?: ""
        footerText?.isVisible = true
        closeButton?.isInvisible = true
        fixedButtonLayout?.isVisible = false
        loadingCircle?.apply {
            setIcon(currentStep?.loadingIcon ?: "")
            isVisible = true
            restart()
        }
        progressBar?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        ready = false
        pendingError = false
        pendingSuccess = false
        // The timer must start only after the flags are reset, or a finish from an earlier run
        // could see stale pending requests.
        loadingTimer.start()

        animateTextSwap()
    }

    private fun startBackgroundAnimation() {
        // The layout root's background must be an AnimationDrawable, or this cast throws.
        val animationDrawable = rootView?.background as AnimationDrawable
        animationDrawable.setExitFadeDuration(500)
        // One-shot plays the frames once, fading 500 ms between them, and stays on the last frame.
        animationDrawable.isOneShot = true
        animationDrawable.start()

        object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                cancel()
            }
        }.start()
    }

    /**
     * Collects steps, success text and footer into IdsLoadingParameters. Only those three have
     * setters, so transitionTime and errorState keep their defaults of 4000 ms and empty strings.
     */
    class Builder {
        private var transitionTime: Long = 4000L
        private var errorState: IdsLoadingErrorState = IdsLoadingErrorState("", "", "", "")
        private var successState: IdsLoadingSuccessState = IdsLoadingSuccessState("")
        private val steps = mutableListOf<IdsLoadingStep>()
        private var footer: IdsLoadingFooter = IdsLoadingFooter("", "")

        fun addStep(
            text: String,
            loadingIcon: String = "",
        ) {
            // Steps keep insertion order, which is the order the fragment shows them in.
            steps.add(IdsLoadingStep(text, loadingIcon))
        }

        fun setSuccessText(text: String) = apply {
            successState = IdsLoadingSuccessState(text)
        }

        fun setFooter(
            text: String,
            icon: String?,
        ) = apply {
            footer = IdsLoadingFooter(text, icon)
        }

        fun build(): IdsLoadingFragment =
            IdsLoadingFragment.newInstance(
                IdsLoadingParameters(
                    transitionTime,
                    successState,
                    errorState,
                    footer,
                    steps,
                ),
            )
    }

    companion object {
        /**
         * Stores the parameters as a Parcelable under "params", the key onViewCreated reads them
         * back from.
         */
        fun newInstance(parameters: IdsLoadingParameters): IdsLoadingFragment =
            IdsLoadingFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable("params", parameters)
                    }
            }
    }
}
