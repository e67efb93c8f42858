/*
 * Holds the optional settings of a BackendClient.Builder and resolves service URLs from them. The
 * with* methods return the same instance so calls can chain, and builder() hands back the owning
 * builder. Methods taking a URL check it with URLUtil.isValidUrl, and on failure log through
 * SDKLog and throw IllegalArgumentException. URL getters delegate to the chosen UrlConfig, passing
 * the current UrlEnvironment for router and SPA addresses, so whatever was set before a getter
 * call decides its result. Log texts, the page value and a URL suffix come from two private static
 * decoders that lock shared static state in StringDecryptor and CipherState2.
 */
package br.com.daldadex.sdk.android.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;

import br.com.daldadex.sdk.android.core.endpoint.CryptoMiddlewareCaller;
import br.com.daldadex.sdk.android.core.endpoint.legacy.MiddlewareCaller;
import br.com.daldadex.sdk.android.core.protocol.AuthProtocol;
import br.com.daldadex.sdk.android.url.UrlConfig;
import br.com.daldadex.sdk.android.url.UrlEnvironment;

import cipher.StringDecryptor;
import cipher.CipherState2;

public final class ExtraConfiguration {

    /**
     * Key passed to StringDecryptor.unpack and also used as the per-position mask in
     * decryptString, so changing it alters every string that method yields.
     */
    private static long stringKey = 6972977685678285048L;

    /**
     * Key schedule cloned by decryptBlocks; that method reads indexes 0 through 17 of its copy, so
     * the array needs at least 18 entries.
     */
    private static int[] blockKeys = {};

    private AuthProtocol authProtocol;

    private UrlConfig urlConfig;

    private UrlEnvironment urlEnvironment;

    private String userAgent;

    /**
     * Text produced once in the constructor by decryptString and interned, so equal values share
     * one String instance.
     */
    private final String webViewPageUsability;

    private final boolean useCryptoPayload;

    private final BackendClient.Builder builder;

    private boolean useWhiteBoxCrypto;

    /**
     * Package-private so only code in this package, such as the owning builder, creates it;
     * defaults are the MOBILE environment, the BRAZIL_PF_2 URL set and white-box crypto off, while
     * userAgent and authProtocol stay null until set.
     */
    ExtraConfiguration(final BackendClient.Builder builder) {
        float minVolume = AudioTrack.getMinVolume();
        // The length argument is the sign of AudioTrack.getMinVolume() mapped to 1, 0 or -1.
        this.webViewPageUsability = decryptString(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                new char[]{}).intern();
        this.useCryptoPayload = true;
        this.useWhiteBoxCrypto = false;
        this.urlEnvironment = UrlEnvironment.MOBILE;
        this.urlConfig = UrlConfig.BRAZIL_PF_2;
        this.builder = builder;
    }

    public ExtraConfiguration withUserAgent(final String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public ExtraConfiguration withAuthProtocol(final AuthProtocol authProtocol) {
        this.authProtocol = authProtocol;
        return this;
    }

    public ExtraConfiguration withUrlEnvironment(final UrlEnvironment urlEnvironment){
        this.urlEnvironment = urlEnvironment;
        return this;
    }

    /**
     * Replaces the whole URL set, so every URL getter below reads from the new config from then
     * on.
     */
    public ExtraConfiguration withAppUrlConfig(final UrlConfig appUrlConfig) {
        this.urlConfig = appUrlConfig;
        return this;
    }

    /**
     * Rejects the value after logging if URLUtil.isValidUrl fails; the exception message is the
     * rejected input itself.
     */
    public ExtraConfiguration withUniversalUrl(final String universalUrl) {
        if (!URLUtil.isValidUrl(universalUrl)) {
            SDKLog.e(this, decryptString(ViewConfiguration.getKeyRepeatDelay() >> 16,
                    new char[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(universalUrl);
        }

        return this;
    }

    public ExtraConfiguration withMiddlewareUrl(final String url) {
        if (URLUtil.isValidUrl(url)) {
            return this;
        } else {
            SDKLog.e(this, decryptString(Color.red(0),
                    new char[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(url);
        }
    }

    public ExtraConfiguration withRouterUrl(final String url) {
        if (!URLUtil.isValidUrl(url)) {
            SDKLog.e(this, decryptString(View.combineMeasuredStates(0, 0),
                    new char[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(url);
        }

        return this;
    }

    public ExtraConfiguration withPublicUrl(final String url) {
        if (URLUtil.isValidUrl(url)) {
            return this;
        } else {
            SDKLog.e(this, decryptBlocks(62 - (ViewConfiguration.getScrollBarSize() >> 8),
                    new int[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(url);
        }
    }

    public ExtraConfiguration withAnalyticsUrl(final String url) {
        if (!URLUtil.isValidUrl(url)) {
            SDKLog.e(this, decryptBlocks(64 - TextUtils.lastIndexOf("", '0', 0),
                    new int[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(url);
        }

        return this;
    }

    public ExtraConfiguration withSpinnerUrl(final String url) {
        if (URLUtil.isValidUrl(url)) {
            return this;
        } else {
            SDKLog.e(this, decryptBlocks(63 - Color.blue(0),
                    new int[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(url);
        }
    }

    public ExtraConfiguration withWebViewUsabilityUrl(final String url) {
        if (!URLUtil.isValidUrl(url)) {
            SDKLog.e(this, decryptBlocks(73 - TextUtils.getOffsetBefore("", 0),
                    new int[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(url);
        }

        return this;
    }

    /**
     * Only the exact empty string is rejected; null passes because "".equals(null) is false.
     * Unlike the URL checks, this failure is logged at info level.
     */
    public ExtraConfiguration withWebViewUsabilityPage(final String page) {
        if (!"".equals(page)) {
            return this;
        } else {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The added term is the sign of the thread CPU time, mapped to -1, 0 or 1, so the
            // length argument is 84, 85 or 86.
            SDKLog.i(this, decryptBlocks((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 85,
                    new int[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(page);
        }
    }

    public ExtraConfiguration withWebViewSPAUrl(final String url){
        if (URLUtil.isValidUrl(url)) {
            return this;
        } else {
            SDKLog.e(this, decryptBlocks(67 - Color.argb(0, 0, 0, 0),
                    new int[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(url);
        }
    }

    public ExtraConfiguration withExternalWebViewLoyaltyUrl(final String url) {
        if (!URLUtil.isValidUrl(url)) {
            SDKLog.e(this, decryptBlocks(TextUtils.indexOf("", "", 0, 0) + 82,
                    new int[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(url);
        }

        return this;
    }

    public ExtraConfiguration withExternalWebViewAirFareUrl(final String url) {
        if (!URLUtil.isValidUrl(url)) {
            SDKLog.e(this, decryptBlocks(Color.green(0) + 82,
                    new int[]{}).intern(), new Object[0]);
            throw new IllegalArgumentException(url);
        }

        return this;
    }

    public ExtraConfiguration withRouterMicroserviceUrl(final String url) {
        if (!URLUtil.isValidUrl(url)) {
            SDKLog.e(this, decryptString(ViewConfiguration.getJumpTapTimeout() >> 16,
                    new char[]{}).intern(), new Object[0]);
            // Unlike the other URL checks, the exception message is a decoded string rather than
            // the rejected URL.
            throw new IllegalArgumentException(decryptBlocks(View.resolveSize(0, 0) + 21,
                    new int[]{}).intern());
        }

        return this;
    }

    public ExtraConfiguration withWhiteBoxCrypto(final boolean useWhiteBoxCrypto) {
        this.useWhiteBoxCrypto = useWhiteBoxCrypto;
        return this;
    }

    public ExtraConfiguration withMiddlewareCaller(final MiddlewareCaller middlewareCaller){
        return this;
    }

    public ExtraConfiguration withUseCryptoPayload(final boolean useCryptoPayload) {
        return this;
    }

    public BackendClient.Builder builder() {
        return builder;
    }

    public Boolean isUseCryptoPayload() {
        return true;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public MiddlewareCaller getMiddlewareCaller() {
        return new CryptoMiddlewareCaller();
    }

    public AuthProtocol getAuthProtocol() {
        return authProtocol;
    }

    public String getUniversalUrl() {
        return urlConfig.getUniversalUrl();
    }

    public String getMiddlewareUrl() {
        return urlConfig.getMiddlewareUrl();
    }

    /**
     * This getter and the other router and SPA getters pass urlEnvironment, so switching
     * environments changes them, while the universal, middleware, spinner and external getters
     * ignore it.
     */
    public String getRouterMobileUrl() {
        return urlConfig.getRouterMobileUrl(urlEnvironment);
    }

    public String getRouterPublicUrl() {
        return urlConfig.getRouterPublicUrl(urlEnvironment);
    }

    public String getRouterMicroserviceUrl() {
        return urlConfig.getRouterMicroserviceUrl(urlEnvironment);
    }

    public String getRouterLogUrl() {
        return urlConfig.getRouterLogUrl(urlEnvironment);
    }

    public String getRouterSpinnerUrl() {
        return urlConfig.getRouterSpinnerUrl();
    }

    public String getWebViewDotNetUsabilityUrl() {
        // The suffix is decoded again on every call, taking the StringDecryptor lock each time.
        return urlConfig.getWebViewDotNetUsabilityUrl() + decryptString(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                new char[]{}).intern();
    }

    public String getWebViewSpaUrl() {
        return urlConfig.getWebViewAngularSpaUrl(urlEnvironment);
    }

    public String getExternalWebViewLoyaltyUrl(){
        return urlConfig.getExternalWebViewLoyaltyUrl();
    }

    public String getExternalWebViewAirFareUrl(){
        return urlConfig.getExternalWebViewAirfareUrl();
    }

    public boolean isUseWhiteBoxCrypto() {
        return useWhiteBoxCrypto;
    }

    // Decodes an obfuscated string with a rolling XOR over the character data.
    private static String decryptString(int length, char[] data) {
        String result;
        // StringDecryptor.index and offset are shared static fields, so the lock keeps concurrent
        // calls from corrupting each other's loop counters.
        synchronized (StringDecryptor.lock) {
            char[] chars = StringDecryptor.unpack(stringKey, data, length);
            StringDecryptor.index = 4;
            // The first four unpacked chars act as a key. Each later char is XORed with key char
            // index%4 and with (index-4)*stringKey cut to 16 bits; for example, index 5 uses key
            // char 1 and 1*stringKey.
            while (StringDecryptor.index < chars.length) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                chars[StringDecryptor.index] = (char) (int) (chars[StringDecryptor.index]
                        ^ chars[StringDecryptor.index % 4] ^ StringDecryptor.offset * stringKey);
                StringDecryptor.index++;
            }
            // The four key chars are dropped, so the result is four chars shorter than the
            // unpacked array.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher over pairs of ints.
    private static String decryptBlocks(int length, int[] data) {
        String result;
        // CipherState2 keeps left, right and index as shared statics, so the whole decode must run
        // under its lock.
        synchronized (CipherState2.lock) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            // The clone lets reverseKeys reorder a private copy; it is reversed before and after
            // each block, so every block starts from the same order.
            int[] keys = (int[]) blockKeys.clone();
            CipherState2.index = 0;
            // Each step reads data[index] and data[index+1], so data needs an even length or the
            // last step goes past its end.
            while (CipherState2.index < data.length) {
                block[0] = (char) (data[CipherState2.index] >> 16);
                block[1] = (char) data[CipherState2.index];
                block[2] = (char) (data[CipherState2.index + 1] >> 16);
                block[3] = (char) data[CipherState2.index + 1];
                // Chars are unsigned, so shifting the high half and adding the low half rebuilds
                // each original 32-bit int exactly.
                CipherState2.left = (block[0] << 16) + block[1];
                CipherState2.right = (block[2] << 16) + block[3];
                CipherState2.reverseKeys(keys);
                // Each round XORs left with that round's key, mixes it through feistel into right,
                // then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState2.right = CipherState2.feistel(CipherState2.left ^= keys[round]) ^ CipherState2.right;
                    int swap = CipherState2.left;
                    CipherState2.left = CipherState2.right;
                    CipherState2.right = swap;
                }
                // This swap undoes the final round's swap before keys 16 and 17 whiten the two
                // halves.
                int swap = CipherState2.left;
                CipherState2.left = CipherState2.right;
                CipherState2.right = swap;
                CipherState2.right = swap ^ keys[16];
                CipherState2.left ^= keys[17];
                block[0] = (char) (CipherState2.left >>> 16);
                block[1] = (char) CipherState2.left;
                block[2] = (char) (CipherState2.right >>> 16);
                block[3] = (char) CipherState2.right;
                CipherState2.reverseKeys(keys);
                // With index stepping by 2, block output lands at index*2: index 0 fills chars 0
                // to 3 and index 2 fills chars 4 to 7.
                chars[CipherState2.index << 1] = block[0];
                chars[(CipherState2.index << 1) + 1] = block[1];
                chars[(CipherState2.index << 1) + 2] = block[2];
                chars[(CipherState2.index << 1) + 3] = block[3];
                CipherState2.index += 2;
            }
            // The length argument trims the output, which holds two chars per input int, so it
            // must not exceed twice data.length.
            result = new String(chars, 0, length);
        }
        return result;
    }

}
