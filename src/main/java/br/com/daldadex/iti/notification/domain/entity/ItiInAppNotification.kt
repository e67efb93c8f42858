/*
 * Holds one in-app notification (message, optional title and peer name, an image, up to two
 * buttons with deep links, type enums and an expiration string) and lets it pass through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so the two must always change together. Nullable enums go
 * out as a 0/1 presence flag followed by the enum name, while non-null enums go out as bare names.
 * equals, hashCode and toString cover all twenty constructor properties.
 */
package br.com.daldadex.iti.notification.domain.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * The id, mId, deliveryId and pushDate properties fulfil ItiBaseNotification, and the rest are
 * specific to in-app display.
 */
class ItiInAppNotification(
    override val id: String,
    override val mId: Int,
    val message: CharSequence,
    val type: NotificationType?,
    val title: String?,
    val peerName: String?,
    override val deliveryId: String,
    override val pushDate: String?,
    val pushRedirect: String?,
    val pushtype: PushType?,
    val imageUrl: String?,
    val trackerKey: String?,
    val firstButtonTitle: String?,
    val firstButtonDeepLink: String?,
    val secondButtonTitle: String?,
    val secondButtonDeepLink: String?,
    val screenName: String?,
    val inAppType: InAppType,
    val buttonInapp: ButtonType,
    val expirationData: String
) : Parcelable, ItiBaseNotification {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<ItiInAppNotification> {
        override fun createFromParcel(parcel: Parcel): ItiInAppNotification {

            // The !! here and on deliveryId, inAppType, buttonInApp and expirationData throws if
            // the parcel holds a null string where a non-null property is expected.
            val _id = parcel.readString()!!
            val _mId = parcel.readInt()
            val _message: CharSequence =
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            // The name is read only when the flag is non-zero, matching the writer, and valueOf
            // throws if the name is not a NotificationType constant.
            val _type: NotificationType? =
                if (parcel.readInt() == 0) null else NotificationType.valueOf(parcel.readString()!!)
            // This slot holds the title written after the type block, and it is passed as the
            // title argument below.
            val _text = parcel.readString()
            val _peerName: String? = parcel.readString()
            val _deliveryId: String = parcel.readString()!!
            val _pushDate: String? = parcel.readString()
            val _pushRedirect: String? = parcel.readString()
            val _pushType: PushType? =
                if (parcel.readInt() == 0) null else PushType.valueOf(parcel.readString()!!)
            val _imageUrl: String? = parcel.readString()
            val _trackerKey: String? = parcel.readString()
            val _firstButtonTitle: String? = parcel.readString()
            val _firstButtonDeepLink: String? = parcel.readString()
            val _secondButtonTitle: String? = parcel.readString()
            val _secondButtonDeepLink: String? = parcel.readString()
            val _screenName: String? = parcel.readString()
            // Neither enum has a presence flag, so a missing name fails at the !! rather than
            // yielding null.
            val _inAppType: InAppType = InAppType.valueOf(parcel.readString()!!)
            val _buttonInApp: ButtonType = ButtonType.valueOf(parcel.readString()!!)
            val _expirationData: String = parcel.readString()!!

            // Arguments are positional and follow the constructor's declaration order, so
            // reordering properties means reordering this list too.
            return ItiInAppNotification(
                _id,
                _mId,
                _message,
                _type,
                _text,
                _peerName,
                _deliveryId,
                _pushDate,
                _pushRedirect,
                _pushType,
                _imageUrl,
                _trackerKey,
                _firstButtonTitle,
                _firstButtonDeepLink,
                _secondButtonTitle,
                _secondButtonDeepLink,
                _screenName,
                _inAppType,
                _buttonInApp,
                _expirationData
            )
        }

        /**
         * Supplies the empty typed array that Parcel uses when reading arrays of this class.
         */
        override fun newArray(size: Int): Array<ItiInAppNotification?> = arrayOfNulls(size)
    }

    /**
     * Two notifications are equal only if every property matches, and message is compared through
     * its own equals implementation.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItiInAppNotification) return false

        if (id != other.id) return false
        if (mId != other.mId) return false
        if (message != other.message) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (peerName != other.peerName) return false
        if (deliveryId != other.deliveryId) return false
        if (pushDate != other.pushDate) return false
        if (pushRedirect != other.pushRedirect) return false
        if (pushtype != other.pushtype) return false
        if (imageUrl != other.imageUrl) return false
        if (trackerKey != other.trackerKey) return false
        if (firstButtonTitle != other.firstButtonTitle) return false
        if (firstButtonDeepLink != other.firstButtonDeepLink) return false
        if (secondButtonTitle != other.secondButtonTitle) return false
        if (secondButtonDeepLink != other.secondButtonDeepLink) return false
        if (screenName != other.screenName) return false
        if (inAppType != other.inAppType) return false
        if (buttonInapp != other.buttonInapp) return false
        if (expirationData != other.expirationData) return false

        return true
    }

    /**
     * Each property is folded in as 31 * result + hash, and a null nullable property contributes
     * 0. For example, id "a" (hash 97) and mId 2 give 31 * 97 + 2 = 3009 before message is added.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mId
        result = 31 * result + message.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + peerName.hashCode()
        result = 31 * result + deliveryId.hashCode()
        result = 31 * result + (pushDate?.hashCode() ?: 0)
        result = 31 * result + (pushRedirect?.hashCode() ?: 0)
        result = 31 * result + (pushtype?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (trackerKey?.hashCode() ?: 0)
        result = 31 * result + (firstButtonTitle?.hashCode() ?: 0)
        result = 31 * result + (firstButtonDeepLink?.hashCode() ?: 0)
        result = 31 * result + (secondButtonTitle?.hashCode() ?: 0)
        result = 31 * result + (secondButtonDeepLink?.hashCode() ?: 0)
        result = 31 * result + (screenName?.hashCode() ?: 0)
        result = 31 * result + (inAppType.hashCode() ?: 0)
        result = 31 * result + (buttonInapp.hashCode() ?: 0)
        result = 31 * result + (expirationData) .hashCode()

        return result
    }

    override fun toString(): String {
        return "ItiInAppNotification(id=$id, mId=$mId, message=$message, type=$type, title=$title, peerName=$peerName, deliveryId=$deliveryId, pushDate=$pushDate, pushRedirect=$pushRedirect, pushtype=$pushtype, imageUrl=$imageUrl, trackerKey=$trackerKey, firstButtonTitle=$firstButtonTitle, firstButtonDeepLink=$firstButtonDeepLink, secondButtonTitle=$secondButtonTitle, secondButtonDeepLink=$secondButtonDeepLink, screenName=$screenName, inAppType=$inAppType, buttonInapp=$buttonInapp, expirationData=$expirationData)"
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must stay identical to the read order in createFromParcel, because a Parcel
     * has no field names and only position tells the fields apart.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(mId)
        // This is paired with TextUtils.CHAR_SEQUENCE_CREATOR on the read side, so the message
        // round-trips as a CharSequence and not as a plain String.
        TextUtils.writeToParcel(message, out, flags)
        // A null type writes only 0, and the reader then skips reading a name. A set type writes 1
        // and then the constant's name.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(title)
        out.writeString(peerName)
        out.writeString(deliveryId)
        out.writeString(pushDate)
        out.writeString(pushRedirect)
        if (pushtype == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(pushtype.name)
        }
        out.writeString(imageUrl)
        out.writeString(trackerKey)
        out.writeString(firstButtonTitle)
        out.writeString(firstButtonDeepLink)
        out.writeString(secondButtonTitle)
        out.writeString(secondButtonDeepLink)
        out.writeString(screenName)
        // Both enums are written by name, so renaming a constant breaks reading parcels written
        // before the rename.
        out.writeString(inAppType.name)
        out.writeString(buttonInapp.name)
        out.writeString(expirationData)

    }

}
