/*
 * Holds the views of the biometric payment authorization layout: a LinearLayout root with a
 * confirm button, a ConstraintLayout container, a HeaderView, an illustration image and title and
 * description texts. inflate creates the tree and passes it to bind. bind finds the six children
 * in a fixed order and either returns a binding or throws NullPointerException naming the first
 * missing child. The creatorState counters are static, shared by every instance and updated modulo
 * 128 without locking.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView;

import crypto.DecodeState2;

public final class ItausdkauthFragmentAuthorizeBiometricPaymentBinding implements ViewBinding {

    // Counters that drive the inserted branch selection
    private static int creatorStateA;
    /**
     * Source chars for decode. Each call reads a slice starting at its offset, so the array must
     * hold at least offset plus length chars.
     */
    private static char[] keyChars = {};
    private static int creatorStateB = 1;
    /**
     * XOR key for decode, multiplied by each char's position within the slice.
     */
    private static long keyLong = -2810985556484054473L;

    /**
     * Assigned once from the root that bind casts to LinearLayout, so the layout's top view must
     * be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button btMessageConfirm;

    public final ConstraintLayout container;

    public final HeaderView header;

    public final AppCompatImageView ivIllustration;

    public final TextView tvErrorDescription;

    public final TextView tvErrorTitle;

    private ItausdkauthFragmentAuthorizeBiometricPaymentBinding(LinearLayout rootView, Button btMessageConfirm, ConstraintLayout container, HeaderView header, AppCompatImageView ivIllustration, TextView tvErrorDescription, TextView tvErrorTitle) {
        this.rootView = rootView;
        this.btMessageConfirm = btMessageConfirm;
        this.container = container;
        this.header = header;
        this.ivIllustration = ivIllustration;
        this.tvErrorDescription = tvErrorDescription;
        this.tvErrorTitle = tvErrorTitle;
    }

    @Override
    public View getRoot() {
        // The counters advance here, but both paths take the same root from getRootView.
        int i = creatorStateB + 3;
        creatorStateA = i % 128;
        LinearLayout root;
        if (i % 2 != 0) {
            root = getRootView();
            int length = ((Object[]) null).length;
        } else {
            root = getRootView();
        }
        int i1 = creatorStateB + 79;
        creatorStateA = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
            return root;
        }
        return root;
    }

    public LinearLayout getRootView() {
        // Advances creatorStateB from creatorStateA. The local copy of the root field is what
        // every path returns.
        int i = creatorStateA + 31;
        creatorStateB = i % 128;
        LinearLayout rootView;
        if (i % 2 == 0) {
            rootView = this.rootView;
            ((ItausdkauthFragmentAuthorizeBiometricPaymentBinding) null).superHashCode();
        } else {
            rootView = this.rootView;
        }
        int i3 = creatorStateB + 101;
        creatorStateA = i3 % 128;
        int i4 = i3 % 2;
        return rootView;
    }

    public static ItausdkauthFragmentAuthorizeBiometricPaymentBinding inflate(LayoutInflater inflater) {
        int i = creatorStateA + 93;
        creatorStateB = i % 128;
        int i2 = i % 2;
        // Uses no parent and no attachment, so the root gets no container layout params.
        ItausdkauthFragmentAuthorizeBiometricPaymentBinding inflate = inflate(inflater, null, false);
        int i3 = creatorStateA + 113;
        creatorStateB = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return inflate;
        }
        int length = ((Object[]) null).length;
        return inflate;
    }

    public static ItausdkauthFragmentAuthorizeBiometricPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params for it, and false leaves attaching
        // to the explicit addView below.
        View root = inflater.inflate(R.layout.itausdkauth_fragment_authorize_biometric_payment, parent, false);
        if (attachToParent) {
            int i = creatorStateA + 7;
            creatorStateB = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
            if (i1 != 1) {
                ((ItausdkauthFragmentAuthorizeBiometricPaymentBinding) null).superHashCode();
            }
            int i2 = creatorStateB + 5;
            creatorStateA = i2 % 128;
            int i3 = i2 % 2;
        }
        return bind(root);
    }

    public static ItausdkauthFragmentAuthorizeBiometricPaymentBinding bind(View rootView) {
        // id is updated before each lookup so that, after a null result, the fall-through to the
        // throw still knows which view is missing.
        int id = R.id.btMessageConfirm;
        Button btMessageConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btMessageConfirm != null) {
            int i = creatorStateB + 23;
            creatorStateA = i % 128;
            ConstraintLayout container;
            if (i % 2 != 0) {
                id = R.id.container;
                container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                int i1 = 57 / 0;
            } else {
                id = R.id.container;
                container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            }
            if (container != null) {
                id = R.id.header;
                HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    id = R.id.ivIllustration;
                    AppCompatImageView ivIllustration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivIllustration != null) {
                        id = R.id.tvErrorDescription;
                        TextView tvErrorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvErrorDescription != null) {
                            id = R.id.tvErrorTitle;
                            TextView tvErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvErrorTitle != null) {
                                // All six lookups succeeded at this point, so every public field
                                // of the binding is non-null.
                                ItausdkauthFragmentAuthorizeBiometricPaymentBinding binding = new ItausdkauthFragmentAuthorizeBiometricPaymentBinding((LinearLayout) rootView, btMessageConfirm, container, header, ivIllustration, tvErrorDescription, tvErrorTitle);
                                int i2 = creatorStateA + 85;
                                creatorStateB = i2 % 128;
                                if (!(i2 % 2 == 0)) {
                                    return binding;
                                }
                                ((ItausdkauthFragmentAuthorizeBiometricPaymentBinding) null).superHashCode();
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the missing view's package:type/entry name, which is appended
        // after decode's result.
        String resourceName = rootView.getResources().getResourceName(id);
        // Color.green(0) is 0. The two ViewConfiguration values are shifted right by 16, so any
        // value below 65536 becomes 0. That gives length 31, offset 0 and mask 64444.
        throw new NullPointerException(decode(31 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.green(0),
                (char) (64444 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern().concat(resourceName));
    }

    // Decodes an obfuscated string from keyChars while holding the shared decoder lock
    private static String decode(int length, int offset, char mask) {
        String s;
        // DecodeState2 holds the loop index in a shared static field, so the lock keeps concurrent
        // decodes from disturbing each other's position.
        synchronized (DecodeState2.lock) {
            char[] decoded = new char[length];
            DecodeState2.index = 0;
            while (DecodeState2.index < length) {
                // The char at position i is keyChars[offset + i] XORed with i times keyLong and
                // with mask, truncated to 16 bits. At i = 0 the product is 0, so only mask changes
                // the char.
                decoded[DecodeState2.index] = (char) (int) (keyChars[DecodeState2.index + offset] ^ DecodeState2.index * keyLong ^ mask);
                DecodeState2.index++;
            }
            s = new String(decoded);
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
