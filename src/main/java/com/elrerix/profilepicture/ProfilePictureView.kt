/*
 * Shows a profile picture either as a Lottie animation or as a static image loaded from a path,
 * choosing by a flag kept in shared preferences. Construction inflates the layout and then calls
 * refresh, which reads the saved path and flag. When no path is saved, it stores a default
 * animation path and flags without showing anything in that pass. setPictureUrl, setItiIcon and
 * setIconByName show a picture without touching preferences. The remaining setters change the
 * secondary icon, background, foreground and click handling of the inflated child views.
 */
package com.elrerix.profilepicture

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.airbnb.lottie.LottieAnimationView
import com.elrerix.animationslottie.ItiAnimationsLottie
import com.elrerix.core.extensions.loadImage
import com.elrerix.core.extensions.loadImageWith
import com.elrerix.core.extensions.preferences

class ProfilePictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup is lazy, so it resolves only after the inflate in init.
     */
    private val animatedPhotoView: LottieAnimationView by lazy { findViewById(R.id.ivUserAnimatedPhoto) }
    private val backgroundPhotoView: ImageView by lazy { findViewById(R.id.ivUserBackgroundProfilePhoto) }
    private val photoView: ImageView by lazy { findViewById(R.id.ivUserProfilePhoto) }
    private val secondaryPhotoView: ImageView by lazy { findViewById(R.id.ivProfilePictureChoose) }
    private val contentView: ConstraintLayout by lazy { findViewById(R.id.contentUserProfilePhoto) }
    private val foregroundView: ImageView by lazy { findViewById(R.id.ivForegroundDrawable) }

    init {
        inflate(context, R.layout.profile_picture_view, this)
        refresh()
    }

    fun refresh() {
        applySavedPicture()
    }

    fun setPictureUrl(url: String) {
        showPicture(url, false, animatedPhotoView, photoView)
    }

    /**
     * Shows the app's drawable named [name] as the picture, without saving it.
     */
    fun setIconByName(name: String) {
        // getIdentifier returns 0 when the package has no drawable with that name, and the current
        // picture is then left as it is.
        val id = resources.getIdentifier(name, "drawable", context.packageName)
        if (id != 0) {
            animatedPhotoView.visibility = INVISIBLE
            photoView.visibility = VISIBLE
            photoView.setImageResource(id)
        }
    }

    fun setItiIcon(itiIcon: String) {
        showPicture(ItiAnimationsLottie().getIconPath(itiIcon), true, animatedPhotoView, photoView)
    }

    fun applySavedPicture() {
        val pictureUrl = getSavedPicturePath()

        // On first use, an empty or missing path leads only to writing the defaults. A later
        // refresh or applySavedPicture then finds the stored path with the flag true and plays it
        // as an animation.
        if (pictureUrl.isNullOrEmpty()) {
            // No picture saved yet: store the default animated icon settings
            saveDefaultIconPath()
            saveIconSelected()
            saveDefaultPictureFlag()
        } else {
            // A URL saved with the flag false is loaded into the static ImageView.
            showPicture(pictureUrl, isIconSelected(), animatedPhotoView, photoView)
        }
    }

    fun setSecondaryIcon(isVisible: Boolean, icon: Int?) {
        if (isVisible) {
            secondaryPhotoView.visibility = VISIBLE
            // When isVisible is true and icon is null, the view becomes visible but keeps whatever
            // image it already had.
            icon?.run { secondaryPhotoView.setImageResource(this) }
        } else {
            secondaryPhotoView.visibility = INVISIBLE
        }
    }

    fun setProfilePictureClickListener(func: () -> Unit) {
        contentView.run {
            invalidate()
            // Each call replaces the previous listener on the content container.
            setOnClickListener { func() }
        }
    }

    fun setForegroundDrawable(foreground: Drawable) {
        foregroundView.background = foreground
    }

    fun setBackgroundProfilePhoto(background: Drawable) {
        backgroundPhotoView.background = background
    }

    /**
     * color is a color resource id, not an ARGB value. It is resolved through
     * ContextCompat.getColor and defaults to transparent.
     */
    fun setProfileBackgroundColor(color: Int = android.R.color.transparent) {
        AppCompatResources.getDrawable(context, R.drawable.background_profile_picture)?.let {
            // Wrapping lets DrawableCompat.setTint apply the tint. If the drawable resource can't
            // be loaded, the chain stops at null and the background is unchanged.
            DrawableCompat.wrap(it)
        }?.also {
            DrawableCompat.setTint(it, ContextCompat.getColor(context, color))
            backgroundPhotoView.background = it
        }
    }

    private fun isIconSelected(): Boolean {
        // A missing key reads as true, so a path saved without a flag is treated as an animation.
        return context.preferences().getBoolean("is_iticon_selected", true)
    }

    private fun getSavedPicturePath(): String? {
        return context.preferences().getString("profile_picture_path", null)
    }

    private fun saveDefaultIconPath() {
        context.preferences()
            .edit()
            .putString("profile_picture_path", "lottie/iticons/mascara_equilibrio.json")
            .apply()
    }

    private fun saveIconSelected() {
        context.preferences()
            .edit()
            .putBoolean("is_iticon_selected", true)
            .apply()
    }

    private fun saveDefaultPictureFlag() {
        context.preferences()
            .edit()
            .putBoolean("profile_picture_default", true)
            .apply()
    }

    private fun showPicture(
        pictureUrl: String,
        isIconSelected: Boolean,
        animatedIcon: LottieAnimationView,
        opaqueIcon: ImageView
    ) {
        // INVISIBLE, unlike GONE, keeps both views taking their layout space, so switching between
        // them doesn't move the surrounding layout.
        if (isIconSelected) {
            animatedIcon.visibility = VISIBLE
            opaqueIcon.visibility = INVISIBLE
            animatedIcon.loadImage(pictureUrl)
        } else {
            animatedIcon.visibility = INVISIBLE
            opaqueIcon.visibility = VISIBLE
            // Static images get equal padding on all four sides, taken from the itimalia_padding_2
            // dimension.
            opaqueIcon.loadImageWith(
                url = pictureUrl,
                config = {
                    val paddingValue = this
                        .resources
                        .getDimensionPixelSize(R.dimen.itimalia_padding_2)

                    setPadding(
                        paddingValue,
                        paddingValue,
                        paddingValue,
                        paddingValue
                    )
                }
            )
        }
    }

    companion object
}
