/*
 * Builds an IdsHomeHeader view from server-driven data. buildView creates the header with a style
 * resolved from styleConfig, then subscribes to the avatar, userName and optional
 * notificationCount binds so later context changes update the view. Icon buttons are added once,
 * according to headerState's type. When profileButton is present, a header click handler and
 * accessibility label are set. The onInit actions run last, after the bindings, buttons and click
 * handler are in place.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.homeheader

import android.content.Context
import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.components.header.R
import com.daldadex.ids.components.homeHeader.IdsHomeHeader
import com.daldadex.ids.serverdriven.common.model.IDSImageOption
import com.daldadex.ids.serverdriven.contracts.widgets.useravatar.IDSUserAvatarWidget
import com.daldadex.ids.serverdriven.contracts.widgets.useravatar.IdsUserAvatarStyleMapper
import com.daldadex.ids.serverdriven.contracts.widgets.useravatar.UserAvatarStyleData
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.getBitmap

/**
 *  [IdsHomeHeader] ServerDrivenComponent.
 */
class IDSHomeHeaderWidget(
    private val headerState: State,
    private val userName: Bind<String>,
    private val avatar: Bind<Avatar>,
    private val notificationCount: Bind<Int>? = null,
    private val styleConfig: StyleConfig,
    private val profileButton: ProfileButton? = null,
    private val onInit: List<Action>? = null,
    override val context: ContextData? = null
) : WidgetView(), ContextComponent {
    /**
     * One trailing icon button; its actionClick runs with the whole widget view as the origin.
     */
    data class Button(
        val icon: String,
        val accessibilityLabel: String,
        val actionClick: List<Action>
    )

    /**
     * Tells setupButton how many leading entries of State.buttons to read; any further entries are
     * ignored.
     */
    enum class Type {
        NO_ICON,
        ONE_ICON,
        TWO_ICON
    }

    enum class Contrast(internal val value: String) {
        ON_DARK("OnDark"),
        ON_LIGHT("Default")
    }

    /**
     * getStyleId hands this whole config to the header style mapper, while getAvatarStyleId only
     * checks whether contrast is ON_DARK.
     */
    data class StyleConfig(
        val contrast: Contrast
    )

    data class State(
        val homeHeaderType: Type,
        val buttons: List<Button>? = null
    )

    data class Avatar(
        val type: IDSUserAvatarWidget.Type,
        val value: String? = null,
        val image: IDSImageOption? = null
    )

    data class ProfileButton(
        val accessibilityLabel: String,
        val actionClick: List<Action>
    )

    override fun buildView(rootView: RootView): IdsHomeHeader {
        val idsHomeHeader = IdsHomeHeader(
            context = rootView.getContext(),
            defStyleRes = getStyleId(rootView.getContext())
        )
        with(idsHomeHeader) {
            // A null avatar from the bind is skipped, so the previously shown avatar stays.
            observeBindChanges(rootView, this, avatar) {
                it?.let { setupAvatar(idsHomeHeader, it, rootView) }
            }

            observeBindChanges(rootView, this, userName) {
                it?.let { title = it }
            }

            bindBadgeNotification(rootView)

            setupButton(idsHomeHeader, headerState, rootView, this)

            setupAction(idsHomeHeader, profileButton, rootView)

            // The string tags these actions with their origin when they are executed.
            onInit?.executeAll(rootView, this, "IDSHomeHeaderWidget_onInit")
        }
        return idsHomeHeader
    }

    private fun IdsHomeHeader.bindBadgeNotification(
        rootView: RootView
    ) {
        // Without a notificationCount bind no observer is registered, and notificationValue keeps
        // the view's own default.
        notificationCount?.let {
            this@IDSHomeHeaderWidget.observeBindChanges(rootView, this, it) { notificationCountData ->
                notificationCountData?.let { count -> notificationValue = count }
            }
        }
    }

    private fun setupAction(
        idsHomeHeader: IdsHomeHeader,
        profileButton: ProfileButton?,
        rootView: RootView
    ) {
        profileButton?.let {
            idsHomeHeader.headerContentDescription = it.accessibilityLabel
            // Tapping the header runs the profile actions with the header itself as the origin
            // view.
            idsHomeHeader.setOnHeaderClickListener {
                profileButton.actionClick.executeAll(
                    rootView,
                    idsHomeHeader,
                    "IDSHomeHeaderWidget_actionClick"
                )
            }
        }
    }

    private fun setupButton(
        idsHomeHeader: IdsHomeHeader,
        homeState: State,
        rootView: RootView,
        rootWidget: View
    ) {
        // Example: TWO_ICON with buttons [a, b, c] adds a, then b; c is never used.
        when (homeState.homeHeaderType) {
            Type.NO_ICON -> Unit
            Type.ONE_ICON -> {
                // A null list adds nothing, but a non-null list must hold at least one entry,
                // because first() throws on an empty list.
                homeState.buttons?.first()?.let {
                    idsHomeHeader.addButton(it, rootView, rootWidget)
                }
            }

            Type.TWO_ICON -> {
                homeState.buttons?.first()?.let {
                    idsHomeHeader.addButton(it, rootView, rootWidget)
                }

                // Index 1 requires at least two entries for TWO_ICON.
                homeState.buttons?.let { it[SECOND_BUTTON_INDEX] }?.let {
                    idsHomeHeader.addButton(it, rootView, rootWidget)
                }
            }
        }
    }

    private fun setupAvatar(
        homeHeader: IdsHomeHeader,
        avatar: Avatar,
        rootView: RootView
    ) {
        // A null value or image leaves the avatar unchanged, and so does any avatar type not
        // listed here.
        when (avatar.type) {
            IDSUserAvatarWidget.Type.ICON -> avatar.value?.let { homeHeader.avatarIcon = it }
            IDSUserAvatarWidget.Type.IMAGE -> avatar.image?.let {
                // The header image is assigned inside the callback, when getBitmap delivers the
                // bitmap.
                it.getBitmap(homeHeader.context) { bitmap ->
                    homeHeader.image = bitmap
                }
            }

            IDSUserAvatarWidget.Type.TEXT -> avatar.value?.let {
                // The text avatar is restyled as a small letter avatar on the child view with this
                // id; if no such child exists, nothing changes.
                homeHeader.findViewById<IdsUserAvatar>(R.id.idsHomeHeaderAvatar)?.apply {
                    setIdsStyle(getAvatarStyleId(rootView.getContext()))
                    type = IdsUserAvatar.UserAvatarType.LETTER
                    text = it
                }
            }

            else -> Unit
        }
    }

    /**
     * Example: with ON_LIGHT contrast, this maps TEXT, SMALL and DEFAULT to an avatar style
     * resource id.
     */
    private fun getAvatarStyleId(context: Context): Int {
        return IdsUserAvatarStyleMapper(context).mapDataToStyleId(
            UserAvatarStyleData(
                type = IDSUserAvatarWidget.Type.TEXT,
                size = IDSUserAvatarWidget.Size.SMALL,
                contrast = if (styleConfig.contrast == Contrast.ON_DARK) IDSUserAvatarWidget.Contrast.ON_DARK
                else IDSUserAvatarWidget.Contrast.DEFAULT
            )
        )
    }

    private fun getStyleId(context: Context): Int {
        return IdsHomeHeaderStyleMapper(context).mapDataToStyleId(
            styleConfig = styleConfig
        )
    }

    /**
     * Each call appends one icon button; calling it twice gives two buttons in call order.
     */
    private fun IdsHomeHeader.addButton(
        button: Button,
        rootView: RootView,
        componentRootView: View
    ) {
        addIconButton(
            icon = button.icon,
            contentDescription = button.accessibilityLabel,
            listener = {
                button.actionClick.executeAll(
                    rootView,
                    componentRootView,
                    "IDSHomeHeaderWidget_actionClick"
                )
            }
        )
    }

    companion object {
        /**
         * Zero-based position of the second button in State.buttons.
         */
        private const val SECOND_BUTTON_INDEX = 1
    }
}
