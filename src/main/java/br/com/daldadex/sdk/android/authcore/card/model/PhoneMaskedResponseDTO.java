/*
 * Holds the masked phone number that Gson reads from the JSON key on its field; the class offers
 * no setter.
 */
package br.com.daldadex.sdk.android.authcore.card.model;

import com.google.gson.annotations.SerializedName;

public class PhoneMaskedResponseDTO {

    @SerializedName(value = "numero_telefone_mascarado")
    private String maskedNumber;

    /**
     * Gets masked number.
     *
     * @return The masked number
     */
    public String getMaskedNumber() {
        return maskedNumber;
    }
}
