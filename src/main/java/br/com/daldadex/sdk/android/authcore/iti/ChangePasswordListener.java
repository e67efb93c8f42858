package br.com.daldadex.sdk.android.authcore.iti;

/** Told whether the password was changed. */
public interface ChangePasswordListener {
    void onChangePasswordResult(boolean changed);
}
