/*
 * Holds three Parcelable values so they can travel together through a Parcel, with equality,
 * hashing and text form built from the three components. writeToParcel and CREATOR have to stay in
 * step, since the components are written and read back in first, second, third order.
 */
package br.com.daldadex.iti.limits.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * Classe similar a Kotlin's [Pair], contudo, com possibilidade de 3 elementos.
 * @param first primeiro item
 * @param second segundo item
 * @param third terceiro item
 */
class Triple<A : Parcelable, B : Parcelable, C : Parcelable>(
    val first: A,
    val second: B,
    val third: C
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Triple<*, *, *>) return false

        // Components are compared with equals, so two triples with equal parts are equal even when
        // they are different instances.
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the component hashes with multiplier 31, consistent with equals, so equal
        // triples hash alike.
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        return result
    }

    override fun toString(): String {
        return "Triple(" +
            "first=$first, " +
            "second=$second, " +
            "third=$third" +
            ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(first, flags)
        out.writeParcelable(second, flags)
        out.writeParcelable(third, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Triple<*, *, *>> =
            object : Parcelable.Creator<Triple<*, *, *>> {
                // Reads with this class's loader; each !! throws NullPointerException if its slot
                // holds null. The result has its type parameters erased to Triple<*, *, *>.
                override fun createFromParcel(parcel: Parcel): Triple<*, *, *> {
                    return Triple(
                        parcel.readParcelable<Parcelable>(Triple::class.java.classLoader)!!,
                        parcel.readParcelable<Parcelable>(Triple::class.java.classLoader)!!,
                        parcel.readParcelable<Parcelable>(Triple::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Triple<*, *, *>?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
