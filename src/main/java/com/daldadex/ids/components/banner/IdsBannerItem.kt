/*
 * Renders one card of a banner group. The constructor inflates the layout and reads styled
 * attributes once: background, text and icon styles, whether the illustration or the image
 * container is shown, and a larger title margin on very dense screens. setBannerGroupItemInfo then
 * fills in the texts, the drawable, the arrow's description and the click handlers from an
 * IdsBannerGroupItem. Child views are looked up lazily, so nothing may touch them before inflate
 * runs.
 */
package com.daldadex.ids.components.banner

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.imageview.ShapeableImageView
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.banner.item.IdsBannerGroupItem
import com.daldadex.ids.components.banner.item.OnClickBannerGroupItem
import com.daldadex.ids.components.banner.item.isIllustration
import com.daldadex.ids.components.banner_group.R
import com.daldadex.ids.components.extension.isDeviceCompact
import com.daldadex.ids.components.extension.showView
import com.daldadex.ids.components.helper.Density
import com.daldadex.ids.components.helper.IScreenDensity
import com.daldadex.ids.components.helper.ScreenDensity
import com.daldadex.ids.components.image.IdsIllustrationView

class IdsBannerItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = R.style.IdsBannerGroupItem_Icon_Default
) : ConstraintLayout(context, attrs, defStyleAttr), IScreenDensity {

    /**
     * Answers getDensity for this view, which deviceDensity reads through the override at the end
     * of the class.
     */
    private val screenDensity = ScreenDensity(context)

    private val cardContainer: ConstraintLayout by lazy { findViewById(R.id.ids_banner_group_item_card_container) }
    private val contentImage: ConstraintLayout by lazy { findViewById(R.id.ids_banner_group_item_content_image) }
    private val image: ShapeableImageView by lazy { findViewById(R.id.ids_banner_group_item_image) }
    private val illustration: IdsIllustrationView by lazy { findViewById(R.id.ids_banner_group_item_illustration) }
    private val titleText: IdsText by lazy { findViewById(R.id.ids_banner_group_item_title) }
    private val descriptionText: IdsText by lazy { findViewById(R.id.ids_banner_group_item_description) }
    private val arrowButton: IdsIconButton by lazy { findViewById(R.id.ids_banner_group_item_icon) }
    /**
     * Resolved the first time applyDensityMargins asks, during init, and cached after that.
     */
    private val deviceDensity: Density by lazy { getDensity() }

    private var focusTitleAccessibilityListener: OnFocusTitleAccessibilityListener? = null

    /**
     * Stays empty until setBannerGroupItemInfo copies the item's id, so callers can tell which
     * item this card shows.
     */
    var itemId: String = ""
        private set

    init {
        // Gives each instance its own view id instead of leaving it without one.
        id = generateViewId()
        // Must come before the styled-attribute pass, because that pass resolves the lazy child
        // views, which only exist after inflation.
        inflate(context, R.layout.ids_banner_group_item_component, this)
        // Values come from attrs first, then defStyleAttr, then defStyleRes; the TypedArray is
        // recycled once every attribute has been read.
        context.obtainStyledAttributes(attrs, R.styleable.IdsBannerItem, defStyleAttr, defStyleRes).apply {
            applyStyleAttributes(this)
            recycle()
        }
    }

    /**
     * When the item has no click callback, listeners set by an earlier call stay in place, because
     * setOnClickListeners does nothing on null.
     */
    fun setBannerGroupItemInfo(bannerGroupItemInfo: IdsBannerGroupItem) {
        itemId = bannerGroupItemInfo.id
        titleText.text = bannerGroupItemInfo.title
        descriptionText.text = bannerGroupItemInfo.description
        // Only picks which view receives the drawable; which container is visible was fixed by the
        // style attribute in init.
        applyImage(bannerGroupItemInfo)
        arrowButton.contentDescription = bannerGroupItemInfo.contentDescriptionActionArrow
        setOnClickListeners(bannerGroupItemInfo.onClickBannerGroupItem)
    }

    fun setListenerAccessibilityWhenHasFocusTitle(listener: OnFocusTitleAccessibilityListener) {
        focusTitleAccessibilityListener = listener
    }

    fun setIllustration(banner: Drawable?) {
        illustration.setImageDrawable(banner)
    }

    fun setBackgroundImage(banner: Drawable?) {
        image.background = banner
    }


    private fun applyStyleAttributes(typedArray: TypedArray) {
        applyBackground(typedArray)
        applyTitleStyle(typedArray)
        applyDescriptionStyle(typedArray)
        applyIconStyle(typedArray)
        applyIllustrationVisibility(typedArray)
        applyDensityMargins(typedArray)
        // The delegate reads the listener field on every call, so a listener set after
        // construction still receives focus events.
        setupAccessibilityDelegate()
    }

    private fun applyDensityMargins(typedArray: TypedArray) {
        // Only these two density buckets get the special title margin; every other density keeps
        // the margin from the layout.
        if (deviceDensity == Density.DENSITY_XXHDPI || deviceDensity == Density.DENSITY_XXXHDPI) {
            applyLargeDensityTitleMargin(typedArray)
        }
    }

    private fun applyLargeDensityTitleMargin(typedArray: TypedArray) {
        val titleMargin = typedArray.getDimensionPixelSize(
            R.styleable.IdsBannerItem_ids_bgi_marginTitleForLargeDensity,
            R.attr.ids_size_general_48x
        )

        (titleText.layoutParams as? LayoutParams)?.apply {
            // Applied only when the title's params are ConstraintLayout params; otherwise the
            // margin is silently skipped.
            topMargin = titleMargin
        }
    }

    private fun setupAccessibilityDelegate() {
        ViewCompat.setAccessibilityDelegate(titleText, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Runs whenever the title's node info is built and passes its current
                // accessibility focus state, true or false.
                focusTitleAccessibilityListener?.invoke(host.isAccessibilityFocused)
            }
        })
    }

    private fun applyImage(bannerGroupItemInfo: IdsBannerGroupItem) {
        if (bannerGroupItemInfo.isIllustration()) {
            setIllustration(bannerGroupItemInfo.banner)
        } else {
            setBackgroundImage(bannerGroupItemInfo.banner)
        }
    }

    private fun setOnClickListeners(onClickListener: OnClickBannerGroupItem?) {
        // A null callback leaves both views without new handlers.
        onClickListener?.let { clickListener ->
            // On compact devices only the arrow button is clickable
            if (!context.isDeviceCompact()) {
                cardContainer.setOnClickListener { clickListener.invoke(it) }
            }
            arrowButton.setOnClickListener { clickListener.invoke(it) }
        }
    }

    private fun applyBackground(typedArray: TypedArray) {
        val backgroundImage = typedArray.getDrawable(R.styleable.IdsBannerItem_ids_bgi_background)
        cardContainer.background = backgroundImage
    }


    private fun applyTitleStyle(typedArray: TypedArray) = titleText.apply {
        val titleStyle = typedArray.getResourceId(R.styleable.IdsBannerItem_ids_bgi_titleStyle, 0)
        setIdsStyle(titleStyle)
        // Without a colour attribute the title falls back to transparent text.
        val titleColor = typedArray.getColor(R.styleable.IdsBannerItem_ids_bgi_titleColor, NO_COLOR)
        setTextColor(titleColor)
    }

    private fun applyDescriptionStyle(typedArray: TypedArray) = descriptionText.apply {
        val descriptionStyle = typedArray.getResourceId(R.styleable.IdsBannerItem_ids_bgi_descriptionStyle, 0)
        setIdsStyle(descriptionStyle)
        // Same fallback as the title: with no colour attribute the description text is
        // transparent.
        val descriptionColor = typedArray.getColor(R.styleable.IdsBannerItem_ids_bgi_descriptionColor, NO_COLOR)
        setTextColor(descriptionColor)
    }

    private fun applyIconStyle(typedArray: TypedArray) = arrowButton.apply {
        val iconStyle = typedArray.getResourceId(R.styleable.IdsBannerItem_ids_bgi_iconStyle, 0)
        setIdsStyle(iconStyle)
    }

    private fun applyIllustrationVisibility(typedArray: TypedArray) {
        // Defaults to true, so the illustration shows unless the style sets false. The hidden
        // container is made INVISIBLE, not GONE, so it keeps its space in the layout.
        val isIllustration = typedArray.getBoolean(R.styleable.IdsBannerItem_ids_bgi_isIllustration, true)

        if (isIllustration) {
            illustration.showView()
            contentImage.visibility = INVISIBLE
        } else {
            contentImage.showView()
            illustration.visibility = INVISIBLE
        }
    }

    override fun getDensity(): Density = screenDensity.getDensity()

    private companion object {
        // Fallback colour for the title and description when the style sets none.
        const val NO_COLOR = Color.TRANSPARENT
    }
}
