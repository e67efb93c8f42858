/*
 * Models a push notification as an immutable value that can be built from a Firebase RemoteMessage
 * data map or passed between Android components through a Parcel. fromMessage reads the payload,
 * returns null when a required key is missing or the sequence value is not all digits, and maps
 * the other fields through NotificationType, PushType and PushRedirectType. writeToParcel and
 * CREATOR share one fixed field order, with an int presence flag ahead of each nullable enum, so
 * the two must change together. equals and hashCode compare and combine all fourteen constructor
 * fields.
 */
package br.com.daldadex.iti.notification.domain.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.firebase.messaging.RemoteMessage

/**
 * trackerKey defaults to an empty string, and fromMessage does not pass it, so notifications built
 * from a push keep that default.
 */
class ItiNotification(
    override val id: String,
    override val mId: Int,
    private val userId: String,
    val message: String,
    val type: NotificationType?,
    val title: String? = null,
    val peerName: String? = null,
    override val deliveryId: String = "",
    override val pushDate: String? = null,
    val pushRedirect: String? = null,
    val pushtype: PushType? = null,
    val imageUrl: String? = null,
    val smallImage: String? = null,
    private val trackerKey: String? = "") : Parcelable, ItiBaseNotification {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItiNotification> = object : Parcelable.Creator<ItiNotification> {
            override fun createFromParcel(parcel: Parcel): ItiNotification {
                // Reads must follow the exact order used by writeToParcel; the !! calls assume
                // these fields were written as non-null strings and throw otherwise.
                val id = parcel.readString()!!
                val mId = parcel.readInt()
                val userId = parcel.readString()!!
                val message = parcel.readString()!!
                // A 0 flag means the enum was null and no name string follows; otherwise the next
                // string is the constant name, and valueOf throws if no constant has that name.
                val type = if (parcel.readInt() == 0) null else NotificationType.valueOf(parcel.readString()!!)
                val title = parcel.readString()
                val peerName = parcel.readString()
                val deliveryId = parcel.readString()!!
                val pushDate = parcel.readString()
                val pushRedirect = parcel.readString()
                val pushtype = if (parcel.readInt() != 0) PushType.valueOf(parcel.readString()!!) else null
                // The three trailing reads fill imageUrl, smallImage and trackerKey in that order,
                // matching the last three writes.
                return ItiNotification(
                    id,
                    mId,
                    userId,
                    message,
                    type,
                    title,
                    peerName,
                    deliveryId,
                    pushDate,
                    pushRedirect,
                    pushtype,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<ItiNotification?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null instead of throwing when the message, push id, user id, sequence or
         * delivery id key is absent; optional keys just become null fields.
         */
        fun fromMessage(message: RemoteMessage): ItiNotification? {
            val data = message.data
            val messageType = NotificationType.fromKey(data[decodeString(false, intArrayOf(), byteArrayOf()).intern()])
            val messageTitle = data["_msg"] ?: return null
            val pushId = data["itaupushid"] ?: return null
            val userId = data["itaupushuser"] ?: return null
            // isDigitsOnly rejects signs, so "-1" makes the method return null while "42" becomes
            // sequence 42; a digit string too large for Int still makes toInt throw.
            val pushPriority = data[""]?.takeIf { TextUtils.isDigitsOnly(it) } ?: return null
            val sequence = pushPriority.toInt()

            val peerName = data["nome"]
            val pushTitle = data[decodeString(true, intArrayOf(), byteArrayOf()).intern()]
            val deliveryId = data[""] ?: return null

            val pushDate = data["itaupushdate"]
            // pushRedirect holds whatever resolveRedirectUrl returns for the raw value, not the
            // payload text itself.
            val pushRedirect = PushRedirectType.resolveRedirectUrl(data["itaupushredirect"])
            val messagePushType = PushType.fromKey(data[decodeString(false, intArrayOf(), byteArrayOf()).intern()])
            val pushImageUrl = data["itaupushpicture"]
            val pushSmallImage = data["itaupushsmallpicture"]

            return ItiNotification(
                pushId,
                sequence,
                userId,
                messageTitle,
                messageType,
                pushTitle,
                peerName,
                deliveryId,
                pushDate,
                pushRedirect,
                messagePushType,
                pushImageUrl,
                pushSmallImage)
        }

        private val encodedChars: CharArray = charArrayOf()

        // Rebuilds an obfuscated string from the encoded character table
        private fun decodeString(reversed: Boolean, params: IntArray, bits: ByteArray?): String {
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = CharArray(length)
            System.arraycopy(encodedChars, offset, chars, 0, length)
            if (bits != null) {
                val decoded = CharArray(length)
                var previous = '\u0000'
                for (index in 0 until length) {
                    // Each output char is twice the input code plus the bit, minus the previous
                    // output; for example, input code 65 with bit 1 and a previous output of 0
                    // gives 131.
                    if (bits[index].toInt() == 1) {
                        decoded[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[index] = ((chars[index].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[index]
                }
                chars = decoded
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab", because the first two chars move to index 3 and the rest shift to index 0.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = length - rotation
                System.arraycopy(copy, 0, chars, tail, rotation)
                System.arraycopy(copy, rotation, chars, 0, tail)
            }
            // Reversal runs after the bit step and the rotation, and the shift runs last, so
            // changing this order changes the result.
            if (reversed) {
                val reversedChars = CharArray(length)
                for (index in 0 until length) {
                    reversedChars[index] = chars[length - index - 1]
                }
                chars = reversedChars
            }
            if (shift > 0) {
                for (index in 0 until length) {
                    // params[2] is the same value as shift, subtracted from every char code.
                    chars[index] = chars[index] - params[2]
                }
            }
            return String(chars)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItiNotification) return false

        // Structural equality over every field, so two notifications with the same id but
        // different optional fields are not equal.
        return id == other.id &&
                mId == other.mId &&
                userId == other.userId &&
                message == other.message &&
                type == other.type &&
                title == other.title &&
                peerName == other.peerName &&
                deliveryId == other.deliveryId &&
                pushDate == other.pushDate &&
                pushRedirect == other.pushRedirect &&
                pushtype == other.pushtype &&
                imageUrl == other.imageUrl &&
                smallImage == other.smallImage &&
                trackerKey == other.trackerKey
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // mId is an Int, so it is folded in directly rather than through hashCode.
        result = 31 * result + mId
        result = 31 * result + userId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (peerName?.hashCode() ?: 0)
        result = 31 * result + deliveryId.hashCode()
        result = 31 * result + (pushDate?.hashCode() ?: 0)
        result = 31 * result + (pushRedirect?.hashCode() ?: 0)
        result = 31 * result + (pushtype?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (smallImage?.hashCode() ?: 0)
        result = 31 * result + (trackerKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItiNotification(id=$id" + "" + "$mId, userId=$userId, message=$message, type=$type, title=$title, peerName=$peerName, deliveryId=$deliveryId, pushDate=$pushDate, pushRedirect=$pushRedirect, pushtype=$pushtype, imageUrl=$imageUrl, smallImage=$smallImage, trackerKey=$trackerKey)"
    }

    /**
     * This order defines the layout CREATOR reads; nullable strings are written directly because
     * writeString accepts null, while each enum gets a 0 or 1 flag before its name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(mId)
        parcel.writeString(userId)
        parcel.writeString(message)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }

        parcel.writeString(title)
        parcel.writeString(peerName)
        parcel.writeString(deliveryId)
        parcel.writeString(pushDate)
        parcel.writeString(pushRedirect)
        if (pushtype == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(pushtype.name)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(smallImage)
        parcel.writeString(trackerKey)
    }
}
