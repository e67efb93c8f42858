package br.com.daldadex.iti.creditprofile.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.ButtonListResponse
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.daldadex.ids.components.IdsUserAvatar

/** Paints the status bar with the theme colour [colorAttr]; [lightStatus] gives it dark icons. */
fun Activity.setStatusBarColor(@AttrRes colorAttr: Int, lightStatus: Boolean) {
    val value = TypedValue()
    if (theme.resolveAttribute(colorAttr, value, true)) {
        window.statusBarColor = value.data
    }
    setLightStatusBar(lightStatus)
}

fun Activity.setLightStatusBar(lightStatus: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatus
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableRes)

/** The icon glyph that the theme attribute [drawableAttr] points at, as the header takes it. */
fun Context.getThemeDrawable(@AttrRes drawableAttr: Int): String? {
    val value = TypedValue()
    theme.resolveAttribute(drawableAttr, value, true)
    return value.string?.toString()
}

/** The name of the screen, for the view model to know which screen set it up. */
fun Fragment.contextInfo(): String = javaClass.simpleName

fun isSingleButton(buttons: List<ButtonListResponse>): Boolean = buttons.size <= 1

fun LottieAnimationView.playLottie(assetName: String) {
    setAnimation(assetName)
    playAnimation()
}

/** Loads the picture at [url] into the avatar; [onError] runs when it can't be had. */
fun setAvatarImage(avatar: IdsUserAvatar, url: String?, onError: () -> Unit) {
    if (url.isNullOrEmpty()) {
        onError()
        return
    }
    Glide.with(avatar).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            avatar.imageBitmap = resource
            avatar.type = IdsUserAvatar.UserAvatarType.PHOTO
        }

        override fun onLoadFailed(errorDrawable: Drawable?) = onError()

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    })
}

fun openAppSettings(context: Context) {
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )
}

fun Activity.openNotificationSettings(context: Context) {
    startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    )
}
