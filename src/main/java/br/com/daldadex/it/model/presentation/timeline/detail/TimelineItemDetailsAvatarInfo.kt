package br.com.daldadex.it.model.presentation.timeline.detail

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The avatar of a timeline item's details: a name (or icon-font text) over a background, solid or a
 * gradient between two colours.
 */
@Parcelize
data class TimelineItemDetailsAvatarInfo(
    val name: String? = null,
    @ColorRes val startColor: Int = 0,
    @ColorRes val endColor: Int = 0,
    @DrawableRes val drawable: Int = 0,
    val isGradient: Boolean = false,
    val icon: String? = null,
    val iconResource: Int = 0,
    val iconLocalUrl: String? = null,
    val image: String? = null,
    val text: String? = null,
    val description: String? = null,
    val avatarName: String? = null,
    val localizedName: String? = null,
    val nameToDisplay: String? = null,
    val dateFormatted: String? = null,
    @ColorRes val avatarBackgroundColor: Int = 0,
    @DrawableRes val avatarBackgroundDrawable: Int = 0,
    val avatarBackgroundEnabled: Boolean = false,
    @ColorRes val avatarColor: Int = 0,
    @DrawableRes val background: Int = 0,
    @ColorRes val backgroundColor: Int = 0,
    val backgroundPlaceholder: Boolean = false,
    @DrawableRes val backgroundRes: Int = 0,
    @DrawableRes val backgroundResId: Int = 0,
    @ColorRes val centralTextColorId: Int = 0,
    @ColorRes val colorStart: Int = 0,
    @ColorRes val colorEnd: Int = 0,
    @DrawableRes val drawableRes: Int = 0,
    @ColorRes val startColorRes: Int = 0,
    @ColorRes val endColorRes: Int = 0,
    @DrawableRes val fallbackIcon: Int = 0,
    @ColorRes val gradientStart: Int = 0,
    @ColorRes val gradientEnd: Int = 0,
    @DrawableRes val gradientId: Int = 0,
    val hasDirectionArrow: Boolean = false,
    val hasGradient: Boolean = false,
    val useGradient: Boolean = false,
    @ColorRes val imageColor: Int = 0,
    @ColorRes val initialsTextColorId: Int = 0,
    val isAvatarActive: Boolean = false,
    val isBorderEnabled: Boolean = false,
    @ColorRes val textColorPrimary: Int = 0,
    @ColorRes val textColorSecondary: Int = 0
) : Parcelable
