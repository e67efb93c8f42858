/*
 * Builds an IdsNavigationHeader view from server-driven configuration. The required style config
 * chooses the header's style resource, and the optional navigation and icon configs supply titles,
 * a back button, trailing icons and avatars. buildView creates the view with the mapped style. It
 * then fills in titles, the back button, icons and avatars, in that order, on the same instance.
 * Avatars are sent to a builder chosen by their concrete class. Each non-null result reaches the
 * header through findAvatarView. Back-button clicks run their action list against the root view.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.navigationbar

import android.content.Context
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.navigationHeader.navigationTitle.INavigationTitle
import com.daldadex.ids.serverdriven.common.model.IDSImageOption
import com.daldadex.ids.serverdriven.contracts.widgets.useravatar.IDSUserAvatarWidget
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.toCamelCase

class IDSHeaderNavigationBarWidget(
    val styleConfig: StyleConfig,
    val navigationConfig: NavigationConfig? = null,
    val iconConfig: IconConfig? = null
) : WidgetView() {

    data class StyleConfig(
        val contrast: Contrast,
        val headerType: HeaderType
    )

    /**
     * toString is overridden to return the constant name passed through toCamelCase, so any code
     * that stringifies a Contrast gets that converted form rather than the raw enum name.
     */
    enum class Contrast {
        DEFAULT,
        ON_LIGHT,
        ON_DARK;

        override fun toString(): String = super.toString().toCamelCase()
    }

    data class NavigationConfig(
        val backButton: BackButton? = null,
        val smallTitle: String? = null,
        val largeTitle: String? = null,
        val avatars: List<Avatar>? = null
    )

    /**
     * setupIcons branches only on iconVariant. For NO_ICON both icon slots are cleared and the
     * icons list is not read at that point.
     */
    data class IconConfig(
        val iconVariant: Variant,
        val icons: List<IconButton>,
    ) {
        enum class Variant {
            NO_ICON,
            ONE_ICON,
            TWO_ICONS
        }

        data class IconButton(
            val icon: String,
            val accessibilityLabel: String,
            val actionClick: List<Action>
        )
    }

    /**
     * Each header type carries its own string value. buildView pairs the type with a Contrast in
     * an IdsNavigationHeaderStyle, which IdsNavigationBarStyleMapper turns into the style resource
     * id used to create the view.
     */
    enum class HeaderType(val value: String) {
        NO_TITLE("NoTitle"),
        TITLE_SMALL("TitleSmall"),
        TITLE_LARGE("TitleLarge"),
        TITLE_SMALL_LARGE("TitleSmallAndLarge"),
        TITLE_LARGE_AVATAR("TitleLargeAvatar"),
        TITLE_SMALL_LARGE_AVATAR("TitleSmallAndLargeAvatar")
    }

    data class BackButton(
        val accessibilityLabel: String,
        val actionClick: List<Action>
    )

    /**
     * buildAvatar dispatches on the implementing class, not on avatarVariant. Any other
     * implementation of this interface reaches the else branch, yields a null result and adds
     * nothing to the header.
     */
    interface Avatar {
        val accessibilityLabel: String?
        val avatarVariant: Variant

        enum class Variant {
            USER_AVATAR,
            CARD_HOLDER,
            BRAND_AVATAR,
            ILLUSTRATION
        }
    }

    data class UserAvatar(
        val type: IDSUserAvatarWidget.Type,
        val value: String? = null,
        val image: IDSImageOption? = null,
        override val accessibilityLabel: String? = null
    ) : Avatar {
        override val avatarVariant: Avatar.Variant = Avatar.Variant.USER_AVATAR
    }

    data class CardHolderAvatar(
        val backgroundColor: String,
        val assetType: CardHolderAssetType,
        override val accessibilityLabel: String? = null
    ) : Avatar {
        override val avatarVariant: Avatar.Variant = Avatar.Variant.CARD_HOLDER

        enum class CardHolderAssetType(val value: Int) {
            PLACE_HOLDER(0),
            MASTER_CARD(1),
            VISA(2)
        }
    }

    data class BrandAvatar(
        val image: String,
        val brandType: BrandAvatarType,
        override val accessibilityLabel: String? = null
    ) : Avatar {
        override val avatarVariant: Avatar.Variant = Avatar.Variant.BRAND_AVATAR

        enum class BrandAvatarType(val value: Int) {
            ORIGINAL(0),
            ROUNDED(1)
        }
    }

    data class IllustrationData(
        val image: IDSImageOption,
        override val accessibilityLabel: String? = null
    ) : Avatar {
        override val avatarVariant: Avatar.Variant = Avatar.Variant.ILLUSTRATION
    }

    companion object {
        const val SECOND_ICON_INDEX = 1
    }

    /**
     * The style id is resolved before the view exists because it is passed to the constructor.
     * Everything else is set on the constructed view inside apply, so every setup call works on
     * the same header instance that is returned.
     */
    override fun buildView(rootView: RootView): IdsNavigationHeader {
        val mapper = IdsNavigationBarStyleMapper(rootView.context)
        val style = IdsNavigationHeaderStyle(
            type = styleConfig.headerType,
            contrast = styleConfig.contrast,
        )
        
        return IdsNavigationHeader(
            context = rootView.context,
            defStyleRes = mapper.mapDataToStyleId(style)
        ).apply {
            // When navigationConfig is null, both title setters, setupBackButton and setupAvatar
            // receive null values.
            setTitleSmall(navigationConfig?.smallTitle)
            setTitleLarge(navigationConfig?.largeTitle)
            setupBackButton(navigationConfig?.backButton, rootView, this)
            // With no iconConfig, no icon setter is called at all. This differs from NO_ICON,
            // which explicitly passes null to both icon slots.
            if (iconConfig != null)
                setupIcons(config = iconConfig, context = rootView, view = this)
            setupAvatar(navigationConfig?.avatars, this, rootView.context)
        }

    }

    /**
     * Avatars are built one at a time in list order, each with its own callback. A null or empty
     * list does nothing. A null result from a builder is dropped by the let, so findAvatarView
     * only ever receives non-null data.
     */
    private fun setupAvatar(
        avatars: List<Avatar>?,
        originView: IdsNavigationHeader,
        context: Context,
    ) {
        avatars?.forEach { avatar ->
            buildAvatar(
                avatar = avatar,
                context = context,
            ) { avatarData ->
                avatarData?.let { originView.findAvatarView(it) }
            }
        }
    }


    private fun setupBackButton(
        backButton: BackButton?,
        rootView: RootView,
        originView: IdsNavigationHeader
    ) {
        // With no back button configured, neither a content description nor a click handler is set
        // on the back icon.
        backButton?.run {
            originView.setBackIconContentDescription(accessibilityLabel)
            originView.setOnBackClick {
                // The action list runs only when the back icon is clicked, not at build time. The
                // header view and a fixed string tag are passed alongside the root view.
                actionClick.executeAll(
                    rootView,
                    originView,
                    "HEADER_BACK_ICON_CLCIK"
                )
            }
        }
    }

    /**
     * Each branch passes the same listener on as onAvatarLoaded. The callback is therefore the
     * only way a built avatar reaches setupAvatar.
     */
    private fun buildAvatar(
        avatar: Avatar,
        context: Context,
        listener: (INavigationTitle.AvatarData?) -> Unit
    ) {
        when (avatar) {
            is UserAvatar -> buildUserAvatar(
                avatar = avatar,
                context = context,
                onAvatarLoaded = listener
            )

            is BrandAvatar -> buildBrandAvatar(
                avatar = avatar,
                onAvatarLoaded = listener
            )

            is CardHolderAvatar -> buildCardHolderAvatar(
                avatar = avatar,
                onAvatarLoaded = listener
            )

            is IllustrationData -> buildIllustrationData(
                avatar = avatar,
                context = context,
                onAvatarLoaded = listener
            )

            else -> listener(null)
        }
    }

    /**
     * The parameter named context is the RootView, not an Android Context. It is passed as-is to
     * the one-icon and two-icon builders.
     */
    private fun setupIcons(
        config: IconConfig,
        context: RootView,
        view: IdsNavigationHeader
    ) {
        when (config.iconVariant) {
            IconConfig.Variant.NO_ICON -> {
                view.setFirstIcon(null)
                view.setSecondIcon(null)
            }

            IconConfig.Variant.ONE_ICON -> {
                buildOneIconVariant(
                    iconConfig = config,
                    view = view,
                    context = context
                )
            }

            IconConfig.Variant.TWO_ICONS -> {
                buildTwoIconsVariant(
                    iconConfig = config,
                    view = view,
                    context = context
                )
            }
        }
    }
}
