package com.daldadex.ids.components.navigationHeader.navigationTitle

import android.graphics.Bitmap
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsCardHolderAvatar
import com.daldadex.ids.components.IdsUserAvatar

/**
 * Represents the interface for the INavigationTitle class.
 *
 * This interface groups the data structures holding the data needed to
 * render the avatars of a navigation title.
 */
sealed interface INavigationTitle {
    fun setTitleSmall(title: String?)

    fun setTitleLarge(title: String?)

    /** Builds the avatar view for [avatarData] and adds it to the title; null for unknown data. */
    fun buildAvatar(avatarData: AvatarData): android.view.View?

    /**
     * Base class of the avatar data held by a navigation title.
     */
    open class AvatarData

    /**
     * Holds the data of an illustration image.
     *
     * @property imageBitmap The [Bitmap] image to be displayed in the avatar.
     * @property contentDescription Provides the content description to be
     * described by TalkBack.
     *
     * @constructor Creates an instance of the IllustrationData class.
     */
    class IllustrationData(
        val imageBitmap: Bitmap,
        val contentDescription: String?,
    ) : AvatarData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IllustrationData) return false

            if (imageBitmap != other.imageBitmap) return false
            if (contentDescription != other.contentDescription) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageBitmap.hashCode()
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "IllustrationData(imageBitmap=$imageBitmap, contentDescription=$contentDescription)"
        }
    }

    /**
     * Represents the class used to determine the properties of the
     * IdsBrandAvatar.
     *
     * @property image The [Bitmap] image to be displayed in the
     * [IdsBrandAvatar].
     * @property type The [IdsBrandAvatar] type of avatar to be used.
     * @property contentDescription Provides the content description to be
     * described by TalkBack.
     *
     * @constructor Creates an instance of the BrandAvatarData class.
     */
    class BrandAvatarData(
        val image: Bitmap?,
        val type: IdsBrandAvatar.BrandAvatarType,
        val contentDescription: String?,
    ) : AvatarData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrandAvatarData) return false

            if (image != other.image) return false
            if (type != other.type) return false
            if (contentDescription != other.contentDescription) return false

            return true
        }

        override fun hashCode(): Int {
            var result = image.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BrandAvatarData(image=$image, type=$type, contentDescription=$contentDescription)"
        }
    }

    /**
     * Holds the data of a logo.
     *
     * @property imageBitmap The [Bitmap] image of the logo.
     * @property contentDescription Provides the content description to be
     * described by TalkBack.
     *
     * @constructor Creates an instance of the LogoData class.
     */
    class LogoData : AvatarData() {
        var imageBitmap: Bitmap? = null
            private set
        var contentDescription: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LogoData) return false

            if (imageBitmap != other.imageBitmap) return false
            if (contentDescription != other.contentDescription) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageBitmap!!.hashCode()
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LogoData(imageBitmap=$imageBitmap, contentDescription=$contentDescription)"
        }
    }

    /**
     * Represents a class designed for building the [IdsUserAvatar] instance.
     *
     * It encapsulates the [type], [imageBitmap], [icon], [text], and
     * [contentDescription] for the avatar.
     *
     * @property type The [IdsUserAvatar.UserAvatarType] that specifies the type of avatar.
     * @property imageBitmap The [Bitmap] representation of the avatar image.
     * @property icon The icon name associated with the avatar.
     * @property text The text to display on the avatar.
     * @property contentDescription A content description used for TalkBack.
     *
     * @constructor Creates an instance of [UserAvatarData] with the specified parameters.
     */
    data class UserAvatarData(
        val type: IdsUserAvatar.UserAvatarType,
        val imageBitmap: Bitmap? = null,
        val icon: String? = null,
        val text: String? = null,
        val contentDescription: String? = null,
    ) : AvatarData()

    /**
     * Represents the class used to determine the properties of the
     * IdsCardHolderAvatar.
     *
     * @property type The [IdsCardHolderAvatar.CardHolderType] of card holder
     * avatar to be used in the navigation title.
     * @property backgroundColor The background color, as a color int.
     * @property contentDescription Provides the content description to be
     * described by TalkBack.
     *
     * @constructor Creates an instance of the CardHolderAvatarData class.
     */
    class CardHolderAvatarData(
        val type: IdsCardHolderAvatar.CardHolderType,
        val backgroundColor: Int,
        val contentDescription: String?,
    ) : AvatarData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardHolderAvatarData) return false

            if (type != other.type) return false
            if (backgroundColor != other.backgroundColor) return false
            if (contentDescription != other.contentDescription) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + backgroundColor
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CardHolderAvatarData(type=$type, backgroundColor=$backgroundColor, contentDescription=$contentDescription)"
        }
    }
}
