package br.com.daldadex.sdk.android.authcore.card.model;

import com.google.gson.annotations.SerializedName;

/** The CVV of a card, as its validation sends it. */
public class CvvDTO {

    @SerializedName("cvv")
    private final String cvv;

    public CvvDTO(String cvv) {
        this.cvv = cvv;
    }
}
