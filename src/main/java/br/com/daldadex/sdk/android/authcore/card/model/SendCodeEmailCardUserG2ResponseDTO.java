/*
 * Carries the status and email returned by CardTokenApi.sendCodeEmailCardUserG2. Gson fills both
 * fields from their JSON keys, and the Parcelable members let the object pass between Android
 * components: writeToParcel writes status then email, and the Parcel constructor reads them back
 * in that same order.
 */
package br.com.daldadex.sdk.android.authcore.card.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SendCodeEmailCardUserG2ResponseDTO implements Parcelable {

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "email")
    private String email;


    /**
     * Must read in the order writeToParcel writes, since a Parcel holds values by position;
     * swapping the reads would put the email into status.
     */
    protected SendCodeEmailCardUserG2ResponseDTO(Parcel in) {
        status = in.readString();
        email = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<SendCodeEmailCardUserG2ResponseDTO> CREATOR = new Creator<SendCodeEmailCardUserG2ResponseDTO>() {
        @Override
        public SendCodeEmailCardUserG2ResponseDTO createFromParcel(Parcel in) {
            return new SendCodeEmailCardUserG2ResponseDTO(in);
        }

        @Override
        public SendCodeEmailCardUserG2ResponseDTO[] newArray(int size) {
            return new SendCodeEmailCardUserG2ResponseDTO[size];
        }
    };

    /**
     * Get status
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Set status
     * @param status status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Get email
     * @return email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Set email
     * @param email email
     */
    public void setEmail(String email) {
        this.email = email;
    }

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
