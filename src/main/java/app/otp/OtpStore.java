package app.otp;

import android.content.Context;

import br.com.daldadex.security.securestorage.SecureStorage;
import br.com.daldadex.security.token.model.OperatorOTPModel;
import br.com.daldadex.security.token.model.UserOTPModel;
import br.com.daldadex.security.token.til.EncodeHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Where {@link OtpManager} keeps its tokens and their holders: the positions of a token's parts as
 * {@link EncodeHelper} returns them, and the user and operator lists in the default secure storage.
 */
final class OtpStore {

    /** The token's identifier; its last three characters are the jti. */
    static final int TOKEN_ID = 0;
    /** The secret, Base64. */
    static final int TOKEN_SECRET = 1;
    /** The period in seconds, as Base64 of its decimal digits. */
    static final int TOKEN_PERIOD = 2;
    /** The number of digits of a code. */
    static final int TOKEN_DIGITS = 3;

    static final String userListKey = "otp_users";
    static final String operatorListKey = "otp_operators";

    private OtpStore() {
    }

    static void saveDeviceData(Context context, String json) {
        EncodeHelper.store(context, json);
    }

    /** Stores the user's token and puts the user in the user list in place of one of the same name. */
    static void saveUserOtp(Context context, String user, UserOTPModel model) {
        saveDeviceData(context, user);
        SecureStorage storage = new SecureStorage(context);
        List<UserOTPModel> kept = new ArrayList<>();
        for (UserOTPModel stored : storage.getList(userListKey, UserOTPModel[].class)) {
            if (!stored.getName().equalsIgnoreCase(model.getName())) {
                kept.add(stored);
            }
        }
        kept.add(model);
        storage.edit().putString(userListKey, new Gson().toJson(kept)).apply();
    }

    /** Stores the operator's token and puts the operator in the operator list in place of one of the same name. */
    static void saveOperatorOtp(Context context, String operator, OperatorOTPModel model) {
        saveDeviceData(context, operator);
        SecureStorage storage = new SecureStorage(context);
        List<OperatorOTPModel> kept = new ArrayList<>();
        for (OperatorOTPModel stored : storage.getList(operatorListKey, OperatorOTPModel[].class)) {
            if (!stored.getName().equalsIgnoreCase(model.getName())) {
                kept.add(stored);
            }
        }
        kept.add(model);
        storage.edit().putString(operatorListKey, new Gson().toJson(kept)).apply();
    }
}
