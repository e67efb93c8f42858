/*
 * Inflates a fixed layout into this vertical, horizontally centred container and keeps its three
 * children. Each setter writes straight to one child and nothing else is stored, so the setters
 * can be called in any order after construction.
 */
package com.daldadex.ids.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.daldadex.ids.components.R

/**
 * The IDS contact card: the contact's letter avatar, with the brand (institution) avatar on its
 * corner, over the contact's name.
 */
class IdsContactCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only these two values are offered, so the brand avatar always keeps its space and the layout
     * around it does not shift when it is hidden.
     */
    enum class BrandAvatarVisibility(val visibility: Int) {
        VISIBLE(android.view.View.VISIBLE),
        INVISIBLE(android.view.View.INVISIBLE),
    }

    private val userAvatar: IdsUserAvatar
    private val brandAvatar: IdsBrandAvatar
    private val usernameText: IdsText

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The inflated views attach to this card, so this must run before the findViewById lookups
        // below, which would otherwise find nothing.
        inflate(context, R.layout.ids_contact_card, this)
        userAvatar = findViewById(R.id.ids_contact_card_user_avatar)
        brandAvatar = findViewById(R.id.ids_contact_card_brand_avatar)
        usernameText = findViewById(R.id.ids_contact_card_username)
    }

    fun setUsername(username: String) {
        usernameText.text = username
    }

    fun setUserAvatarLetter(letter: String) {
        // The avatar is switched to its letter type first, then given the letter.
        userAvatar.type = IdsUserAvatar.UserAvatarType.LETTER
        userAvatar.text = letter
    }

    fun setBrandAvatarVisibility(visibility: BrandAvatarVisibility) {
        brandAvatar.visibility = visibility.visibility
    }

    fun setBrandAvatarImage(image: Drawable?) {
        // A null drawable clears the image but leaves the avatar's visibility as it was.
        brandAvatar.setImageDrawable(image)
    }

    fun setBrandAvatarDescription(description: String?) {
        brandAvatar.contentDescription = description
    }
}
