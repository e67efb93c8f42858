/*
 * Holds the views of the success dialog layout: a ConstraintLayout root with a finish button, left
 * and right guidelines, a HeaderView, a check icon and title and subtitle texts. inflate builds
 * the view tree and passes it to bind. bind looks up the seven children in a fixed order and stops
 * at the first one missing, throwing NullPointerException with that view's resource name. The
 * static counters advance on most calls and are shared by all instances without locking.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView;

import crypto.StringDecryptor;

public final class ItausdkauthDialogSuccessBinding implements ViewBinding {

    // XOR key used by decode
    private static long stringKey = 256457185388353114L;

    // Counters that drive the inserted branch selection
    private static int flowStateA;
    /**
     * Starts at 1 while flowStateA starts at 0. Updates store sums modulo 128, which keeps each
     * counter in 0 to 127 for non-negative sums.
     */
    private static int flowStateB = 1;

    /**
     * Assigned once in the constructor from the root passed to bind. getRoot and getRootView both
     * return it.
     */
    private final ConstraintLayout rootView;

    public final Button buttonSuccessFinish;

    public final Guideline guidelineViewLeft;

    public final Guideline guidelineViewRight;

    public final HeaderView header;

    public final ImageView iconCheck;

    public final TextView textSuccessSubtitle;

    public final TextView textSuccessTitle;

    private ItausdkauthDialogSuccessBinding(ConstraintLayout rootView, Button buttonSuccessFinish, Guideline guidelineViewLeft, Guideline guidelineViewRight, HeaderView header, ImageView iconCheck, TextView textSuccessSubtitle, TextView textSuccessTitle) {
        this.rootView = rootView;
        this.buttonSuccessFinish = buttonSuccessFinish;
        this.guidelineViewLeft = guidelineViewLeft;
        this.guidelineViewRight = guidelineViewRight;
        this.header = header;
        this.iconCheck = iconCheck;
        this.textSuccessSubtitle = textSuccessSubtitle;
        this.textSuccessTitle = textSuccessTitle;
    }

    @Override
    public View getRoot() {
        // The counters advance around the call, but their values do not change which root
        // getRootView returns.
        int i = flowStateB + 19;
        flowStateA = i % 128;
        int i1 = i % 2;
        ConstraintLayout root = getRootView();
        int i2 = flowStateB + 21;
        flowStateA = i2 % 128;
        int i3 = i2 % 2;
        return root;
    }

    public ConstraintLayout getRootView() {
        int i = flowStateA + 77;
        flowStateB = i % 128;
        int i1 = i % 2;
        // Read into a local so that both return paths below hand back the same reference.
        ConstraintLayout rootView = this.rootView;
        int i2 = flowStateB + 31;
        flowStateA = i2 % 128;
        if (i2 % 2 == 0) {
            return rootView;
        }
        ((ItausdkauthDialogSuccessBinding) null).superHashCode();
        return rootView;
    }

    public static ItausdkauthDialogSuccessBinding inflate(LayoutInflater inflater) {
        int i = flowStateA + 51;
        flowStateB = i % 128;
        int i2 = i % 2;
        // The one-argument form inflates with no parent and without attaching.
        ItausdkauthDialogSuccessBinding inflate = inflate(inflater, null, false);
        int i3 = flowStateA + 75;
        flowStateB = i3 % 128;
        int i4 = i3 % 2;
        return inflate;
    }

    public static ItausdkauthDialogSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = flowStateB + 35;
        flowStateA = i % 128;
        int i2 = i % 2;
        // Passing parent lets the inflater derive layout params, while false leaves attaching to
        // the step below.
        View root = inflater.inflate(R.layout.itausdkauth_dialog_success, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            int i3 = flowStateA + 89;
            flowStateB = i3 % 128;
            int i4 = i3 % 2;
            if (i4 == 0) {
                parent.addView(root);
                int i5 = 44 / 0;
            } else {
                parent.addView(root);
            }
        }
        return bind(root);
    }

    public static ItausdkauthDialogSuccessBinding bind(View rootView) {
        // id tracks the view being looked up. If a lookup returns null, the nested ifs fall
        // through with id still naming that view.
        int id = R.id.button_success_finish;
        Button buttonSuccessFinish = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonSuccessFinish != null) {
            id = R.id.guideline_view_left;
            Guideline guidelineViewLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineViewLeft != null) {
                int i = flowStateB + 5;
                flowStateA = i % 128;
                Guideline guidelineViewRight;
                if (i % 2 != 0) {
                    id = R.id.guideline_view_right;
                    guidelineViewRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    ((ItausdkauthDialogSuccessBinding) null).superHashCode();
                } else {
                    id = R.id.guideline_view_right;
                    guidelineViewRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
                }
                if (guidelineViewRight != null) {
                    id = R.id.header;
                    HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
                    if (header != null) {
                        id = R.id.icon_check;
                        ImageView iconCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconCheck != null) {
                            int i2 = flowStateA + 85;
                            flowStateB = i2 % 128;
                            TextView textSuccessSubtitle;
                            if (i2 % 2 != 0) {
                                id = R.id.text_success_subtitle;
                                textSuccessSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            } else {
                                id = R.id.text_success_subtitle;
                                textSuccessSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                int i5 = 13 / 0;
                            }
                            if (textSuccessSubtitle != null) {
                                int i3 = flowStateB + 7;
                                flowStateA = i3 % 128;
                                int i4 = i3 % 2;
                                id = R.id.text_success_title;
                                TextView textSuccessTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textSuccessTitle != null) {
                                    // The cast requires the layout's top view to be a
                                    // ConstraintLayout; any other type fails with
                                    // ClassCastException.
                                    return new ItausdkauthDialogSuccessBinding((ConstraintLayout) rootView, buttonSuccessFinish, guidelineViewLeft, guidelineViewRight, header, iconCheck, textSuccessSubtitle, textSuccessTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into a package:type/entry name, which is
        // appended to decode's result.
        String resourceName = rootView.getResources().getResourceName(id);
        // Process.myTid is shifted right by 22 bits, so any thread id below 4194304 yields a seed
        // of 0.
        throw new NullPointerException(decode(android.os.Process.myTid() >> 22,
                new char[]{}).intern().concat(resourceName));
    }

    // Decodes an obfuscated string while holding the shared decoder lock
    private static String decode(int seed, char[] encoded) {
        String s;
        // StringDecryptor keeps index and offset in shared static fields. The lock keeps two
        // threads from overwriting each other's loop state.
        synchronized (StringDecryptor.lock) {
            char[] decoded = StringDecryptor.unpack(stringKey, encoded, seed);
            // The first four chars of the unpacked array serve as a repeating key and are left
            // unchanged, so decoding starts at index 4.
            StringDecryptor.index = 4;
            while (StringDecryptor.index < decoded.length) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                // For index 6, offset is 2, and the char is XORed with decoded[2] and with 2 times
                // stringKey, truncated to 16 bits.
                decoded[StringDecryptor.index] = (char) (int) (decoded[StringDecryptor.index] ^ decoded[StringDecryptor.index % 4] ^ StringDecryptor.offset * stringKey);
                StringDecryptor.index++;
            }
            // Skips the four key chars, so the returned string is four chars shorter than the
            // unpacked array.
            s = new String(decoded, 4, decoded.length - 4);
        }
        return s;
    }

    /**
     * Returns Object's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
