/*
 * Builds the header navigation bar's parts from server data. Each avatar builder turns one avatar
 * subclass into the matching AvatarData and hands it to onAvatarLoaded: the bitmap-based ones wait
 * for a getBitmap callback, and the others call back at once. The icon builders set up the
 * header's first and second icons, with labels and click actions. The two-icon version runs the
 * one-icon version first and then fills in the second icon.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.navigationbar

import android.content.Context
import android.graphics.Color
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsCardHolderAvatar
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.navigationHeader.navigationTitle.INavigationTitle
import com.daldadex.ids.serverdriven.contracts.widgets.useravatar.IDSUserAvatarWidget
import com.daldadex.ids.serverdriven.extensions.decodeBase64IntoBitmap
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.getBitmap
import com.daldadex.ids.serverdriven.extensions.parseColorOrDefault

// How IDSHeaderNavigationBarWidget turns its server data into the header's avatars and icons.

/** An icon avatar shows [value] as a glyph, a text avatar as letters; a photo is loaded from image (or a base64 value). */
internal fun buildUserAvatar(
    avatar: IDSHeaderNavigationBarWidget.UserAvatar,
    context: Context,
    onAvatarLoaded: (INavigationTitle.AvatarData?) -> Unit,
) {
    val label = avatar.accessibilityLabel
    // The data kind depends on the avatar type: for ICON and TEXT, value is the content itself;
    // for IMAGE it is only a base64 fallback.
    when (avatar.type) {
        IDSUserAvatarWidget.Type.ICON -> onAvatarLoaded(
            INavigationTitle.UserAvatarData(IdsUserAvatar.UserAvatarType.ICON, icon = avatar.value, contentDescription = label)
        )
        IDSUserAvatarWidget.Type.TEXT -> onAvatarLoaded(
            INavigationTitle.UserAvatarData(IdsUserAvatar.UserAvatarType.LETTER, text = avatar.value, contentDescription = label)
        )
        IDSUserAvatarWidget.Type.IMAGE -> {
            // Both image paths share this lambda, so a photo avatar is built the same way
            // whichever path supplies the bitmap.
            val photo = { bitmap: android.graphics.Bitmap? ->
                onAvatarLoaded(
                    INavigationTitle.UserAvatarData(IdsUserAvatar.UserAvatarType.PHOTO, imageBitmap = bitmap, contentDescription = label)
                )
            }
            // With an image, the bitmap arrives through the getBitmap callback. Without one, value
            // is decoded from base64. A null value still yields a photo avatar, with a null
            // bitmap.
            avatar.image?.getBitmap(context) { photo(it) } ?: photo(avatar.value?.decodeBase64IntoBitmap())
        }
    }
}

/** [IDSHeaderNavigationBarWidget.BrandAvatar.image] is the brand's picture in base64. */
internal fun buildBrandAvatar(
    avatar: IDSHeaderNavigationBarWidget.BrandAvatar,
    onAvatarLoaded: (INavigationTitle.AvatarData?) -> Unit,
) {
    // Maps the server's brand type one-to-one onto the component's own enum.
    val type = when (avatar.brandType) {
        IDSHeaderNavigationBarWidget.BrandAvatar.BrandAvatarType.ORIGINAL -> IdsBrandAvatar.BrandAvatarType.ORIGINAL
        IDSHeaderNavigationBarWidget.BrandAvatar.BrandAvatarType.ROUNDED -> IdsBrandAvatar.BrandAvatarType.ROUNDED
    }
    // Decoding happens right here, so onAvatarLoaded is called before this function returns.
    onAvatarLoaded(INavigationTitle.BrandAvatarData(avatar.image.decodeBase64IntoBitmap(), type, avatar.accessibilityLabel))
}

/** A background color that cannot be parsed is drawn transparent. */
internal fun buildCardHolderAvatar(
    avatar: IDSHeaderNavigationBarWidget.CardHolderAvatar,
    onAvatarLoaded: (INavigationTitle.AvatarData?) -> Unit,
) {
    // PLACE_HOLDER maps to Placeholder and MASTER_CARD to Master; the when has to cover every
    // server value.
    val type = when (avatar.assetType) {
        IDSHeaderNavigationBarWidget.CardHolderAvatar.CardHolderAssetType.PLACE_HOLDER -> IdsCardHolderAvatar.CardHolderType.Placeholder
        IDSHeaderNavigationBarWidget.CardHolderAvatar.CardHolderAssetType.MASTER_CARD -> IdsCardHolderAvatar.CardHolderType.Master
        IDSHeaderNavigationBarWidget.CardHolderAvatar.CardHolderAssetType.VISA -> IdsCardHolderAvatar.CardHolderType.Visa
    }
    // The elvis covers a null result from parseColorOrDefault, so the avatar always gets a
    // concrete color.
    val color = avatar.backgroundColor.parseColorOrDefault(Color.TRANSPARENT) ?: Color.TRANSPARENT
    onAvatarLoaded(INavigationTitle.CardHolderAvatarData(type, color, avatar.accessibilityLabel))
}

/** An illustration whose image cannot be loaded gives no avatar (null). */
internal fun buildIllustrationData(
    avatar: IDSHeaderNavigationBarWidget.IllustrationData,
    context: Context,
    onAvatarLoaded: (INavigationTitle.AvatarData?) -> Unit,
) {
    // A null bitmap is passed on as a null avatar rather than an illustration with no image.
    avatar.image.getBitmap(context) { bitmap ->
        onAvatarLoaded(bitmap?.let { INavigationTitle.IllustrationData(it, avatar.accessibilityLabel) })
    }
}

/** Shows the first configured icon and hides the second. */
internal fun buildOneIconVariant(
    iconConfig: IDSHeaderNavigationBarWidget.IconConfig,
    view: IdsNavigationHeader,
    context: RootView,
) {
    // With an empty icon list, first is null and the first icon is cleared.
    val first = iconConfig.icons.firstOrNull()
    view.setFirstIcon(first?.icon)
    // The second icon is always cleared here, so buildTwoIconsVariant has to call this before it
    // sets its own.
    view.setSecondIcon(null)
    // The label and click handler are set only when a first icon exists.
    first?.let { icon ->
        view.setFirstIconContentDescription(icon.accessibilityLabel)
        // A click runs every action in actionClick with this RootView and the clicked view, under
        // the first-icon event name.
        view.setFirstIconClick { icon.actionClick.executeAll(context, it, "HEADER_FIRST_ICON_CLICK") }
    }
}

/** Shows the first two configured icons; a missing second icon is hidden. */
internal fun buildTwoIconsVariant(
    iconConfig: IDSHeaderNavigationBarWidget.IconConfig,
    view: IdsNavigationHeader,
    context: RootView,
) {
    // Runs first because it clears the second icon; calling it later would wipe what the lines
    // below set.
    buildOneIconVariant(iconConfig, view, context)
    // getOrNull gives null when the list is too short, so the second icon stays hidden.
    val second = iconConfig.icons.getOrNull(IDSHeaderNavigationBarWidget.SECOND_ICON_INDEX)
    view.setSecondIcon(second?.icon)
    second?.let { icon ->
        view.setSecondIconContentDescription(icon.accessibilityLabel)
        // Same as the first icon, under the second-icon event name.
        view.setSecondIconClick { icon.actionClick.executeAll(context, it, "HEADER_SECOND_ICON_CLICK") }
    }
}
