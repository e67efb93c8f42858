/*
 * Connects the views of the dialog_bottom_error layout to public fields. The inflate methods build
 * the layout, optionally add it to a parent, and pass the root to bind. bind looks up each
 * expected child by id and builds the binding only when every one is found. Both root getters
 * return that same root view. Every method also advances the two static counters, which all
 * instances share without locking; decryptString builds the text of the error message under
 * CipherState3.lock.
 */
package br.com.daldadex.sdk.auth_bio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;
import br.com.daldadex.sdk.auth_bio.ui.widgets.TextViewIcon;

import crypto.CipherState3;

public final class DialogBottomErrorBinding implements ViewBinding {
    /**
     * Only the low 16 bits of this key change the result, because each XOR in decryptString is
     * cast to char.
     */
    private static long xorKey = -695451185263583845L;
    // Branch counters; their parity selects the paths taken in the methods below.
    private static int sessionId = 1;
    /**
     * Both counters start non-negative and are only ever set to a sum modulo 128, so they stay
     * within 0 to 127.
     */
    private static int sessionState;
    /**
     * The view that was passed to bind, cast to ConstraintLayout; both root getters return it.
     */
    private final ConstraintLayout rootView;
    public final Button btnErrorDialog;
    public final TextViewIcon iconSubtitle;
    public final TextViewIcon iconSubtitleTwo;
    public final TextView tvAccessibilityFirstMessage;
    public final TextView tvDialogErrorSubtitleOne;
    public final TextView tvDialogErrorSubtitleTwo;
    public final TextView tvDialogErrorTitle;

    private DialogBottomErrorBinding(ConstraintLayout rootView, Button btnErrorDialog, TextViewIcon iconSubtitle, TextViewIcon iconSubtitleTwo, TextView tvAccessibilityFirstMessage, TextView tvDialogErrorSubtitleOne, TextView tvDialogErrorSubtitleTwo, TextView tvDialogErrorTitle) {
        this.rootView = rootView;
        this.btnErrorDialog = btnErrorDialog;
        this.iconSubtitle = iconSubtitle;
        this.iconSubtitleTwo = iconSubtitleTwo;
        this.tvAccessibilityFirstMessage = tvAccessibilityFirstMessage;
        this.tvDialogErrorSubtitleOne = tvDialogErrorSubtitleOne;
        this.tvDialogErrorSubtitleTwo = tvDialogErrorSubtitleTwo;
        this.tvDialogErrorTitle = tvDialogErrorTitle;
    }

    /**
     * The id variable always holds the last id looked up. If a lookup returns null, the chain
     * falls through to the throw, and the message names that first missing view rather than a
     * generic one.
     */
    public static DialogBottomErrorBinding bind(View view) {
        int id = R.id.btn_error_dialog;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.icon_subtitle;
            TextViewIcon iconSubtitle = (TextViewIcon) ViewBindings.findChildViewById(view, id);
            if (iconSubtitle != null) {
                id = R.id.icon_subtitle_two;
                TextViewIcon iconSubtitleTwo = (TextViewIcon) ViewBindings.findChildViewById(view, id);
                if (iconSubtitleTwo != null) {
                    id = R.id.tv_accessibility_first_message;
                    TextView tvAccessibilityFirstMessage = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvAccessibilityFirstMessage != null) {
                        id = R.id.tv_dialog_error_subtitle_one;
                        TextView tvDialogErrorSubtitleOne = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvDialogErrorSubtitleOne != null) {
                            sessionState = (sessionId + 71) % 128;
                            id = R.id.tv_dialog_error_subtitle_two;
                            TextView tvDialogErrorSubtitleTwo = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvDialogErrorSubtitleTwo != null) {
                                sessionState = (sessionId + 115) % 128;
                                id = R.id.tv_dialog_error_title;
                                TextView tvDialogErrorTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (sessionState % 2 != 0) {
                                    ((DialogBottomErrorBinding) null).baseHashCode();
                                }
                                if (tvDialogErrorTitle != null) {
                                    // The cast throws ClassCastException if the root of the layout
                                    // is not a ConstraintLayout.
                                    return new DialogBottomErrorBinding((ConstraintLayout) view, button, iconSubtitle, iconSubtitleTwo, tvAccessibilityFirstMessage, tvDialogErrorSubtitleOne, tvDialogErrorSubtitleTwo, tvDialogErrorTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is a decoded prefix plus the full resource name of the missing id.
        // getResourceName throws Resources.NotFoundException if the id is unknown to the view's
        // resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(
                decryptString(44683 - (ViewConfiguration.getScrollBarSize() >> 8), new char[0])
                        .intern().concat(resourceName));
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the root to a hierarchy
     * itself.
     */
    public static DialogBottomErrorBinding inflate(LayoutInflater layoutInflater) {
        sessionId = (sessionState + 33) % 128;
        DialogBottomErrorBinding binding = inflate(layoutInflater, null, false);
        sessionState = (sessionId + 69) % 128;
        return binding;
    }

    public static DialogBottomErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here lets a non-null viewGroup supply layout params without attaching the
        // view; attaching is done below by addView. When attachToParent is true, viewGroup must
        // not be null.
        View view = layoutInflater.inflate(R.layout.dialog_bottom_error, viewGroup, false);
        if (attachToParent) {
            sessionState = (sessionId + 73) % 128;
            viewGroup.addView(view);
            sessionId = (sessionState + 123) % 128;
        }
        DialogBottomErrorBinding binding = bind(view);
        sessionState = (sessionId + 91) % 128;
        return binding;
    }

    /**
     * The lock is needed because index and multiplier are shared static fields of CipherState3.
     * The output has the same length as the input. Each char is XORed with index times multiplier
     * and with xorKey. For example, at index 0 only the key term applies, and at index 3 the mask
     * includes 3 × multiplier.
     */
    private static String decryptString(int multiplier, char[] input) {
        synchronized (CipherState3.lock) {
            CipherState3.multiplier = multiplier;
            char[] output = new char[input.length];
            CipherState3.index = 0;
            while (CipherState3.index < input.length) {
                output[CipherState3.index] = (char) (int) (input[CipherState3.index] ^ CipherState3.index * CipherState3.multiplier ^ xorKey);
                CipherState3.index++;
            }
            return new String(output);
        }
    }

    @Override
    public View getRoot() {
        sessionId = (sessionState + 5) % 128;
        ConstraintLayout rootLayout = getRootLayout();
        sessionState = (sessionId + 51) % 128;
        if (sessionState % 2 != 0) {
            int result = 28 / 0;
        }
        return rootLayout;
    }

    /**
     * Typed accessor for the root, for callers that need ConstraintLayout methods without a cast.
     */
    public ConstraintLayout getRootLayout() {
        sessionState = (sessionId + 125) % 128;
        ConstraintLayout rootLayout = this.rootView;
        if (sessionState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        sessionId = (sessionState + 15) % 128;
        return rootLayout;
    }

    /**
     * Returns Object's identity hash for this binding.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
