/*
 * Wraps a token that names a theme attribute and turns it into a drawable for a given context.
 * loadIcon looks the token up as an attr resource in the app's package, resolves that attribute
 * against the current theme, and then loads the drawable it points to. The token is the only state
 * and the only field written to the parcel.
 */
package br.com.daldadex.iti.safelist.domain.bo

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import br.com.daldadex.iti.safelist.R

class IlustraBO(
    val token: String
) : Parcelable {
    fun loadIcon(context: Context): Drawable? {
        // Falls back to the default illustration when the token names no theme attribute
        val styleId = context.resources.getIdentifier(token, "attr", context.packageName).takeIf { it > 0 } ?: iconAttrId
        // With resolveRefs set to true, resolveAttribute follows attribute references, so
        // resourceId ends on the resource itself and not on another attribute.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            styleId,
            typedValue,
            true
        )
        return AppCompatResources
            .getDrawable(context, typedValue.resourceId)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IlustraBO) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "IlustraBO(token=$token)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(token)
    }

    companion object {
        private val iconAttrId = R.attr.ids_illustration_spoticon_home

        @JvmField
        val CREATOR = object : Parcelable.Creator<IlustraBO> {
            // Reads back the single string that writeToParcel wrote. The !! throws if the parcel
            // holds null in that place.
            override fun createFromParcel(source: Parcel) = with(source) {
                IlustraBO(token = readString()!!)
            }

            override fun newArray(size: Int): Array<IlustraBO?> = arrayOfNulls(size)
        }
    }
}
