/*
 * Collects settings for a bottom sheet through chainable setters and then creates and shows a
 * BottomSheetView from them. The constructor's builder lambda is not run at construction; build
 * runs it with this provider as receiver, and the provider it returns is passed to
 * BottomSheetView. Every property has a private setter, so only the set methods and secondButton
 * can change it. Each of these returns the provider itself, which lets them be chained inside the
 * builder lambda.
 */
package com.elrerix.bottomsheet

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.annotation.StyleRes
import com.elrerix.core.extensions.findFragmentManager

class BottomSheetProvider(
    private val context: Context, private val builder: BottomSheetProvider.() -> BottomSheetProvider
) {
    var gravity = Gravity.CENTER
        private set
    var title: CharSequence? = null
        private set
    var subTitle: CharSequence? = null
        private set
    var imageRes: Int? = null
        private set
    var showHideIndicator: Boolean? = null
        private set

    var primaryButton: Pair<String, () -> Unit>? = null
        private set
    var secondButton: Pair<String, () -> Unit>? = null
        private set
    var isCancelable: Boolean = false
        private set
    var isDraggable: Boolean = false
        private set
    var view: View? = null
        private set
    var theme = R.style.BottomSheetDialogTheme
        private set
    var fallbackGravity = Gravity.CENTER
        private set
    var primaryButtonStyle: Int = 0
        private set
    var secondButtonStyle: Int = 0
        private set
    var onDismiss: (() -> Unit)? = null
        private set

    /**
     * Each lambda-taking setter calls its lambda right away and stores the result, so the value is
     * fixed when the setter runs.
     */
    fun setTitle(value: () -> CharSequence) = apply { this.title = value() }
    fun setGravity(gravity: () -> Int) = apply { this.gravity = gravity() }
    fun setFallbackGravity(gravity: () -> Int) =
        apply { this.fallbackGravity = gravity() }

    fun setSubTitle(subTitle: () -> CharSequence) = apply { this.subTitle = subTitle() }

    fun setPrimaryButton(
        @StyleRes style: Int,
        text: String,
        action: () -> Unit
    ) = apply {
        this.primaryButtonStyle = style
        this.primaryButton = text to action
    }

    /**
     * The style defaults to the secondary button style, while the primary button has no default
     * and must pass one.
     */
    fun secondButton(
        @StyleRes style: Int = R.style.Itimalia_Button_Secondary,
        text: String,
        action: () -> Unit
    ) = apply {
        this.secondButtonStyle = style
        this.secondButton = text to action
    }

    fun setShowHideIndicator(hasHideIndicator: () -> Boolean) =
        apply { this.showHideIndicator = hasHideIndicator() }

    fun setImageRes(imageRes: () -> Int) = apply { this.imageRes = imageRes() }
    fun setCancelable(behavior: () -> Boolean) = apply { this.isCancelable = behavior() }
    fun setDraggable(behavior: () -> Boolean) = apply {
        this.isDraggable = behavior()
    }

    fun setView(view: () -> View) = apply { this.view = view() }
    fun setTheme(theme: Int) = apply { this.theme = theme }
    /**
     * Unlike the other lambda setters, this stores the callback without calling it.
     */
    fun setOnDismiss(onDismiss: () -> Unit) = apply { this.onDismiss = onDismiss }
    fun build(tag: String = ""): BottomSheetView {
        // Every build call runs the builder again on this same provider, overwriting earlier
        // values.
        val bottomSheetView = BottomSheetView(builder(this))
        // If no fragment manager is found, the sheet is created but never shown, and it is still
        // returned.
        context.findFragmentManager()?.let {
            bottomSheetView.showNow(it, tag)
        }
        return bottomSheetView
    }

    fun show(tag: String = ""): BottomSheetView = build(tag)
}
