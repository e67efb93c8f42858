/*
 * Holds the views of the dialog container layout: a ConstraintLayout root with a FrameLayout for
 * fragments and a ProgressView. Both inflate overloads end in bind. bind looks up both children
 * under the root and returns a binding, or throws NullPointerException naming the first child it
 * could not find. The static counters are shared by every instance and rewritten on most calls
 * without locking.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ProgressView;

import crypto.CipherState3;

public final class ItausdkauthDialogContainerBinding implements ViewBinding {

    // XOR key used by decode
    private static long stringKey = 80775919011728229L;

    // Counters that drive the inserted branch selection
    private static int flowStateA;
    /**
     * flowStateB starts at 1 and flowStateA at 0. Each update stores a sum modulo 128, so for
     * non-negative sums both stay in 0 to 127.
     */
    private static int flowStateB = 1;

    /**
     * Set only through bind, which casts the inflated root, so a layout whose top view is not a
     * ConstraintLayout fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout fragmentContainer;

    public final ProgressView progressView;

    private ItausdkauthDialogContainerBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, ProgressView progressView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.progressView = progressView;
    }

    @Override
    public View getRoot() {
        int i = flowStateA + 81;
        flowStateB = i % 128;
        ConstraintLayout root;
        if (i % 2 != 0) {
            root = getRootView();
        } else {
            root = getRootView();
            int i1 = 69 / 0;
        }
        return root;
    }

    public ConstraintLayout getRootView() {
        int i = flowStateA + 73;
        flowStateB = i % 128;
        if (i % 2 == 0) {
            return rootView;
        }
        int length = ((Object[]) null).length;
        return rootView;
    }

    public static ItausdkauthDialogContainerBinding inflate(LayoutInflater inflater) {
        int i2 = flowStateB + 101;
        flowStateA = i2 % 128;
        int i3 = i2 % 2;
        // Delegates with no parent and no attachment, so the returned root gets no layout params
        // from a container.
        ItausdkauthDialogContainerBinding inflate = inflate(inflater, null, false);
        int i4 = flowStateA + 3;
        flowStateB = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    public static ItausdkauthDialogContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false defers
        // attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.itausdkauth_dialog_container, parent, false);
        if (attachToParent) {
            int i = flowStateB + 61;
            flowStateA = i % 128;
            int i1 = i % 2;
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        ItausdkauthDialogContainerBinding binding = bind(root);
        int i2 = flowStateB + 113;
        flowStateA = i2 % 128;
        if (i2 % 2 == 0) {
            return binding;
        }
        int length = ((Object[]) null).length;
        return binding;
    }

    public static ItausdkauthDialogContainerBinding bind(View rootView) {
        int id;
        int i = flowStateA + 85;
        flowStateB = i % 128;
        int i2 = i % 2;
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the id of the missing view for the message below.
        id = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            int i3 = flowStateA + 69;
            flowStateB = i3 % 128;
            int i4 = i3 % 2;
            id = R.id.progress_view;
            ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(rootView, id);
            if (progressView != null) {
                return new ItausdkauthDialogContainerBinding((ConstraintLayout) rootView, fragmentContainer, progressView);
            }
        }
        // getResourceName turns the failing id into its package:type/entry name, which is appended
        // to decode's result.
        String resourceName = rootView.getResources().getResourceName(id);
        // lastIndexOf on an empty string finds nothing and returns -1, so the seed passed to
        // decode is 55313.
        throw new NullPointerException(decode(TextUtils.lastIndexOf("", '0', 0) + 55314,
                new char[]{}).intern().concat(resourceName));
    }

    // Decodes an obfuscated string while holding the shared decoder lock
    private static String decode(int seed, char[] encoded) {
        String s;
        // The loop's index and key live in static fields of CipherState3, so holding its lock
        // stops concurrent decoders from overwriting them mid-loop.
        synchronized (CipherState3.lock) {
            CipherState3.key = seed;
            char[] decoded = new char[encoded.length];
            CipherState3.index = 0;
            while (CipherState3.index < encoded.length) {
                // Each output char is the input char XORed with index times the seed and with
                // stringKey, then truncated to 16 bits. At index 0 the product is 0, so only
                // stringKey's low 16 bits change the char.
                decoded[CipherState3.index] = (char) (int) (encoded[CipherState3.index] ^ CipherState3.index * CipherState3.key ^ stringKey);
                CipherState3.index++;
            }
            s = new String(decoded);
        }
        return s;
    }
}
