/*
 * Carries a single situation string that Gson reads from its JSON key and that can be set and
 * passed through an Android Parcel. writeToParcel writes only that string, and the protected
 * Parcel constructor, reached through CREATOR, reads it back.
 */
package br.com.daldadex.sdk.android.authcore.card.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerifySituationCodeAtivationCardUserG2ResponseDTO implements Parcelable {

    @SerializedName(value = "situacao")
    private String situation;


    protected VerifySituationCodeAtivationCardUserG2ResponseDTO(Parcel in) {
        situation = in.readString();
    }

    /**
     * Android finds this field by name when it rebuilds the object from a Parcel; newArray sizes
     * arrays for typed array reads.
     */
    public static final Creator<VerifySituationCodeAtivationCardUserG2ResponseDTO> CREATOR = new Creator<VerifySituationCodeAtivationCardUserG2ResponseDTO>() {
        @Override
        public VerifySituationCodeAtivationCardUserG2ResponseDTO createFromParcel(Parcel in) {
            return new VerifySituationCodeAtivationCardUserG2ResponseDTO(in);
        }

        @Override
        public VerifySituationCodeAtivationCardUserG2ResponseDTO[] newArray(int size) {
            return new VerifySituationCodeAtivationCardUserG2ResponseDTO[size];
        }
    };

    /**
     * Get situation
     *
     * @return situation
     */
    public String getSituation() {
        return situation;
    }

    /**
     * Set situation
     *
     * @param situation status
     */
    public void setSituation(String situation) {
        this.situation = situation;
    }

    /**
     * Zero marks the parcel as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(situation);
    }
}
