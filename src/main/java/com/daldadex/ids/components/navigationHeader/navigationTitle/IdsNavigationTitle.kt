/*
 * Builds a navigation header title view with a small and a large title and a row of avatar-like
 * views. The constructor inflates the layout and then reads styled attributes, and setIdsStyle can
 * later swap styles. Those attributes give the title styles and the initial texts, and they also
 * fill private fields with avatar style resource ids and pixel sizes. buildAvatar turns an avatar
 * data object into a view. addAvatarView then styles or sizes that view from those fields and
 * appends it to the avatar container with an end margin.
 */
package com.daldadex.ids.components.navigationHeader.navigationTitle

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsCardHolderAvatar
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.components.extension.applyTextExtension
import com.daldadex.ids.components.header.R
import com.daldadex.ids.components.image.IdsIllustrationView
import com.daldadex.ids.components.image.IdsLogoView

class IdsNavigationTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsNavigationTitleStyle,
    defStyleRes: Int = R.style.Ids_NavigationTitle_Default
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), INavigationTitle {

    /**
     * Resolved on first access, which is only valid after the layout is inflated in init; the
     * small title is the view with id title and the large one is the view with id subtitle.
     */
    val titleSmallView: IdsText by lazy { findViewById(R.id.title) }
    val titleLargeView: IdsText by lazy { findViewById(R.id.subtitle) }
    val avatarContainer: LinearLayout by lazy { findViewById(R.id.avatarContainer) }
    private val guidelineTop: Guideline by lazy { findViewById(R.id.guidelineTop) }

    /**
     * Style and size fields default to 0 when the attribute is absent, and they are read again on
     * every applyStyles call.
     */
    private var userIconAvatarStyle: Int = 0
    private var userLetterAvatarStyle: Int = 0
    private var userPhotoAvatarStyle: Int = 0
    private var brandAvatarOriginalStyle: Int = 0
    private var brandAvatarRoundedStyle: Int = 0
    private var cardHolderAvatarStyle: Int = 0
    private var avatarSpacing: Float = 0f
    private var illustrationSize: Int = 0
    private var logoHeight: Int = 0
    private var logoMaxWidth: Int = 0

    init {
        // Inflation must come first, because applyAttributes reaches the lazy child views, which
        // would find nothing before the layout exists.
        inflate(context, R.layout.ids_navigation_title, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdsNavigationTitle, defStyleAttr, defStyleRes)
        applyAttributes(typedArray)
    }

    fun setIdsStyle(@StyleRes titleStyleResId: Int) {
        // Only styles are reapplied here, not titles, and avatars already in the container keep
        // their earlier style or size.
        val typedArray = context.obtainStyledAttributes(titleStyleResId, R.styleable.IdsNavigationTitle)
        applyStyles(typedArray)
        typedArray.recycle()
    }

    override fun setTitleSmall(title: String?) {
        titleSmallView.text = title
        // Runs after the text is assigned, so the extension works on the new value; a null title
        // clears the text.
        titleSmallView.applyTextExtension()
    }

    override fun setTitleLarge(title: String?) {
        titleLargeView.text = title
        titleLargeView.applyTextExtension()
    }

    /**
     * Each created view is already added to the avatar container before it is returned; an unknown
     * data type adds nothing and yields null.
     */
    override fun buildAvatar(avatarData: INavigationTitle.AvatarData): View? {
        return when (avatarData) {
            is INavigationTitle.UserAvatarData -> createUserAvatar(avatarData)
            is INavigationTitle.BrandAvatarData -> createBrandAvatar(avatarData)
            is INavigationTitle.CardHolderAvatarData -> createCardHolderAvatar(avatarData)
            is INavigationTitle.IllustrationData -> createIllustration(avatarData)
            is INavigationTitle.LogoData -> createLogo(avatarData)
            else -> null
        }
    }

    fun resetGuideline() {
        // The offset of 1 is in pixels from the top edge of this layout.
        guidelineTop.setGuidelineBegin(1)
    }

    private fun applyAttributes(typedArray: TypedArray) {
        applyStyles(typedArray)
        applyTitles(typedArray)

        // Recycled once here, after both styles and titles have been read from the same array.
        typedArray.recycle()
    }

    private fun applyStyles(typedArray: TypedArray) {
        titleSmallView.setIdsStyle(typedArray.getResourceId(R.styleable.IdsNavigationTitle_ids_nt_titleStyle, 0))
        titleLargeView.setIdsStyle(typedArray.getResourceId(R.styleable.IdsNavigationTitle_ids_nt_subtitleStyle, 0))

        userIconAvatarStyle = typedArray.getResourceId(R.styleable.IdsNavigationTitle_ids_nt_userIconAvatarStyle, 0)
        userLetterAvatarStyle = typedArray.getResourceId(R.styleable.IdsNavigationTitle_ids_nt_userLetterAvatarStyle, 0)
        userPhotoAvatarStyle = typedArray.getResourceId(R.styleable.IdsNavigationTitle_ids_nt_userPhotoAvatarStyle, 0)
        brandAvatarOriginalStyle = typedArray.getResourceId(R.styleable.IdsNavigationTitle_ids_nt_brandAvatarOriginalStyle, 0)
        brandAvatarRoundedStyle = typedArray.getResourceId(R.styleable.IdsNavigationTitle_ids_nt_brandAvatarRoundedStyle, 0)
        cardHolderAvatarStyle = typedArray.getResourceId(R.styleable.IdsNavigationTitle_ids_nt_cardHolderAvatarStyle, 0)

        // The spacing is kept as a float and truncated only when it is applied as a margin.
        avatarSpacing = typedArray.getDimension(R.styleable.IdsNavigationTitle_ids_nt_avatarSpacing, 0f)
        illustrationSize = typedArray.getDimensionPixelSize(R.styleable.IdsNavigationTitle_ids_nt_illustrationSize, 0)
        logoHeight = typedArray.getDimensionPixelSize(R.styleable.IdsNavigationTitle_ids_nt_logoHeight, 0)
        logoMaxWidth = typedArray.getDimensionPixelSize(R.styleable.IdsNavigationTitle_ids_nt_logoMaxWidth, 0)
    }

    private fun applyTitles(typedArray: TypedArray) {
        setTitleSmall(typedArray.getString(R.styleable.IdsNavigationTitle_ids_nt_titleSmall))
        setTitleLarge(typedArray.getString(R.styleable.IdsNavigationTitle_ids_nt_titleLarge))
    }

    private fun createUserAvatar(avatarData: INavigationTitle.UserAvatarData): View {
        // The style chosen from the data's type becomes the avatar's default style, and
        // addAvatarView applies a style again from the view's own type.
        val style = when(avatarData.type){
            IdsUserAvatar.UserAvatarType.ICON -> userIconAvatarStyle
            IdsUserAvatar.UserAvatarType.LETTER -> userLetterAvatarStyle
            IdsUserAvatar.UserAvatarType.PHOTO -> userPhotoAvatarStyle
        }

        val userAvatarView = IdsUserAvatar(
            context = context,
            defStyleRes = style
        ).apply {
            // Icon, text and description are set only when present, so the view keeps its defaults
            // otherwise, but the bitmap is assigned even when null.
            avatarData.icon?.let { icon = it }
            avatarData.text?.let { text = it }
            avatarData.contentDescription?.let { contentDescription = it }
            imageBitmap = avatarData.imageBitmap
        }

        addAvatarView(userAvatarView)

        return userAvatarView
    }

    private fun createBrandAvatar(avatarData: INavigationTitle.BrandAvatarData): View {
        val style = when (avatarData.type) {
            IdsBrandAvatar.BrandAvatarType.ORIGINAL -> brandAvatarOriginalStyle
            IdsBrandAvatar.BrandAvatarType.ROUNDED -> brandAvatarRoundedStyle
        }

        val brandAvatarView = IdsBrandAvatar(
            context = context,
            defStyleRes = style
        ).apply {
            setImageBitmap(avatarData.image)
            avatarData.contentDescription?.let { contentDescription = it }
        }

        addAvatarView(brandAvatarView)

        return brandAvatarView
    }

    private fun createCardHolderAvatar(avatarData: INavigationTitle.CardHolderAvatarData): View {
        val cardHolderAvatarView = IdsCardHolderAvatar(
            context = context,
            defStyleRes = cardHolderAvatarStyle
        ).apply {
            setType(avatarData.type)
            setBackgroundColorProp(avatarData.backgroundColor)
            avatarData.contentDescription?.let { contentDescription = it }
        }

        addAvatarView(cardHolderAvatarView)

        return cardHolderAvatarView
    }

    private fun createIllustration(avatarData: INavigationTitle.IllustrationData): View {
        // Illustrations and logos get no style resource; their size comes from the illustration
        // and logo fields in addAvatarView.
        val illustrationView = IdsIllustrationView(
            context = context
        ).apply {
            setImageBitmap(avatarData.imageBitmap)
            avatarData.contentDescription?.let { contentDescription = it }
        }

        addAvatarView(illustrationView)

        return illustrationView
    }

    private fun createLogo(logoData: INavigationTitle.LogoData): View {
        val logoView = IdsLogoView(
            context = context
        ).apply {
            setImageBitmap(logoData.imageBitmap)
            logoData.contentDescription?.let { contentDescription = it }
        }

        addAvatarView(logoView)

        return logoView
    }

    private fun IdsLogoView.sizeLogo() {
        // LayoutParams here is ConstraintLayout's; the width wraps content, the height is fixed to
        // logoHeight, and maxWidth caps how wide the logo can grow.
        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, logoHeight)
        maxWidth = logoMaxWidth
    }

    private fun ImageView.sizeImage() {
        // Gives a square box, for example 48 by 48 pixels when illustrationSize is 48.
        val sizedLayoutParams = ConstraintLayout.LayoutParams(illustrationSize, illustrationSize)
        layoutParams = sizedLayoutParams
    }

    /**
     * Public, so callers can also pass their own views; any type outside the matched branches is
     * dropped without being added.
     */
    fun addAvatarView(view: View) {
        when (view) {
            is IdsUserAvatar -> when (view.type) {
                IdsUserAvatar.UserAvatarType.ICON -> view.setIdsStyle(userIconAvatarStyle)
                IdsUserAvatar.UserAvatarType.LETTER -> view.setIdsStyle(userLetterAvatarStyle)
                IdsUserAvatar.UserAvatarType.PHOTO -> view.setIdsStyle(userPhotoAvatarStyle)
            }
            is IdsBrandAvatar -> when (view.type) {
                IdsBrandAvatar.BrandAvatarType.ORIGINAL -> view.setIdsStyle(brandAvatarOriginalStyle)
                IdsBrandAvatar.BrandAvatarType.ROUNDED -> view.setIdsStyle(brandAvatarRoundedStyle)
            }
            is IdsCardHolderAvatar -> view.setIdsStyle(cardHolderAvatarStyle)
            is IdsLogoView -> view.sizeLogo()
            is IdsIllustrationView, is ImageView -> (view as ImageView).sizeImage()
            else -> return
        }

        // Ensure container visibility
        if (avatarContainer.childCount <= 0) {
            // The container becomes visible when the first child is about to be added; nothing
            // here hides it again.
            avatarContainer.visibility = VISIBLE
        }

        avatarContainer.addView(view)
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Float spacing is truncated, so 7.8 pixels becomes a 7 pixel end margin; assigning
            // the params back makes the view pick up the change.
            marginEnd = avatarSpacing.toInt()
            view.layoutParams = this
        }
    }

}
