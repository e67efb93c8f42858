/*
 * Holds the card fields that the registration calls send, named on the wire by their
 * SerializedName keys for Gson. Most text fields start empty, but securityCode and expiryDate
 * start null. The number is stored as typed, and its digits-only form is derived only when read.
 */
package br.com.daldadex.iti.cardonfile.data.model.request;

import com.google.gson.annotations.SerializedName;

/** The card being registered, filled field by field as the user types it. */
public class RegisterCardRequest {

    @SerializedName("card_number")
    private String cardNumber = "";

    @SerializedName("card_bin")
    private String cardBin = "";

    @SerializedName("card_brand")
    private String cardBrand = "";

    @SerializedName("security_code")
    private String securityCode;

    @SerializedName("expiry_date")
    private String expiryDate;

    @SerializedName("card_type")
    private String cardType = "";

    @SerializedName("card_token")
    private String cardToken = "";

    @SerializedName("card_issuer")
    private String cardIssuer = "";

    @SerializedName("card_alias")
    private String cardAlias = "";

    /**
     * Sent as save_card even though the field and its getter use other names; it stays false until
     * setRequestFlag runs.
     */
    @SerializedName("save_card")
    private boolean requestFlag = false;

    public String getCardNumber() {
        return cardNumber;
    }

    /** The card number with digits only, as the service takes it. */
    public String getCardNumber2() {
        // Strips every character outside 0-9, so "1234 5678" becomes "12345678"; the stored value
        // keeps its separators.
        return cardNumber.replaceAll("[^0-9]", "");
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * cardBin, cardType and cardAlias have setters but no getter in this class; they are written
     * here and carried in the serialized body.
     */
    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardIssuer() {
        return cardIssuer;
    }

    public void setCardIssuer(String cardIssuer) {
        this.cardIssuer = cardIssuer;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public boolean isCardSaveEnabled() {
        return requestFlag;
    }

    public void setRequestFlag(boolean requestFlag) {
        this.requestFlag = requestFlag;
    }
}
