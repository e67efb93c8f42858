/*
 * Builds a collapsed banner by inflating a fixed child layout into itself and then applying the
 * styled XML attributes through the same public setters that code calls. Title and image each pass
 * through a sealed config that picks one of two children that are never shown together: text label
 * or informative tag, and picture or left icon. Enabled, disabled and loading all end in
 * applyState, which restyles labels and icons, moves the guideline and swaps the content container
 * for a shimmer. Child views are looked up lazily, so nothing may touch them before inflation
 * finishes, and isInflated guards the accessibility override for that.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.TextViewCompat

import com.daldadex.ids.components.collapsedBanner.R
import com.daldadex.ids.components.extension.getDimension
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.setAccessibility
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.ids.components.extension.show

public class IdsCollapsedBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ids_collapsed_banner_style,
    defStyleRes: Int = R.style.Ids_CollapsedBanner_Default
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each child is resolved by id on first access, so reading any of these before the layout is
     * inflated in init would fail.
     */
    private val collapsedBannerTextLabel: IdsText by lazy { findViewById<IdsText>(R.id.collapsed_banner_text_label) }
    private val collapsedBannerTagLabel: IdsInformativeTag by lazy { findViewById<IdsInformativeTag>(R.id.collapsed_banner_tag_label) }
    private val collapsedBannerDescription: IdsText by lazy { findViewById<IdsText>(R.id.collapsed_banner_description) }
    private val collapsedBannerImage: ImageView by lazy { findViewById<ImageView>(R.id.collapsed_banner_image) }
    private val collapsedBannerRightIcon: IdsIcon by lazy { findViewById<IdsIcon>(R.id.collapsed_banner_icon_button) }
    private val collapsedBannerShimmer: IdsLoadingShimmer by lazy { findViewById<IdsLoadingShimmer>(R.id.collapsed_banner_shimmer) }
    private val collapsedBannerContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.collapsed_banner_container) }
    private val collapsedBannerIconLeft: IdsIcon by lazy { findViewById<IdsIcon>(R.id.collapsed_banner_icon_left) }
    private val collapsedBannerCheckIcon: IdsIcon by lazy { findViewById<IdsIcon>(R.id.collapsed_banner_check_icon) }
    private val collapsedBannerImageContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.collapsed_banner_image_container) }
    private val collapsedBannerGuideline: Guideline by lazy { findViewById<Guideline>(R.id.collaped_banner_guideline) }

    private var description: String? = null
    private var image: Drawable? = null
    private var iconLeft: String? = null
    private var informativeTag: CollapsedBannerTagConfig? = null
    /**
     * Stays false while the superclass constructor runs, so setContentDescription can tell that
     * the children do not exist yet.
     */
    private var isInflated = false

    init {
        inflate(
            context,
            R.layout.collapsed_banner,
            this
        )
        isInflated = true

        // Values resolve from the XML, then the theme's ids_collapsed_banner_style attribute, then
        // the Ids_CollapsedBanner_Default style. applyAttributes recycles the array.
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsCollapsedBanner,
            defStyleAttr,
            defStyleRes
        )

        applyAttributes(typedArray)
    }

    public fun setImage(value: Drawable?) {
        image = value
        // A null value only clears the field. The null check also ends the call chain, because
        // applyImageConfig calls setIconLeft(null) back.
        value?.let { applyImageConfig(CollapsedBannerImageConfig.Image(it)) }
        invalidate()
    }

    public fun setIconLeft(value: String?) {
        iconLeft = value
        // As in setImage, null stops the chain, because applyImageConfig for an icon calls
        // setImage(null).
        value?.let { applyImageConfig(CollapsedBannerImageConfig.Icon(it)) }
        invalidate()
    }

    public fun setChecked(value: Boolean) {
        setCheckIconVisible(value)
        invalidate()
    }

    public fun setLoading(loading: Boolean) {
        // Loading wins over the enabled flag. setLoading(false) falls back to ENABLED or DISABLED
        // according to isEnabled.
        applyState(
            if (loading) BannerStateType.LOADING
            else if (isEnabled) BannerStateType.ENABLED
            else BannerStateType.DISABLED
        )
        invalidate()
    }

    public fun setTitle(value: String?) {
        applyTitleConfig(CollapsedBannerTitleConfig.Title(value))
        invalidate()
    }

    public fun getDescription(): String? = description

    public fun setDescription(value: String?) {
        description = value
        setDescriptionText(value)
        invalidate()
    }

    public fun setInformativeTag(value: CollapsedBannerTagConfig?) {
        informativeTag = value
        // Passing null clears the stored tag but leaves the tag or label that is showing as it is.
        value?.let { applyTitleConfig(CollapsedBannerTitleConfig.InformativeTag(it)) }
        invalidate()
    }

    public fun setIconRightVisible(value: Boolean) {
        collapsedBannerRightIcon.setVisible(value)
        invalidate()
    }

    public fun isIconRightVisible(): Boolean = collapsedBannerRightIcon.visibility == VISIBLE

    public fun setActionClick(click: () -> Unit) {
        // The listener sits on the inner container, and a later call replaces the earlier lambda.
        collapsedBannerContainer.setOnClickListener { click.invoke() }
    }

    /**
     * Assigning isEnabled, from attributes or from code, reaches this override, so every change of
     * the enabled flag restyles the children through applyState.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val state = if (enabled) BannerStateType.ENABLED else BannerStateType.DISABLED
        applyState(state)
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // Order matters. Title and description must be set before applyTextAttributes builds the
        // default accessibility text from them, and the right icon's visibility must be set before
        // the content description is applied.
        applyTitleAttributes(typedArray)
        applyImageAttributes(typedArray)
        applyTextAttributes(typedArray)
        applyLoadingState(typedArray)
        typedArray.recycle()
    }

    private fun applyTextAttributes(typedArray: TypedArray) {
        setDescription(
            typedArray.getString(
                R.styleable.IdsCollapsedBanner_ids_collapsed_banner_description
            )
        )

        setIconRightVisible(
            typedArray.getBoolean(
                R.styleable.IdsCollapsedBanner_ids_collapsed_show_icon_right,
                false
            )
        )

        setChecked(
            typedArray.getBoolean(
                R.styleable.IdsCollapsedBanner_android_checked,
                false
            )
        )

        // Without an explicit attribute, a title of "Offers" and a description of "Up to 20%" give
        // "Offers, Up to 20%". When a tag is configured, its text replaces the title.
        val accessibilityDescription = typedArray.getString(
            R.styleable.IdsCollapsedBanner_ids_collapsed_banner_accessibility
        ) ?: "${informativeTag?.text ?: collapsedBannerTextLabel.text}, ${collapsedBannerDescription.text}"

        contentDescription = accessibilityDescription
    }

    private fun applyLoadingState(typedArray: TypedArray) {
        // When is_loading is true, the is_enabled attribute is never read and isEnabled keeps the
        // View default.
        if (
            typedArray.getBoolean(
                R.styleable.IdsCollapsedBanner_ids_collapsed_banner_is_loading,
                false
            )
        ) {
            setLoading(true)
        } else {
            isEnabled = typedArray.getBoolean(
                R.styleable.IdsCollapsedBanner_ids_collapsed_banner_is_enabled,
                true
            )
        }
    }

    private fun applyLabelStyles(
        labelTextStyle: Int,
        descriptionTextStyle: Int,
        iconRight: Int
    ) {
        TextViewCompat.setTextAppearance(collapsedBannerTextLabel, labelTextStyle)
        TextViewCompat.setTextAppearance(collapsedBannerDescription, descriptionTextStyle)

        val iconTypedArray: TypedArray =
            context.obtainStyledAttributes(iconRight, R.styleable.IdsIcon)

        // -1 is the fallback when the icon style has no color. The left and right icons receive
        // the same value.
        val colorId: Int = iconTypedArray.getColor(R.styleable.IdsIcon_ids_i_icon_color, -1)
        collapsedBannerIconLeft.setIconColor(colorId)
        collapsedBannerRightIcon.setIconColor(colorId)

        iconTypedArray.recycle()
    }

    private fun applyTitleAttributes(typedArray: TypedArray) {
        // A missing title becomes an empty string, so the label or tag never receives null from
        // XML.
        val title = typedArray.getString(R.styleable.IdsCollapsedBanner_ids_collapsed_banner_title)
            ?: ""
        val withInformativeTag = typedArray.getBoolean(
            R.styleable.IdsCollapsedBanner_ids_collapsed_banner_informative_tag_show,
            false
        )
        if (withInformativeTag) {
            val tagType: CollapsedBannerTagConfig.CollapsedBannerTagType =
                CollapsedBannerTagConfig.CollapsedBannerTagType.fromValue(
                    typedArray.getInt(
                        R.styleable.IdsCollapsedBanner_ids_collapsed_banner_informative_tag_type,
                        -1
                    )
                )
            // The title string becomes the tag text, and the plain label is then hidden.
            setInformativeTag(CollapsedBannerTagConfig(title, tagType))
        } else {
            setTitle(title)
        }
    }

    private fun applyImageAttributes(typedArray: TypedArray) {
        val drawable: Drawable? = typedArray
            .getDrawable(R.styleable.IdsCollapsedBanner_ids_collapsed_banner_image)

        // A drawable takes precedence, and the left icon attribute is read only when no drawable
        // is set. Unlike setImage, this path does not store the image field.
        if (drawable != null) {
            applyImageConfig(CollapsedBannerImageConfig.Image(drawable))
        } else {
            typedArray.getString(R.styleable.IdsCollapsedBanner_ids_collapsed_banner_left_icon)
                ?.let { icon ->
                    applyImageConfig(CollapsedBannerImageConfig.Icon(icon))
                }
        }
    }

    private fun applyTitleConfig(config: CollapsedBannerTitleConfig) {
        when (config) {
            is CollapsedBannerTitleConfig.Title -> {
                collapsedBannerTextLabel.text = config.title
                setLabelVisibility()
            }

            is CollapsedBannerTitleConfig.InformativeTag -> {
                collapsedBannerTagLabel.text = config.tag.text
                collapsedBannerTagLabel.setIdsStyle(config.tag.getStyleResId(context))
                collapsedBannerTagLabel.setBackgroundType(config.tag.tagType)
                setLabelVisibility(false)
            }
        }
    }

    private fun applyImageConfig(config: CollapsedBannerImageConfig) {
        when (config) {
            is CollapsedBannerImageConfig.Image -> {
                // Clears the stored icon name first. Because the value is null, setIconLeft does
                // not call back into this method.
                setIconLeft(null)
                collapsedBannerImage.setImageDrawable(config.drawable)
                setImageVisibility()
            }

            is CollapsedBannerImageConfig.Icon -> {
                setImage(null)
                collapsedBannerIconLeft.icon = config.icon
                setImageVisibility(false)
            }
        }
    }

    private fun applyState(type: BannerStateType) {
        // Every state starts by showing the content and hiding the shimmer, so switching away from
        // LOADING needs no separate undo.
        collapsedBannerContainer.visibility = VISIBLE
        collapsedBannerShimmer.hide()
        when (type) {
            BannerStateType.ENABLED -> {
                applyLabelStyles(
                    labelTextStyle = R.style.Ids_Text_Label_Default_Neutral_Base_Small_Regular,
                    descriptionTextStyle = R.style.Ids_Text_Label_Default_Neutral_Base_Medium_Bold,
                    iconRight = R.style.Ids_Icon_Default_Neutral_Variant_Large
                )
                collapsedBannerImageContainer.show()
                setGuidelinePosition(collapsedBannerGuideline, false)
            }

            BannerStateType.DISABLED -> {
                applyLabelStyles(
                    labelTextStyle = R.style.Ids_Text_Label_Default_Neutral_Disabled_Small_Regular,
                    descriptionTextStyle = R.style.Ids_Text_Label_Default_Neutral_Disabled_Medium_Bold,
                    iconRight = R.style.Ids_Icon_Default_Neutral_Disabled_Large
                )
                collapsedBannerImageContainer.hide()
                setGuidelinePosition(collapsedBannerGuideline, true)
            }

            BannerStateType.LOADING -> {
                collapsedBannerShimmer.show()
                // INVISIBLE keeps the container's size in the layout, so the banner keeps its
                // height while the shimmer shows.
                collapsedBannerContainer.visibility = INVISIBLE
            }

            else -> {}
        }
    }

    private fun setGuidelinePosition(guideline: Guideline, start: Boolean) {
        if (start) {
            guideline.setGuidelineBegin(0)
        } else {
            // The offset is the sum of two theme dimensions, truncated by toInt. For example, 64.5
            // px plus 24.0 px places the guideline at 88 px.
            val dimen = guideline.context.getDimension(R.attr.ids_size_general_32x).plus(
                guideline.context.getDimension(R.attr.ids_size_general_12x)
            )
            guideline.setGuidelineBegin(dimen.toInt())
        }
    }

    /**
     * Keeps exactly one of the text label and the tag visible: true shows the label and false
     * shows the tag.
     */
    private fun setLabelVisibility(value: Boolean = true) {
        collapsedBannerTextLabel.setVisible(value)
        collapsedBannerTagLabel.setVisible(value.not())
    }

    /**
     * Keeps exactly one of the picture and the left icon visible: true shows the picture and false
     * shows the icon.
     */
    private fun setImageVisibility(value: Boolean = true) {
        collapsedBannerIconLeft.setVisible(value.not())
        collapsedBannerImage.setVisible(value)
    }

    private fun setDescriptionText(description: String?) {
        collapsedBannerDescription.text = description
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        // The description is not passed to super, so it lands on the inner container that holds
        // the click listener rather than on this view. The Button role is applied only if the
        // right icon is visible at that moment, and toggling the icon later does not update it.
        if (!isInflated) return
        collapsedBannerContainer.contentDescription = contentDescription?.toString()
        if (isIconRightVisible()) {
            collapsedBannerContainer.setAccessibility(childClassName = "android.widget.Button")
        }
    }

    private fun setCheckIconVisible(value: Boolean) {
        collapsedBannerCheckIcon.setVisible(value)
    }
}
