/*
 * Holds a phone number split into three strings, mapped to the JSON keys ddi, ddd and telefone.
 * The constructor sets the values, and no setters exist to change them.
 */
package br.com.daldadex.sdk.android.authcore.model;

import com.google.gson.annotations.SerializedName;

public class PhoneNumberDTO {
    @SerializedName("ddi")
    private String ddi;

    @SerializedName("ddd")
    private String ddd;

    @SerializedName("telefone")
    private String phoneNumber;

    public PhoneNumberDTO(String ddi, String ddd, String phoneNumber) {
        this.ddi = ddi;
        this.ddd = ddd;
        this.phoneNumber = phoneNumber;
    }

    public String getDdi() {
        return ddi;
    }

    public String getDdd() {
        return ddd;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
