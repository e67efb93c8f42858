/*
 * Declares what a flow controller offers the auth SDK: methods that start each dialog or screen
 * (SMS or validation code, password, CVV, token install and uninstall, facial biometry, contact
 * validators, generic notice and error), plus getter and setter pairs for flow flags and
 * listeners. Most entry points return void and take a BaseDialog.OnTokenAction or an
 * AuthenticatorSubscriber, so any result comes back through that callback.
 */
package br.com.daldadex.sdk.android.authcore;

import br.com.daldadex.sdk.android.authcore.card.model.TokenAppCardDTO;
import br.com.daldadex.sdk.android.authcore.iti.ChangePasswordListener;
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult;
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber;
import br.com.daldadex.sdk.android.authcore.login.CardPassword;
import br.com.daldadex.sdk.android.authcore.login.EletronicPassword;
import br.com.daldadex.sdk.android.authcore.model.PhoneNumberDTO;
import br.com.daldadex.sdk.android.authcore.model.TransactionHighRisk;
import br.com.daldadex.sdk.android.authcore.theme.AuthThemeManager;
import br.com.daldadex.sdk.android.core.model.UiModelDTO;

import java.util.HashMap;
import java.util.List;

public interface AuthFlowManager {

    /**
     * These deprecated overloads take the same parameter types as the initValidateCodeDialog
     * overloads below, which have the same arity.
     */
    @Deprecated
    void initSMSDialog(String phoneNumber);

    @Deprecated
    void initSMSDialog(String phoneNumber, String pinNumber, BaseDialog.OnTokenAction onTokenAction);

    /**
     * finishAuthFlow and showCloseButton are boxed Booleans, so a caller may pass null, and
     * unboxing it would throw NullPointerException.
     */
    @Deprecated
    void initSMSDialog(String phoneNumber, AuthenticatorSubscriber<AuthenticationResult> listener, Boolean finishAuthFlow, Boolean showCloseButton);

    void initValidateCodeDialog(String pinNumber);

    void initValidateCodeDialog(String phoneNumber, String pinNumber, BaseDialog.OnTokenAction onTokenAction);

    void initValidateCodeDialog(String pinNumber, final AuthenticatorSubscriber<AuthenticationResult> listener, Boolean finishAuthFlow, Boolean showCloseButton);

    /**
     * Both motor flows take a TokenErrorHandler and a token callback; the Meltatec variant takes a
     * card number where this one takes the two dialog flags.
     */
    void initMotorFlow(TokenErrorHandler tokenErrorHandler, final BaseDialog.OnTokenAction onTokenAction, final Boolean finishAuthFlow, final Boolean showCloseButton);

    void initMeltatecMotorFlow(TokenErrorHandler tokenErrorHandler, final BaseDialog.OnTokenAction onTokenAction, final String cardNumber);

    /**
     * Password length is a boxed Integer (the parameter is spelled passwordLegth); the overloads
     * below add a bank id, a card number with an int call type, or a webview form.
     */
    void initPasswordFlow(BaseDialog.OnTokenAction onTokenAction, Integer passwordLegth);

    void initItiPasswordFlow(BaseDialog.OnTokenAction onTokenAction, Integer passwordLegth, String cardNumber, int mPasswordCallType);

    void initPasswordFlow(String bankId, BaseDialog.OnTokenAction onTokenAction, Integer passwordLegth);

    void initPasswordWebviewFlow(BaseDialog.OnTokenAction onTokenAction, Integer passwordLegth, String bankId);

    void initCvvFlow(String pinNumber, final BaseDialog.OnTokenAction onTokenAction);

    void initGenericNotification(AuthenticatorSubscriber<AuthenticationResult> listener, boolean finishAuthFlow);

    void initGenericError(final AuthenticatorSubscriber<AuthenticationResult> listener, String message, boolean showBackOnInitialScreen, boolean finishAuthFlow);

    void initRegisterFingerprint(AuthenticatorSubscriber<AuthenticationResult> listener);

    void initTokenFlow(BaseDialog.OnTokenAction onTokenAction, UiModelDTO uiModel, String displayName);

    void onError(String error);

    void changeTheme(boolean onlyPalette);

    void dismissDialog();

    /**
     * initFacialBiometry has three overloads: one by login, and two taking help, attempt-count and
     * storage flags, one of which adds A/B testing parameters.
     */
    void initFacialBiometry(String login, Boolean setInsetSearchOn, BaseDialog.OnTokenAction onTokenAction);

    void initFacialBiometryAuthentication(String login, BaseDialog.OnTokenAction onTokenAction);

    AuthThemeManager getThemeManager();

    void finishInstallTokenFlow();

    void finishUninstallTokenFlow();

    /**
     * The setter is varargs but the getter returns a List, so a caller may pass no tags, several,
     * or an array.
     */
    List<String> getPrefixTags();

    void setPrefixTags(String... prefixTags);

    TokenUninstalledListener getUninstallFlowListener();

    void setUninstallFlowListener(TokenUninstalledListener uninstallFlowListener);

    AuthType getAuthType();

    void setCallBiometricAuthPlugAndPlay(Boolean isCallBiometricAuthPlugAndPlay);

    Boolean isCallBiometricAuthPlugAndPlay();

    void setFacialBiometryEnable(Boolean isFacialBiometryEnabled);

    @Deprecated
    void setPixFLow(Boolean isPixFLow);

    @Deprecated
    Boolean getPixFLow();

    boolean isFacialBiometryEnabled();

    void initFacialBiometry(Boolean showHelp, int attempts, Boolean clearPasswordErrorLines, Boolean fromStorage, FacialBiometryABTestingParameters facialBiometryABTestingParameters);

    void initChangePassword(Boolean showHelp, Boolean clearPasswordErrorLines, Boolean fromStorage, ChangePasswordListener changePasswordListener);

    void dismissWebviewPassword();

    void sendMobileEvents();

    boolean isRecoveryPasswordFlow();

    void setRecoveryPasswordFlow(Boolean isRecoveryPasswordFlow);

    void initSmsValidator(HashMap<String, String> mapParams);

    void initEmailValidator(String email);

    void initCellphoneValidator(String cellphone);

    void initCellphoneValidator(String ddi, String ddd, String cellphone);

    void initFacialBiometry(Boolean showHelp, int attempts, Boolean clearPasswordErrorLines, Boolean fromStorage);

    void initLoginPassword(String token, Boolean registerOnline);

    void initFacialBiometricsHighRisk(TransactionHighRisk transactionHighRisk, AuthBiometryFinish authBiometryFinish);

    void setCallBackMeltatecHighRisk(CallBackMeltatecHighRisk callBackMeltatecHighRisk);

    CallBackMeltatecHighRisk getCallBackMeltatecHighRisk();

    EletronicPassword getEletronicPasswordView();

    String getPasswordForWebview();

    /**
     * Each token-logon flag is set through a boxed Boolean but read back as a primitive boolean,
     * as with the recovery-password and facial-biometry flags, so a null argument has to end up as
     * true or false.
     */
    void setTokenLogonPj(Boolean isToken);

    boolean isTokenLogonPj();

    void setTokenLogonPf(Boolean isToken);

    boolean isTokenLogonPf();

    void setTokenLogonLight(Boolean isToken);

    boolean isTokenLogonLight();

    void validateDeviceNoHaveToken();

    /**
     * All three arguments are typed Object, so the compiler checks none of them.
     */
    CardPassword getCardPasswordView(Object pinNumber, Object showTokenMenu, Object hint);

    void initInstallTokenFlow(PhoneNumberDTO phoneNumber);

    void initUninstallTokenFlow();

    void initInstallTokenCitiFlow(Boolean isPasswordSixDigitsOrCvv, String pinNumber);

    void showInstallationSuccess(TokenAppCardDTO tokenAppCardDTO);
}
