/*
 * Shows a URL in a themed dialog containing a WebView with JavaScript enabled, a title view, a
 * back button and a loading view. The URL must be stored through loadUrl before the view is
 * created, because onCreateView loads whatever url holds at that moment. The dialog is created
 * before the view, so themeManager is set in onCreateDialog and then decides in onCreateView
 * whether the layout is themed. The dialog's back key and the header back button both go through
 * onBackPressed, which hides the keyboard and then dismisses.
 */
package br.com.daldadex.sdk.android.core.webview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.R;
import br.com.daldadex.sdk.android.core.model.VersionControlDTO;
import br.com.daldadex.sdk.android.core.theme.BaseThemeManager;
import br.com.daldadex.sdk.android.core.theme.CoreThemeManager;

import crypto.StringCipherState;

/**
 * <p>Fragment que acessa o webview de funcionalidade de Tapume</p>
 */
public class WebviewTapume extends DialogFragment {

    /**
     * Round keys for decryptString: cipherKey1 and cipherKey3 mix into the second char of each
     * block, cipherKey0 and cipherKey2 into the first.
     */
    private static char cipherKey0 = '\uc897';
    private static char cipherKey1 = '\ub4b7';
    private static char cipherKey2 = '\ua9df';
    private static char cipherKey3 = '\ufe24';

    /**
     * Set only by loadUrl and read once in onCreateView, so a later loadUrl call does not reload a
     * view that already exists.
     */
    private String url;
    /**
     * Null when CoreThemeManager has no instance; both the dialog style and applyTheme then fall
     * back to defaults.
     */
    private BaseThemeManager themeManager;

    protected View loading;

    WebView webView;

    private TextView webViewTitle;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        themeManager = CoreThemeManager.getInstance();
        // Without a theme manager the fixed library style is used and the dialog is returned
        // unchecked.
        if (themeManager == null) {
            return createDialog(R.style.itau_sdk_core_WebViewDialog);
        }
        Dialog createDialog = createDialog(themeManager.getDialogTheme());
        // The dialog returned by checkDialogTheme is the one the framework shows.
        return themeManager.checkDialogTheme(createDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.itau_sdk_core_dialog_tapume, container);
        webViewTitle = (TextView) inflate.findViewById(R.id.webView_title);
        // Assigns the webView field and reads its settings in one expression.
        WebSettings settings = (webView = (WebView) inflate.findViewById(R.id.webView_tapume)).getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        ((ImageView) inflate.findViewById(R.id.token_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing the fragment's handler means this button also hides the keyboard before
                // dismissing.
                WebviewTapume.this.onBackPressed();
            }
        });
        // Must be found before applyTheme, which passes it to checkLoadingTheme.
        loading = inflate.findViewById(R.id.global_loading);
        if (themeManager != null) {
            applyTheme(inflate);
        }
        return inflate;
    }

    private void applyTheme(View view) {
        // The layout may lack this view, so its background is themed only when found.
        View findViewById = view.findViewById(R.id.webView_dialog);
        if (findViewById != null) {
            themeManager.checkBackgroundTheme(findViewById);
        }
        themeManager.checkLoadingTheme(loading);
    }

    private Dialog createDialog(int theme) {
        // Overriding onBackPressed sends the system back key to the fragment's handler instead of
        // the dialog's default cancel.
        Dialog dialog = new Dialog(getActivity(), theme) {
            @Override
            public void onBackPressed() {
                WebviewTapume.this.onBackPressed();
            }
        };
        return dialog;
    }

    protected void onBackPressed() {
        // Runs before dismiss while the view and its window token still exist.
        hideKeyboard();
        dismiss();
    }

    protected void hideKeyboard() {
        // Token source falls back from the fragment's root view, to the activity's focused view,
        // to the decor view of BackendClient's current activity.
        View view = getView();
        Activity activity = getActivity();
        if (view == null && activity != null) {
            view = activity.getCurrentFocus();
        }
        if (view == null) {
            view = BackendClient.currentActivity().getWindow().getDecorView();
        }
        // Flags 0 asks for the keyboard to be hidden with no extra conditions.
        getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private InputMethodManager getInputMethodManager() {
        // Uses BackendClient's current activity, not the fragment's own activity.
        Activity currentActivity = BackendClient.currentActivity();
        // The service name comes from decryptString and is interned before the lookup.
        String serviceName = decryptString(TextUtils.lastIndexOf("", '0') + 13, new char[]{});
        return (InputMethodManager) currentActivity.getSystemService(serviceName.intern());
    }

    public void loadUrl(VersionControlDTO controlDTO) {
        url = controlDTO.getUrl();
    }

    /**
     * <p>Decifra uma string ofuscada, processando blocos de dois caracteres em 16 rodadas.</p>
     */
    private static String decryptString(int length, char[] encrypted) {
        String result;
        // The lock guards the static index shared through StringCipherState, so concurrent calls
        // cannot move each other's position.
        synchronized (StringCipherState.lock) {
            char[] decrypted = new char[encrypted.length];
            // Reset for each call; the loop reads two chars per step, so input is taken in pairs.
            StringCipherState.index = 0;
            char[] block = new char[2];
            while (StringCipherState.index < encrypted.length) {
                block[0] = encrypted[StringCipherState.index];
                block[1] = encrypted[StringCipherState.index + 1];
                // sum starts at 58224 and drops by 40503 per round; compound assignment to char
                // wraps every result to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each round updates the second char from the first, then the first from the
                    // new second, undoing one Feistel-style step.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + cipherKey1 ^ (block[0] >>> 5) + cipherKey3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + cipherKey0 ^ (block[1] >>> 5) + cipherKey2;
                    sum -= 40503;
                }
                decrypted[StringCipherState.index] = block[0];
                decrypted[StringCipherState.index + 1] = block[1];
                StringCipherState.index += 2;
            }
            // Only the first length chars are kept.
            result = new String(decrypted, 0, length);
        }
        return result;
    }
}
