package br.com.daldadex.security.token.model;

/**
 * One generated one-time password: its code, the token's identifier (jti), the seconds it stays
 * valid and the period of the token in seconds.
 */
public final class OTPModel {

    private final String otp;
    private final String detail;
    private final String jti;
    private final long ttl;
    private final long period;

    public OTPModel(String otp, String detail, String jti, long ttl, long period) {
        this.otp = otp;
        this.detail = detail;
        this.jti = jti;
        this.ttl = ttl;
        this.period = period;
    }
}
