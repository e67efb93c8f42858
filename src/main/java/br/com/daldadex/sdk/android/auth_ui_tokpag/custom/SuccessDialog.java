/*
 * Shows a success dialog that cannot be cancelled and takes its title, subtitle and button label
 * from its fragment arguments. Android calls onCreateDialog for the themed window and onCreateView
 * to inflate the layout. onViewCreated then binds the views, tints the button and fills the texts,
 * in that order, because the last two write into the bound views. A button click and a back press
 * both reach the listener, but the click is wired only if the listener was set before the view was
 * created.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.AuthUiThemeManager;
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.ThemeUtils;
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.AccessibilityUtils;
import br.com.daldadex.sdk.android.authcore.BaseDialog;
import br.com.daldadex.sdk.android.authcore.theme.AuthThemeManager;
import br.com.daldadex.sdk.android.core.BackendClient;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import crypto.StringDecryptor;

public class SuccessDialog extends BaseDialog {
    public static final String KEY_DIALOG_SUCCESS_SUBTITLE = "keyDialogSuccessSubtitle";
    public static final String KEY_DIALOG_SUCCESS_TITLE = "keyDialogSuccessTitle";
    public static final String KEY_DIALOG_SUCCESS_BUTTON = "keyDialogButtonSuccess";

    /**
     * Key shared by every decrypt call in this class; it also goes into each character's mask,
     * multiplied by that character's position.
     */
    private static long decryptionKey = -8378015180889910582L;

    /**
     * Optional callback. bindViews reads it once to wire the button, and onBackPressed reads it
     * again on each back press.
     */
    private GenericSuccessDialogListener listener;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private Button btAction;

    /**
     * Looks up the three labels with bundle keys produced by decrypt. Without arguments the views
     * keep the text from the layout.
     */
    private void setMessageText() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            String title = args.getString(decrypt(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                    new char[]{}).intern());
            String subtitle = args.getString(decrypt(TextUtils.indexOf("", "", 0, 0),
                    new char[]{}).intern());
            // The decrypt offset for the button key follows the sign of the minimum volume: 1 if
            // positive, 0 if zero, -1 if negative.
            float minVolume = AudioTrack.getMinVolume();
            String btTitle = args.getString(decrypt(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                    new char[]{}).intern());
            titleTextView.setText(title);
            subtitleTextView.setText(subtitle);
            btAction.setText(btTitle);
        }
    }

    private void bindViews(View view) {
        titleTextView = view.findViewById(R.id.text_success_title);
        subtitleTextView = view.findViewById(R.id.text_success_subtitle);
        btAction = view.findViewById(R.id.button_success_finish);

        // Marks the title as a heading so accessibility services can announce it as one.
        AccessibilityUtils.setViewAsHeading(titleTextView);

        // If the listener is set after this runs, the button gets no click handler, although a
        // back press still reaches the listener.
        if (listener != null) {
            InstrumentationCallbacks.setOnClickListenerCalled(btAction, v -> listener.onSuccessDialogButtonClick());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.itausdkauth_dialog_success, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        tintButton();
        setMessageText();

        // Touches outside the dialog do not close it; a back press goes to onBackPressed, which
        // hands it to the listener.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AuthThemeManager themeManager = AuthUiThemeManager.getInstance();
        Dialog dialog = super.onCreateDialog(themeManager.getDialogTheme());
        setStatusBarColor(dialog, R.color.itausdkcore_white);
        // Returns whatever checkDialogTheme gives back for the dialog built with the manager's
        // dialog theme.
        return themeManager.checkDialogTheme(dialog);
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onSuccessDialogButtonClick();
        }
    }

    /**
     * Recolors the enabled-button gradient from the custom primary color to the secondary color.
     * It does nothing when there is no current activity, and it clears the button background if
     * the drawable cannot be loaded.
     */
    public void tintButton() {
        if(BackendClient.currentActivity() != null) {
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(BackendClient.currentActivity(), R.drawable.sdk_auth_background_gradient_button_enabled);
            if (drawable != null) {
                drawable.setColors(new int[]{getColor(ThemeUtils.getCustomPrimaryColor()), getColor(ThemeUtils.getCustomSecondaryColor())});
            }
            btAction.setBackground(drawable);
        }
    }

    /**
     * Returns 0, a fully transparent color, when there is no context, so both gradient stops
     * become transparent.
     */
    private int getColor(int colorRes) {
        if(!(BackendClient.getContext() == null)) {
            return ContextCompat.getColor(BackendClient.getContext(), colorRes);
        }
        return 0;
    }

    public void setListener(GenericSuccessDialogListener listener) {
        this.listener = listener;
    }

    // Decodes an obfuscated string constant; the first four chars of the buffer are the XOR seed.
    private static String decrypt(int offset, char[] chars) {
        String result;
        // Holds the shared lock because index and step are static fields of StringDecryptor that
        // other decrypt calls also use.
        synchronized (StringDecryptor.lock) {
            char[] buffer = StringDecryptor.unscramble(decryptionKey, chars, offset);
            StringDecryptor.index = 4;
            while (StringDecryptor.index < buffer.length) {
                StringDecryptor.step = StringDecryptor.index - 4;
                // Example: at index 6, step is 2, so the character is XORed with buffer[2] and
                // with 2 times the key; the cast keeps only the low 16 bits.
                buffer[StringDecryptor.index] = (char) (int) (buffer[StringDecryptor.index] ^ buffer[StringDecryptor.index % 4] ^ StringDecryptor.step * decryptionKey);
                StringDecryptor.index++;
            }
            // Leaves out the four seed characters at the front of the buffer.
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    /**
     * One callback handles both the finish button and the back press.
     */
    public interface GenericSuccessDialogListener {
        void onSuccessDialogButtonClick();
    }

}
