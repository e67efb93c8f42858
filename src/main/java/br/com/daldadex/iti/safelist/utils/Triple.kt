/*
 * Holds three Parcelables and writes them to a parcel in order. CREATOR reads them back in the
 * same order. Elements read back come out typed only as Parcelable, and a null read fails with a
 * NullPointerException.
 */
package br.com.daldadex.iti.safelist.utils

import android.os.Parcel
import android.os.Parcelable

/** Like Kotlin's Pair, with three Parcelable elements. */
data class Triple<A : Parcelable, B : Parcelable, C : Parcelable>(
    val first: A,
    val second: B,
    val third: C
) : Parcelable {
    /**
     * Returns 0, which declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(first, flags)
        dest.writeParcelable(second, flags)
        dest.writeParcelable(third, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Triple<Parcelable, Parcelable, Parcelable>> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): Triple<Parcelable, Parcelable, Parcelable> {
                // Each element's class must be loadable by Triple's own class loader; otherwise
                // reading it fails.
                val loader = Triple::class.java.classLoader
                return Triple(
                    source.readParcelable(loader)!!,
                    source.readParcelable(loader)!!,
                    source.readParcelable(loader)!!
                )
            }

            // Array slots start out null, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<Triple<Parcelable, Parcelable, Parcelable>?> = arrayOfNulls(size)
        }
    }
}
