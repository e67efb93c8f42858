/*
 * Custom layout that shows a coach title and a Lottie animation. The title's text and style come
 * from XML attributes read once at construction. setCoachInfo then replaces the title text with
 * the description and starts an asynchronous load of the animation, either from a URL or from a
 * raw resource. The loaded composition is pushed into the animation view, where any listener added
 * through setAnimationLoadedListener is notified.
 */
package br.com.daldadex.iti.coach.presentation.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.coach.R
import br.com.daldadex.iti.coach.databinding.CoachViewBinding
import br.com.daldadex.iti.coach.domain.dto.isRemoteSource
import br.com.daldadex.iti.coach.extension.getResourceId
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorAttr
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.daldadex.ids.components.IdsText

class CoachView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the binding's views become children of this layout.
     */
    private val binding = CoachViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val titleView: IdsText = binding.tvTitle
    private val animationView: LottieAnimationView = binding.lottieCoach
    /**
     * Loaded once per view and reused by setDescription rather than reloaded on each call.
     */
    private val slideUpAnimation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.slide_up)

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CoachView, 0, 0
        )

        readAttributes(attributes)
    }

    private fun readAttributes(attributes: TypedArray) {
        // This header text is only a starting value, because setDescription overwrites it.
        titleView.text = attributes.getString(R.styleable.CoachView_headerTitle)
        firstScreen = attributes.getBoolean(R.styleable.CoachView_firstScreen, false)
        // The TypedArray is recycled only after both attributes have been read from it.
        attributes.recycle()
    }

    /**
     * Sets the text first and then starts the animation load, so the title updates even if the
     * animation never loads.
     */
    fun setCoachInfo(coachInfo: CoachInfo) {
        setDescription(coachInfo.description)
        loadComposition("${coachInfo.animationPath}", coachInfo.animationSource)
    }

    private var firstScreen: Boolean = false
        set(value) {
            field = value
            if (value) applyDarkStyle() else applyLightStyle()
            invalidate()
        }

    private fun applyDarkStyle() = titleView.apply {
        setIdsStyle(R.style.Ids_Text_Title_OnDark_Base)
        setTextColor(context.getColorAttr(R.attr.ids_color_contrast_onDark))
    }

    private fun applyLightStyle() = titleView.apply {
        setIdsStyle(R.style.Ids_Text_Section_Section1_Default_Base)
        setTextColor(context.getColorAttr(R.attr.ids_color_text_heading_01))
    }

    private fun loadComposition(animationPath: String, animationSource: String) {
        // A remote source is treated as a URL. Any other source is resolved as a resource name in
        // this app's package. If no resource id is found, the task is null and no animation loads.
        val lottieCompositionTask = when {
            animationSource.isRemoteSource() -> LottieCompositionFactory.fromUrl(
                context,
                animationPath
            )
            else -> context.getResourceId(animationPath, packageName = context.packageName)?.let {
                LottieCompositionFactory.fromRawRes(
                    context,
                    it
                )
            }
        }
        // Only successful loads are observed. A failed task sets no composition, and the view
        // keeps whatever it showed before.
        lottieCompositionTask?.addListener(::onCompositionLoaded)
    }

    private fun onCompositionLoaded(composition: LottieComposition) {
        animationView.setComposition(composition)
    }

    private fun setDescription(text: String) {
        titleView.text = text
        // The slide-up animation is attached only in the first-screen variant. The light variant
        // changes its text without any animation.
        if (firstScreen) {
            titleView.animation = slideUpAnimation
        }
    }

    /**
     * The listener is called when a composition is set on the view, which happens after
     * onCompositionLoaded runs.
     */
    fun setAnimationLoadedListener(onLoadedListener: LottieOnCompositionLoadedListener) {
        animationView.addLottieOnCompositionLoadedListener(onLoadedListener)
    }
}
