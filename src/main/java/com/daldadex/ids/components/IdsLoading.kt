package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.daldadex.ids.components.R
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.extension.show
import com.daldadex.ids.components.utils.LoadingState

/**
 * The IDS full-screen loading: a loading circle with a message under it (and an optional title
 * above). [startLoading] spins the circle; [showSuccess] and [showError] fill it, show the result
 * icon and message, and hand the end state to the callback once the finish animation is over.
 */
@Suppress("DEPRECATION")
class IdsLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ILoading {

    private val titleText: IdsText
    private val messageText: IdsText
    private val loadingCircle: IdsLoadingCircle

    init {
        inflate(context, R.layout.ids_loading, this)
        titleText = findViewById(R.id.ids_loading_title)
        messageText = findViewById(R.id.ids_loading_message)
        loadingCircle = findViewById(R.id.ids_loading_circle)
    }

    fun setLoadingTitle(title: String) {
        titleText.text = title
        titleText.show()
    }

    fun startLoading(message: String) {
        messageText.text = message
        restart()
    }

    /** Starts the loading animation; [animation] names it for accessibility services. */
    fun setLoadingAnimation(animation: String) {
        contentDescription = animation
        restart()
    }

    fun finishLoading(message: String, onAnimationEnd: (LoadingState) -> Unit) =
        showSuccess(message, onAnimationEnd)

    fun showSuccess(message: String, onDoneAnimation: (LoadingState) -> Unit) {
        messageText.text = message
        finish(LoadingState.SUCCESS, onDoneAnimation)
    }

    fun showError(message: String, onDoneAnimation: (LoadingState) -> Unit) {
        messageText.text = message
        finish(LoadingState.ERROR, onDoneAnimation)
    }

    fun playSuccessAnimation(animation: String, onDoneAnimation: (LoadingState) -> Unit) {
        contentDescription = animation
        finish(LoadingState.SUCCESS, onDoneAnimation)
    }

    fun playErrorAnimation(animation: String, onDoneAnimation: (LoadingState) -> Unit) {
        contentDescription = animation
        finish(LoadingState.ERROR, onDoneAnimation)
    }

    private fun restart() {
        loadingCircle.setIcon("")
        loadingCircle.restart()
    }

    private fun finish(result: LoadingState, onDoneAnimation: (LoadingState) -> Unit) {
        val icon = if (result == LoadingState.SUCCESS) {
            R.attr.ids_icon_checkCircle_base
        } else {
            R.attr.ids_icon_errorCircle_base
        }
        loadingCircle.finish(context.resolveIcon(icon))
        postDelayed({ onDoneAnimation(result) }, FINISH_ANIMATION_MILLIS)
    }

    private companion object {
        // The circle fills in 1000 ms and its icon fades in over 175 ms after that.
        const val FINISH_ANIMATION_MILLIS = 1175L
    }
}
