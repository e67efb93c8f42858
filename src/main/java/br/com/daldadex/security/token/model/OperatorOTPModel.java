package br.com.daldadex.security.token.model;

/**
 * An operator holding a token, as kept (in JSON) in the operator list: the operator's name and the
 * identifier of the operator's token.
 */
public final class OperatorOTPModel {

    private String name;
    private String tokenId;

    public String getName() {
        return name;
    }

    /** The identifier of the operator's token. */
    public String getTokenId() {
        return tokenId;
    }
}
