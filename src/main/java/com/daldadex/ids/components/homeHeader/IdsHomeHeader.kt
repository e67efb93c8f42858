/*
 * A ConstraintLayout header that inflates its own layout, reads its styled attributes once in
 * init, and then passes every property change to its child views through the property setters. The
 * avatar type decides between two looks: a user avatar with a title and an optional subtitle, or a
 * single brand image. Icon buttons live in the iconsGroup LinearLayout. They come from fixed ids
 * created on demand, from addIconButton, or from IdsHomeHeaderIconGroup children caught in
 * addView. Only the last child of that group carries the notification badge, and it is refreshed
 * when notificationValue changes or buttons are added.
 */
package com.daldadex.ids.components.homeHeader

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.components.extension.setAccessibilityInfo
import com.daldadex.ids.components.extension.toBitmap
import com.daldadex.ids.components.header.R
import com.daldadex.ids.components.homeHeader.iconGroup.IdsHomeHeaderIconGroup

/**
 * Component that composes the user’s profile information.
 */
public class IdsHomeHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsHomeHeaderStyle,
    defStyleRes: Int = R.style.Ids_HomeHeader_OnLight
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IHomeHeader {

    public companion object {
		/**
		 * Passed to setBadgeValueLimited as the limit for the badge on the last icon button.
		 */
		private const val MAX_BADGE_VALUE = 9
    }

	/**
	 * The image and userAvatar setters both call updateAvatarImage, so the last one set wins;
	 * avatarType decides whether the avatar or the brand image shows it.
	 */
	override var image: Bitmap? = null
		set(value) {
			field = value
			updateAvatarImage(value)
		}

    /**
     * username and title both call updateProfileDescription, so the last non-blank value set is
     * shown in headerTitle.
     */
    public var username: String = ""
        set(value) {
            field = value
            updateProfileDescription(value)
        }

    public var userAvatar: Bitmap? = null
        set(value) {
            field = value
            updateAvatarImage(value)
        }

    public var avatarIcon: String = ""
        set(value) {
            field = value
            updateAvatarIcon(value)
        }

    /**
     * Writes the same container description as headerContentDescription; updateProfileDescription
     * and updateSubtitleVisibility also overwrite it, so whichever runs last decides what is
     * announced.
     */
    public var profileContentDescription: String = ""
        set(value) {
            field = value
            headerContainer.contentDescription = value
        }

    /**
     * Reading firstIconButton may create the button and add it to iconsGroup, so setting this can
     * add a view.
     */
    public var firstButtonIcon: String = ""
        set(value) {
            field = value
            firstIconButton.setIcon(value)
        }

    public var secondButtonIcon: String = ""
        set(value) {
            field = value
            secondIconButton.setIcon(value)
        }

    public var firstButtonIconContentDescription: String = ""
        set(value) {
            field = value
            firstIconButton.contentDescription = value
        }

    public var secondButtonIconContentDescription: String = ""
        set(value) {
            field = value
            secondIconButton.contentDescription = value
        }

    /**
     * A null value skips bindTo, so the previous binding stays and no button is created.
     */
    public var firstIconButtonData: IconButtonData? = null
		set(value) {
			field = value
            value?.bindTo(firstIconButton)
		}

    public var secondIconButtonData: IconButtonData? = null
		set(value) {
			field = value
            value?.bindTo(secondIconButton)
		}

	/**
	 * A null value makes runWhenBadgeReady return early, so the badge already shown is left
	 * unchanged.
	 */
	public var notificationValue: Int? = null
		set(value) {
			field = value
            updateIconBadge(value)
		}

    /**
     * Set by applyAvatarType, the first step of applyAttributes; updateAvatarImage and
     * updateSubtitleVisibility read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var avatarType: AvatarType

    /**
     * Stays 0 until applyStyles runs, so any button created before then is built with style 0.
     */
    private var iconStyle: Int = 0

    /**
     * Lazy lookups resolve on first access, which comes after inflate in init, so the ids exist by
     * then.
     */
    private val headerContainer: ConstraintLayout by lazy {
        findViewById(R.id.idsContainerLayout)
    }

    private val headerUserAvatar: IdsUserAvatar by lazy {
        findViewById(R.id.idsHomeHeaderAvatar)
    }

    private val headerBrandImage: ImageView by lazy {
        findViewById(R.id.idsHomeHeaderBrandImage)
    }

    override var title: String = ""
        set(value) {
            field = value
            updateProfileDescription(value)
        }

    override var subtitle: String? = null
        set(value) {
            field = value
            updateSubtitleVisibility(value)
        }

    override var headerContentDescription: CharSequence? = ""
        set(value) {
            field = value
            headerContainer.contentDescription = value
        }

    private val headerTitle: IdsText by lazy {
        findViewById(R.id.idsHomeHeaderLabel)
    }

    private val headerSubtitle: IdsText by lazy {
        findViewById(R.id.idsHomeHeaderSubtitle)
    }

    private var userAvatarStyle = 0

    private val iconsGroup: LinearLayout by lazy {
        findViewById(R.id.iconsGroup)
    }

    /**
     * Not cached: each read calls findOrCreateIconButton again.
     */
    private val firstIconButton: IdsIconButton
        get() = findOrCreateIconButton(R.id.idsHeaderFirstIcon)

    /**
     * A button is created only when the lookup fails; the new button gets the id and is added to
     * iconsGroup, so later lookups return that same button. If some view already holds the id, the
     * new button is returned without being added.
     */
    private fun findOrCreateIconButton(id: Int): IdsIconButton {
        return findViewById<IdsIconButton>(id)
            ?: IdsIconButton(context, defStyleRes = iconStyle).apply {
                if (findViewById<View>(id) == null) {
                    this.id = id
                    setIdsStyle(iconStyle)
                    iconsGroup.addView(this)
                }
            }
    }

    private val secondIconButton: IdsIconButton
        get() = findOrCreateIconButton(R.id.idsHeaderSecondIcon)

    /**
     * Holds separate copies built by addIconButton, not the views in iconsGroup; updateBadgeValues
     * reads them by child position to restore descriptions.
     */
    private val iconButtons = mutableListOf<IdsIconButton>()

    init {
        // Inflation must come before the attributes, because every setter reached from
        // applyAttributes touches child views.
        inflate(context, R.layout.ids_home_header, this)

        val obtainedStyle: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.IdsHomeHeader, defStyleAttr, defStyleRes)
        applyAttributes(obtainedStyle)
    }

    override fun addIconButton(icon: String, contentDescription: String?, listener: OnClickListener) {
        val button = IdsIconButton(context, defStyleRes = iconStyle).apply {
            setIcon(icon)
            this.contentDescription = contentDescription
            setOnClickListener(listener)
        }
        iconsGroup.addView(button)
        // A second, detached button with the same icon, description and listener is kept only for
        // the iconButtons list.
        val iconButton = IdsIconButton(context, defStyleRes = iconStyle).apply {
            setIcon(icon)
            this.contentDescription = contentDescription
            setOnClickListener(listener)
        }
        iconButtons.add(iconButton)
        // The newly added button is now the last child, so the badge moves to it and the earlier
        // buttons are cleared.
        updateBadgeValues(iconButtons)
    }

    @Deprecated("Use setOnHeaderClickListener instead", ReplaceWith("setOnHeaderClickListener(listener)"))
    public fun setProfileAction(listener: OnClickListener) {
        setOnHeaderClickListener(listener)
    }

    @Deprecated("use addIconButton method instead", ReplaceWith("addIcon()"))
    public fun setFirstIconAction(listener: OnClickListener) {
        firstIconButton.apply {
            isVisible = true
            setOnClickListener(listener)
        }
    }

    @Deprecated("use addIconButton method instead", ReplaceWith("addIcon()"))
    public fun setSecondIconAction(listener: OnClickListener) {
        secondIconButton.apply {
            isVisible = true
            setOnClickListener(listener)
        }
    }

    /**
     * An icon group declared as a child gives its buttons to iconsGroup and is never added itself;
     * all other children, including the inflated layout, go to ConstraintLayout.
     */
    public override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        when (child) {
            is IdsHomeHeaderIconGroup -> {
                addIconGroupButtons(child)
            }
            else -> {
                super.addView(child, index, params)
            }
        }
    }

    override fun setOnHeaderClickListener(listener: OnClickListener) {
        headerContainer.apply {
            // Marks the container as a Button for accessibility services, since it now reacts to
            // clicks.
            setAccessibilityInfo(className = "android.widget.Button")
            setOnClickListener(listener)
        }
    }

    /**
     * Order matters: the avatar type is read before anything calls updateAvatarImage or
     * updateSubtitleVisibility, and the styles before any button is created or any avatar image is
     * set. recycle comes last, after all reads.
     */
    private fun applyAttributes(attributes: TypedArray) {
        applyAvatarType(attributes)
        applyStyles(attributes)
        applyAvatarIconAndImage(attributes)
        applyTextAttributes(attributes)
        applyButtonAttributes(attributes)
        applyNotificationValue(attributes)
        attributes.recycle()
    }

	private fun applyAvatarType(attributes: TypedArray) {
		avatarType = AvatarType.getByValue(
			attributes.getInt(
				R.styleable.IdsHomeHeader_ids_hh_type,
				AvatarType.USER.value
			)
		) ?: AvatarType.USER
        // During init, subtitle is still null here because the text attributes are applied later,
        // so updateSubtitleVisibility decides the subtitle's visibility.
        when (avatarType) {
            AvatarType.USER -> {
                headerUserAvatar.isVisible = true
                headerBrandImage.isVisible = false
                headerTitle.isVisible = true
                if (subtitle.isNullOrEmpty().not()) {
                    headerSubtitle.isVisible = true
                }
            }
            AvatarType.BRAND -> {
                headerBrandImage.isVisible = true
                headerUserAvatar.isVisible = false
                headerTitle.isVisible = false
                headerSubtitle.isVisible = false
            }
        }
	}

    private fun applyStyles(attributes: TypedArray) {
        headerTitle.idsStyle = attributes.getResourceId(R.styleable.IdsHomeHeader_ids_hh_headerTitleStyle, 0)
        headerSubtitle.idsStyle = attributes.getResourceId(R.styleable.IdsHomeHeader_ids_hh_headerSubtitleStyle, 0)
        // The avatar's default style is replaced only when the attribute is present; the other
        // style ids fall back to 0.
        if (attributes.hasValue(R.styleable.IdsHomeHeader_ids_hh_userAvatarDefaultStyle)) {
            headerUserAvatar.setIdsStyle(attributes.getResourceId(R.styleable.IdsHomeHeader_ids_hh_userAvatarDefaultStyle, 0))
        }
        userAvatarStyle = attributes.getResourceId(R.styleable.IdsHomeHeader_ids_hh_userAvatarStyle, 0)
        iconStyle = attributes.getResourceId(R.styleable.IdsHomeHeader_ids_hh_headerIconStyle, 0)
    }

    private fun applyAvatarIconAndImage(attributes: TypedArray) {
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_headerUserAvatarIcon)?.let {
            avatarIcon = it
        }
        attributes.getDrawable(R.styleable.IdsHomeHeader_ids_hh_imageDrawable)?.let {
            image = it.toBitmap()
        }
    }

    private fun applyTextAttributes(attributes: TypedArray) {
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_headerUsername)?.let {
            username = it
        }
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_headerTitle)?.let {
            title = it
        }
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_headerSubtitle)?.let {
            subtitle = it
        }
        // If both description attributes are set, the second one wins. Both run after title and
        // username, so an explicit description replaces the generated one.
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_headerProfileContentDescription)?.let {
            headerContentDescription = it
        }
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_headerContentDescription)?.let {
            headerContentDescription = it
        }
    }

    /**
     * If the layout has neither id, the second button is created and added before the first, so
     * the first ends up last in iconsGroup and carries the badge.
     */
    private fun applyButtonAttributes(attributes: TypedArray) {
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_secondButtonIcon)?.let {
            secondButtonIcon = it
        }
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_secondButtonIconAccessibility)?.let {
            secondButtonIconContentDescription = it
        }
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_firstButtonIcon)?.let {
            firstButtonIcon = it
        }
        attributes.getString(R.styleable.IdsHomeHeader_ids_hh_firstButtonIconContentDescription)?.let {
            firstButtonIconContentDescription = it
        }
    }

    private fun applyNotificationValue(attributes: TypedArray) {
        // The hasValue check keeps notificationValue null when the attribute is absent, instead of
        // 0, which would pass runWhenBadgeReady.
        if (attributes.hasValue(R.styleable.IdsHomeHeader_ids_hh_notificationValue)) {
            attributes.getInt(R.styleable.IdsHomeHeader_ids_hh_notificationValue, 0).also {
                notificationValue = it
			}
        }
    }

    private fun updateAvatarImage(bitmap: Bitmap?) {
        when (avatarType) {
            AvatarType.USER -> {
                headerUserAvatar.apply {
                    // userAvatarStyle is applied again before every bitmap change, not only once.
                    setIdsStyle(userAvatarStyle)
                    imageBitmap = bitmap
                }
            }
            AvatarType.BRAND -> headerBrandImage.setImageBitmap(bitmap)
        }
    }

    private fun updateProfileDescription(value: String) {
        // A blank value is ignored, so it never clears the title or the description.
        if (value.isBlank()) return
        headerTitle.text = value
		// Builds the description from this value and the current subtitle, which is empty when
		// subtitle is null.
		headerContainer.contentDescription = context.getString(
			R.string.ids_acs_profile_prefix_2, value, subtitle.orEmpty()
		)
    }

    private fun updateSubtitleVisibility(value: String?) {
		val isSubtitleValid = value.isNullOrBlank().not()
		// The text is always set, but it is shown only for a non-blank subtitle on the USER type;
		// BRAND keeps it hidden.
		val isSubtitleVisible = isSubtitleValid && avatarType == AvatarType.USER
		headerSubtitle.isVisible = isSubtitleVisible
		headerSubtitle.text = value
		headerContainer.contentDescription = context.getString(
			R.string.ids_acs_profile_prefix_2, title, value.orEmpty()
		)
	}

    private fun updateAvatarIcon(value: String?) {
        // A null value becomes an empty string before it reaches the avatar.
        headerUserAvatar.icon = value.orEmpty()
    }

    private fun addIconGroupButtons(iconGroup: IdsHomeHeaderIconGroup) {
        iconGroup.iconButtons.forEach { iconButton ->
            iconButton.setIdsStyle(iconStyle)
            this@IdsHomeHeader.iconsGroup.addView(iconButton)
        }
        // Once the moved buttons are in place, the badge is applied to whichever button is now
        // last.
        updateIconBadge(notificationValue)
    }

    /**
     * Runs the block only when a badge value exists and iconsGroup has at least one child.
     */
    private fun runWhenBadgeReady(function: () -> Unit) {
        if (notificationValue == null) return
        if (iconsGroup.childCount <= 0) return

        function()
    }

    /**
     * The last iconButton is the one which has the badge
     */
    private fun updateBadgeValues(updatedIconButtons: List<IdsIconButton>?) {
        runWhenBadgeReady {
            // With 3 children the index is 2: child 2 gets the badge, and children 0 and 1 are
            // cleared below.
            val notificationIconIndex = iconsGroup.childCount - 1

            (iconsGroup.getChildAt(notificationIconIndex) as? IdsIconButton)?.apply {
                setBadgeValueLimited(MAX_BADGE_VALUE)
                setBadgeValue(notificationValue)

                val badgeContentDescription = context.getString(R.string.notification_content_description)
                // The badge text replaces this button's own content description.
                contentDescription = String.format(badgeContentDescription, notificationValue)
            }

            (0 until notificationIconIndex).forEach { index: Int ->
                (iconsGroup.getChildAt(index) as? IdsIconButton)?.apply {
                    setBadgeValue(null)
                    // Restores each earlier button's description from the iconButtons entry at the
                    // same position.
                    contentDescription = updatedIconButtons?.get(index)?.contentDescription
                }
            }
        }
    }

    /**
     * Touches only the last button; badges on earlier buttons are left as they are.
     */
    private fun updateIconBadge(badgeValue: Int?) {
        runWhenBadgeReady {
            val notificationIconIndex = iconsGroup.childCount - 1

            (iconsGroup.getChildAt(notificationIconIndex) as? IdsIconButton)?.apply {
                setBadgeValueLimited(MAX_BADGE_VALUE)
                setBadgeValue(badgeValue)

                val badgeContentDescription = context.getString(R.string.notification_content_description)
                contentDescription = String.format(badgeContentDescription, badgeValue)
            }
        }
    }

    /**
     * value matches the integer ids_hh_type attribute; getByValue returns null for an unknown
     * value, and applyAvatarType then uses USER.
     */
    public enum class AvatarType(public val value: Int) {
        USER(0),
        BRAND(1);

        public companion object {
            public fun getByValue(value: Int): AvatarType? {
                return values().find { it.value == value }
            }
        }
    }

	@Deprecated("use addIconButton method instead")
	public data class IconButtonData(
        public val icon: String,
        public val iconContentDescription: String,
		public val action: () -> Unit
	) {

		/**
		 * Sets the icon, a click listener that runs action, the description, and makes the button
		 * visible.
		 */
		public fun bindTo(idsButton: IdsIconButton) {
			idsButton.apply {
				setIcon(this@IconButtonData.icon)
				setOnClickListener {
					action.invoke()
				}
				contentDescription = iconContentDescription
				isVisible = true
			}
		}
	}
}
