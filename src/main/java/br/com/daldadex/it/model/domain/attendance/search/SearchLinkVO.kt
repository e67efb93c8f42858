/*
 * Carries a link reference and its text, named "_ref" and "texto" in JSON for Gson, and lets
 * Android pass it in a Parcel. writeToParcel writes ref then text, and the Creator reads two
 * strings back in that order, so both sides must change together.
 */
package br.com.daldadex.it.model.domain.attendance.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SearchLinkVO(link: String = "", text: String = "") :
        Parcelable {

    @SerializedName("_ref")
    val ref = link

    @SerializedName("texto")
    val text = text

    companion object {
        /**
         * Makes CREATOR a static field, where Android looks it up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchLinkVO> = Creator()
    }

    class Creator : Parcelable.Creator<SearchLinkVO> {

        override fun createFromParcel(p: Parcel): SearchLinkVO {
            return readFromParcel(p)
        }

        override fun newArray(size: Int): Array<SearchLinkVO?> {
            return newArrayOf(size)
        }
    fun readFromParcel(p: Parcel): SearchLinkVO {
            // Reads in write order: first ref, then text; a null string makes !! throw.
            return SearchLinkVO(p.readString()!!, p.readString()!!);
        }
    fun newArrayOf(size: Int):  Array<SearchLinkVO?>{
        return arrayOfNulls(size)
    } }

    override fun describeContents(): Int {
        return 0;
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ref);
        parcel.writeString(text);
    }
}
