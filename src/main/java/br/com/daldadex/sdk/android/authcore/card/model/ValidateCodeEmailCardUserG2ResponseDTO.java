/*
 * Holds the result of CardTokenApi.getValidateCodeEmailCardUserG2: a situation string and an int
 * count of tries, both read by Gson from their JSON keys. The object can pass through an Android
 * Parcel, and writeToParcel and the public Parcel constructor handle the fields in the same order,
 * the string first and then the int.
 */
package br.com.daldadex.sdk.android.authcore.card.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ValidateCodeEmailCardUserG2ResponseDTO implements Parcelable {

    @SerializedName(value = "situacao")
    private String situation;

    /**
     * A primitive int, so it reads as 0 rather than null when its JSON key is absent.
     */
    @SerializedName(value = "quantidade_tentativas")
    private int tries;

    /**
     * Reads situation before tries to match writeToParcel; reading the int first would misalign
     * both values.
     */
    public ValidateCodeEmailCardUserG2ResponseDTO(Parcel in) {
        situation = in.readString();
        tries = in.readInt();
    }

    public static final Creator<ValidateCodeEmailCardUserG2ResponseDTO> CREATOR = new Creator<ValidateCodeEmailCardUserG2ResponseDTO>() {
        @Override
        public ValidateCodeEmailCardUserG2ResponseDTO createFromParcel(Parcel in) {
            return new ValidateCodeEmailCardUserG2ResponseDTO(in);
        }

        @Override
        public ValidateCodeEmailCardUserG2ResponseDTO[] newArray(int size) {
            return new ValidateCodeEmailCardUserG2ResponseDTO[size];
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
    public void setStatus(String situation) {
        this.situation = situation;
    }

    /**
     * Get tries
     *
     * @return tries
     */
    public int getTries() {
        return tries;
    }

    /**
     * Set tries
     *
     * @param errors errors
     */
    public void setTries(int errors) {
        this.tries = errors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(situation);
        dest.writeInt(tries);
    }
}
