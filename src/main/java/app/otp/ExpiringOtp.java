/*
 * Pairs an OTPModel with the time it expires; isExpiredOrNull treats a missing entry the same as
 * an expired one.
 */
package app.otp;

import br.com.daldadex.security.token.model.OTPModel;

/**
 * Holds an OTP together with its expiry time.
 */
final class ExpiringOtp {

    final long expiresAt;
    private final OTPModel otp;

    ExpiringOtp(long expiresAt, OTPModel otp) {
        this.expiresAt = expiresAt;
        this.otp = otp;
    }

    static boolean isExpiredOrNull(ExpiringOtp expiringOtp, long currentTime) {
        return expiringOtp == null || expiringOtp.isExpired(currentTime);
    }

    private boolean isExpired(long currentTime) {
        // Strictly less, so an entry whose expiresAt equals currentTime still counts as valid.
        return expiresAt < currentTime;
    }
}
