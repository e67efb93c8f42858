/*
 * Carries a status and an email that Gson reads from their JSON keys, with setters to change them
 * and Parcelable members to pass the object through an Android Parcel. writeToParcel writes status
 * then email, and the protected Parcel constructor, reached through CREATOR, reads them in that
 * order.
 */
package br.com.daldadex.sdk.android.authcore.card.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SituationCardUserG2ResponseDTO implements Parcelable {

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "email")
    private String email;

    /**
     * The read order has to match writeToParcel, because a Parcel holds values by position, not by
     * name.
     */
    protected SituationCardUserG2ResponseDTO(Parcel in) {
        status = in.readString();
        email = in.readString();
    }

    public static final Creator<SituationCardUserG2ResponseDTO> CREATOR = new Creator<SituationCardUserG2ResponseDTO>() {
        @Override
        public SituationCardUserG2ResponseDTO createFromParcel(Parcel in) {
            return new SituationCardUserG2ResponseDTO(in);
        }

        @Override
        public SituationCardUserG2ResponseDTO[] newArray(int size) {
            return new SituationCardUserG2ResponseDTO[size];
        }
    };

    /**
     * Get status
     *
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Set status
     *
     * @param status status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Get email
     *
     * @return email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Set email
     *
     * @param email email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Zero says the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(email);
    }
}
