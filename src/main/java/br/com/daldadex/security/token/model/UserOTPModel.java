package br.com.daldadex.security.token.model;

/**
 * A user holding a token, as kept (in JSON) in the user list: the user's name, the identifier of the
 * user's token, and when the entry last changed on this device.
 */
public final class UserOTPModel {

    private String name;
    private String tokenId;
    private String changedAt;

    /** The user's name. */
    public String getName() {
        return name;
    }

    /** The identifier of the user's token. */
    public String getTokenId() {
        return tokenId;
    }

    /** Records when the entry changed on this device. */
    public void setChangedAt(String changedAt) {
        this.changedAt = changedAt;
    }
}
