/*
 * Builds an IdsMenuButton for a Beagle server-driven screen and fills it from server-supplied
 * settings. provideIdsMenuButton first creates the view from the style settings, then applies the
 * label, image, accessibility text and click behaviour from ConfigIdsMenuButton. The view is
 * created with defStyleRes only when that value is positive. The tap listener keeps the RootView
 * and runs the configured actions against it. The two nested data classes hold the content and the
 * optional XML style inputs.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.menu

import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.annotation.VisibleForTesting
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.ids.serverdriven.extensions.decodeBase64IntoBitmap
import com.daldadex.ids.serverdriven.extensions.executeAll

object CreateIdsMenuButton {
    fun provideIdsMenuButton(
        rootView: RootView,
        configIdsMenuButton: ConfigIdsMenuButton,
        configStyleIdsMenuButton: ConfigStyleIdsMenuButton = ConfigStyleIdsMenuButton()
    ): IdsMenuButton {
        // also returns the same instance after setupComponent has configured it, so callers get a
        // ready view.
        return getIdsMenuButton(rootView, configStyleIdsMenuButton).also {
            setupComponent(it, rootView, configIdsMenuButton)
        }
    }

    @VisibleForTesting
    internal fun getIdsMenuButton(
        rootView: RootView,
        configStyleIdsMenuButton: ConfigStyleIdsMenuButton
    ): IdsMenuButton {
        // A defStyleRes of 0, the default, or any negative value is not passed on, so the
        // constructor without that parameter is used.
        return if (configStyleIdsMenuButton.defStyleRes > 0) {
            getIdsMenuButtonWithStyleRes(rootView, configStyleIdsMenuButton)
        } else {
            getIdsMenuButtonWithoutStyleRes(rootView, configStyleIdsMenuButton)
        }
    }

    @VisibleForTesting
    internal fun getIdsMenuButtonWithStyleRes(
        rootView: RootView,
        configStyleIdsMenuButton: ConfigStyleIdsMenuButton
    ): IdsMenuButton {
        return IdsMenuButton(
            context = rootView.context,
            attrs = configStyleIdsMenuButton.attrs,
            defStyleAttr = configStyleIdsMenuButton.defStyleAttr,
            defStyleRes = configStyleIdsMenuButton.defStyleRes
        )
    }

    @VisibleForTesting
    internal fun getIdsMenuButtonWithoutStyleRes(
        rootView: RootView,
        configStyleIdsMenuButton: ConfigStyleIdsMenuButton
    ): IdsMenuButton {
        return IdsMenuButton(
            context = rootView.context,
            attrs = configStyleIdsMenuButton.attrs,
            defStyleAttr = configStyleIdsMenuButton.defStyleAttr
        )
    }

    @VisibleForTesting
    internal fun setupComponent(
        component: IdsMenuButton,
        rootView: RootView,
        configIdsMenuButton: ConfigIdsMenuButton
    ) {
        configIdsMenuButton.run {
            // Only AVATAR treats imageValue as Base64 image data decoded into a bitmap; every
            // other type passes the raw string to setIcon.
            when (this.type) {
                IDSMenuButtonWidget.Type.AVATAR -> {
                    // If decoding yields null, no image is set and no error is raised.
                    val image: Bitmap? = imageValue.decodeBase64IntoBitmap()
                    image?.let { component.setImage(it) }
                }
                else -> component.setIcon(imageValue)
            }
            component.setText(label)
            // With a null accessibilityLabel the content description is left unchanged.
            accessibilityLabel?.let {
                component.setContentDescription(it)
            }
            // Actions run only on tap, not during setup; the origin string is the class simple
            // name plus a suffix, giving "CreateIdsMenuButton_actionClick".
            component.setOnClickListener {
                actionClick.executeAll(
                    rootView,
                    component,
                    CreateIdsMenuButton::class.java.simpleName + "_actionClick"
                )
            }
        }
    }

    /**
     * type decides how imageValue is read in setupComponent.
     */
    data class ConfigIdsMenuButton(
        val label: String,
        val imageValue: String,
        val actionClick: List<Action>,
        val type: IDSMenuButtonWidget.Type,
        val accessibilityLabel: String? = null
    )

    /**
     * The defaults mean no attributes, no default style attribute and no style resource, which
     * sends creation down the path without defStyleRes.
     */
    data class ConfigStyleIdsMenuButton(
        val attrs: AttributeSet? = null,
        val defStyleAttr: Int = 0,
        val defStyleRes: Int = 0
    )
}
