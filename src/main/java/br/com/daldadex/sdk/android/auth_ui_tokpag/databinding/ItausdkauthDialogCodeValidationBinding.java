/*
 * Binds a layout holding a fragment container and a progress view to typed final fields. inflate
 * inflates the layout without attaching it, adds it to the given parent when asked, and passes the
 * view to bind, which looks up both children by id and then builds the binding. A missing child
 * ends in a NullPointerException whose message joins a prefix produced by decode with that child's
 * resource name. Static counters shared by all instances and threads are stepped modulo 128 on
 * these calls.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ProgressView;

import cipher.XorCipher;

public final class ItausdkauthDialogCodeValidationBinding implements ViewBinding {
    /**
     * decode multiplies this 64-bit key by each char's offset, and only the low 16 bits of each
     * product reach the char.
     */
    private static long cipherKey = -7914057609975312994L;
    // Counters that drive the parity checks spread through this class.
    private static int flowToggle = 1;
    private static int flowState;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ProgressView progressView;

    @Override
    @NonNull
    public View getRoot() {
        // Example: with flowToggle 1, step is 18, flowState becomes 18, and the even branch
        // returns the root.
        int step = flowToggle + 17;
        flowState = step % 128;
        ConstraintLayout root;
        if (step % 2 != 0) {
            root = getRootLayout();
            int quotient = 90 / 0;
        } else {
            root = getRootLayout();
        }
        int nextStep = flowState + 75;
        flowToggle = nextStep % 128;
        int parity = nextStep % 2;
        return root;
    }

    private ItausdkauthDialogCodeValidationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ProgressView progressView) {
        this.rootView = constraintLayout;
        this.fragmentContainer = frameLayout;
        this.progressView = progressView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Example: with flowToggle 1, step is 44, which is even, so the first branch is skipped.
        int step = flowToggle + 43;
        flowState = step % 128;
        ConstraintLayout root;
        if (step % 2 != 0) {
            root = this.rootView;
            int length = ((Object[]) null).length;
        } else {
            root = this.rootView;
        }
        int nextStep = flowToggle + 57;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
            return root;
        }
        return root;
    }

    @NonNull
    public static ItausdkauthDialogCodeValidationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Both branches inflate with no parent and leave the view unattached.
        int step = flowState + 117;
        flowToggle = step % 128;
        ItausdkauthDialogCodeValidationBinding binding;
        if (step % 2 != 0) {
            binding = inflate(layoutInflater, null, false);
        } else {
            binding = inflate(layoutInflater, null, false);
        }
        return binding;
    }

    @NonNull
    public static ItausdkauthDialogCodeValidationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int step = flowState + 81;
        flowToggle = step % 128;
        int parity = step % 2;
        // With attachToRoot false the inflater returns the layout root; addView attaches it only
        // when z is true, which then needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.itausdkauth_dialog_code_validation, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
            int nextStep = flowState + 45;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return bind(view);
    }

    @NonNull
    public static ItausdkauthDialogCodeValidationBinding bind(@NonNull View view) {
        int step = flowState + 123;
        flowToggle = step % 128;
        int parity = step % 2;
        // id tracks the child being looked up, so the message after the block names the one that
        // was missing.
        int id = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        missingView: {
            if (frameLayout == null) {
                break missingView;
            }
            step = flowToggle + 35;
            flowState = step % 128;
            ProgressView progressView;
            if (step % 2 != 0) {
                id = R.id.progress_view;
                progressView = (ProgressView) ViewBindings.findChildViewById(view, id);
                int quotient = 12 / 0;
                if (progressView == null) {
                    break missingView;
                }
            } else {
                id = R.id.progress_view;
                progressView = (ProgressView) ViewBindings.findChildViewById(view, id);
                if (progressView == null) {
                    break missingView;
                }
            }
            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            ItausdkauthDialogCodeValidationBinding itausdkauthDialogCodeValidationBinding = new ItausdkauthDialogCodeValidationBinding((ConstraintLayout) view, frameLayout, progressView);
            step = flowToggle + 125;
            flowState = step % 128;
            if (step % 2 != 0) {
                ((ItausdkauthDialogCodeValidationBinding) null).superHashCode();
                return itausdkauthDialogCodeValidationBinding;
            }
            return itausdkauthDialogCodeValidationBinding;
        }
        // The resource name of the failing id is appended to the decoded prefix to form the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(decode(-1 - TextUtils.lastIndexOf("", '0'),
                new char[]{}).intern().concat(resourceName));
    }

    // Decodes an obfuscated message; the first four chars seed the XOR of the rest.
    private static String decode(int length, char[] data) {
        String result;
        // index and offset are static fields of XorCipher, so the lock keeps concurrent calls from
        // clobbering each other's loop state.
        synchronized (XorCipher.lock) {
            // prepare builds the working array from the key, the data and the length, and the loop
            // then uses its first four chars as seeds.
            char[] chars = XorCipher.prepare(cipherKey, data, length);
            XorCipher.index = 4;
            while (XorCipher.index < chars.length) {
                XorCipher.offset = XorCipher.index - 4;
                // Example: at index 4 the offset is 0, so the product is 0 and the char is XORed
                // with char 0 alone; at index 5 it is XORed with char 1 and the low 16 bits of
                // cipherKey.
                chars[XorCipher.index] = (char) (int) (chars[XorCipher.index] ^ chars[XorCipher.index % 4] ^ XorCipher.offset * cipherKey);
                XorCipher.index++;
            }
            // The four seed chars are dropped and the rest form the result.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    /**
     * Returns the identity hash from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
