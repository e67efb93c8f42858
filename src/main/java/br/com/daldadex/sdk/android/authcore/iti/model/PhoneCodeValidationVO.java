package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/**
 * Representa um response e mapeia as propriedades do JSON obtidas do response.
 */
public class PhoneCodeValidationVO {

    @SerializedName("match")
    private Boolean match;

    @SerializedName("remaining_attempts")
    private int remainingAttempts;

    public Boolean getMatch() {
        return match;
    }


    public int getRemainingAttempts() {
        return remainingAttempts;
    }

}
