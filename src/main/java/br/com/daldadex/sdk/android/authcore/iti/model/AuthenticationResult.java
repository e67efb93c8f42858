/*
 * Carries the outcome of an authentication step: a result code, a type code and a map of extra
 * string parameters. The constants define values for the result and for the operation and
 * authentication types. Nothing in the class checks that result or type holds one of them, because
 * the setters and the two-argument constructor store any string.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationResult {

    public static final String RESULT_SUCCESS = "SUCCESS";
    public static final String RESULT_FAILURE = "FAILURE";

    /**
     * Tipos de operacao.
     */
    public static final String TYPE_PRELOGIN = "PRELOGIN";
    public static final String TYPE_ONBOARDING = "ONBOARDING";
    public static final String TYPE_ONBOARDING_WELCOME_BACK = "WELCOME_BACK";
    public static final String TYPE_NEW_DEVICE = "NEW_DEVICE";

    /**
     * Tipos de autenticacao.
     */
    public static final String TYPE_FINGERPRINT = "FINGERPRINT";
    public static final String TYPE_SMS = "SMS";
    public static final String TYPE_WHATSAPP = "WHATSAPP";

    public static final String TYPE_KEYBOARD = "KEYBOARD";
    public static final String TYPE_PASS = "PASS";
    public static final String TYPE_BACK_PRESSED = "BACK_PRESSED";
    public static final String TYPE_CANCELLED = "CANCELLED";

    public static final String TYPE_EMAIL_CODE_VALIDATE = "email_code_validate";

    public static final String TYPE_AUTOMATIC = "AUTOMATIC";
    public static final String TYPE_REFRESH_TOKEN = "REFRESH_TOKEN";

    /**
     * Stays null after the no-argument constructor until setResult is called; the same holds for
     * type.
     */
    private String result;
    private String type;

    /**
     * Created in both constructors, so addParameter and getParameter never meet a null map.
     * getParameter returns null for a key that was never added.
     */
    private final Map<String, String> data;

    public void setResult(String result) {
        this.result = result;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AuthenticationResult() {
        data = new HashMap<>();
    }

    public AuthenticationResult(String result, String type) {
        this.result = result;
        this.type = type;
        data = new HashMap<>();
    }

    public String getResult() {
        return result;
    }

    public void addParameter(String key, String value) {
        // HashMap put replaces any earlier value stored under the same key and accepts null keys
        // and values.
        data.put(key, value);
    }

    public String getParameter(String key) {
        return data.get(key);
    }

    public String getType() {
        return type;
    }
}
