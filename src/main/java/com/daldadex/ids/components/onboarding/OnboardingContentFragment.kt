package com.daldadex.ids.components.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.applyExtensions
import com.daldadex.ids.components.template_onboarding.R
import com.daldadex.ids.components.template_onboarding.databinding.OnboardingContentFragmentBinding
import com.daldadex.ids.components.utils.resolveImageRes

internal class OnboardingContentFragment : Fragment() {

    companion object {
        /**
         * Creates a new instance of [OnboardingContentFragment] with the arguments supplied to this
         * method.
         *
         * @param title The title string.
         * @param imageRes The image resource id.
         * @param textStyleRes The text style resource id.
         */
        fun create(
            title: String,
            @DrawableRes imageRes: Int,
            @StyleRes textStyleRes: Int
        ): OnboardingContentFragment {
            val fragment = OnboardingContentFragment()
            val args = Bundle().apply {
                putString("PAGE_TITLE", title)
                putInt("IMAGE_RES", imageRes)
                putInt("TEXT_COLOR_RES", textStyleRes)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val contentTitle: String by lazy {
        this.arguments?.getString("PAGE_TITLE") ?: ""
    }

    private val contentTextStyleRes: Int by lazy {
        this.arguments?.getInt("TEXT_COLOR_RES") ?: -1
    }

    private val contentImageRes: Int by lazy {
        this.arguments?.getInt("IMAGE_RES") ?: -1
    }

    private lateinit var binding: OnboardingContentFragmentBinding

    /**
     * Inflates the layout for this fragment and returns its root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = run {
        binding = OnboardingContentFragmentBinding.inflate(inflater, container, false)
        binding.root
    }

    /**
     * Customizes the title and image views according to the arguments passed to the fragment.
     *
     * @return the binding object
     */
    private fun customizeContent(): OnboardingContentFragmentBinding {
        binding.title.setText(contentTitle)
        binding.title.setIdsStyle(contentTextStyleRes)
        binding.title.applyExtensions(isHeading = false)
        binding.image.setImageResource(resolveImageRes(requireActivity(), contentImageRes))

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        customizeContent()
    }

    /**
     * Configures and starts the entry animation for title when the fragment is resumed.
     *
     * @return the animation object
     */
    private fun startEntryAnimation(): ViewPropertyAnimator {
        val animation = binding.title.animate()
        animation.setAnimationParams(
            resources.getInteger(R.integer.time_400).toLong()
        )
        animation.translationY(0f)
        animation.alpha(1f)

        return animation
    }

    override fun onResume() {
        super.onResume()

        startEntryAnimation()
    }

    /**
     * Resets the title view to its initial state.
     *
     * @return the reset [title]
     */
    private fun hideTitle(): IdsText {
        val title = binding.title
        title.alpha = 0f
        title.translationY = title.resources.getDimension(R.dimen.move_small_100)

        return title
    }

    override fun onPause() {
        super.onPause()

        hideTitle()
    }

    /**
     * Sets the interpolator and duration of the animation
     * @param duration the duration of the animation
     */
    private fun ViewPropertyAnimator.setAnimationParams(duration: Long) {
        interpolator = AnimationUtils.loadInterpolator(requireContext(), R.anim.cubic_interpolator)
        setDuration(duration)
    }
}
