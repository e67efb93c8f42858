/*
 * Binds the loading_dialog layout: a ConstraintLayout root holding a FrameLayout with id
 * fragment_container. inflate inflates the layout without attaching it, adds it to the parent when
 * asked, then calls bind, which finds the container by id and builds the instance, or throws a
 * NullPointerException naming the missing resource after a decoded prefix. The methods step the
 * shared static counters branchState and branchCounter, kept in 0..127 by the modulo, and branch
 * on their parity; decryptString holds CipherState.lock while it works on shared static fields.
 */
package br.com.daldadex.sdk.auth_bio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;

import cipher.CipherState;

public final class LoadingDialogBinding implements ViewBinding {
    /**
     * These three fields are XORed into every decoded char; nothing here writes them, so they keep
     * their values across calls.
     */
    private static char cipherChar;
    private static int cipherInt = -186922364;
    private static long cipherLong;
    // Counters that drive the opaque branch predicates below.
    private static int branchState;
    private static int branchCounter = 1;

    /**
     * bind casts the view it receives to ConstraintLayout for this field, so the layout's root
     * must be one.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout fragmentContainer;

    @Override
    public View getRoot() {
        int i = branchCounter + 91;
        branchState = i % 128;
        int parity = i % 2;
        ConstraintLayout root = getRootLayout();
        // getRootLayout writes only branchCounter, so this step still sees the branchState set at
        // the top of getRoot.
        int next = branchState + 113;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int zero = 15 / 0;
            return root;
        }
        return root;
    }

    private LoadingDialogBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.fragmentContainer = frameLayout;
    }

    public ConstraintLayout getRootLayout() {
        // Both steps read the same branchState, so the second branchCounter write replaces the
        // first: with branchState 92, 141 % 128 = 13 is overwritten by 125.
        int i = branchState + 49;
        branchCounter = i % 128;
        int parity = i % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int next = branchState + 33;
        branchCounter = next % 128;
        int nextParity = next % 2;
        return constraintLayout;
    }

    public static LoadingDialogBinding inflate(LayoutInflater layoutInflater) {
        int i = branchCounter + 25;
        branchState = i % 128;
        boolean z = i % 2 != 0;
        // With branchCounter 1, i is 26 and even, so the three-argument overload gets attach false
        // and a null parent.
        LoadingDialogBinding binding = z ? inflate(layoutInflater, (ViewGroup) null, true) : inflate(layoutInflater, (ViewGroup) null, false);
        int next = branchCounter + 101;
        branchState = next % 128;
        if ((next % 2 != 0 ? '\n' : '^') != '\n') {
            return binding;
        }
        int length = ((Object[]) null).length;
        return binding;
    }

    public static LoadingDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = branchCounter + 61;
        branchState = i % 128;
        int parity = i % 2;
        // attachToRoot is false; attaching happens through addView below, which needs a non-null
        // parent when z is true.
        View inflate = layoutInflater.inflate(R.layout.loading_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a layout missing its container is already attached when
        // bind throws.
        LoadingDialogBinding binding = bind(inflate);
        int next = branchCounter + 83;
        branchState = next % 128;
        if ((next % 2 != 0 ? 81 : 51) != 81) {
            return binding;
        }
        int length = ((Object[]) null).length;
        return binding;
    }

    public static LoadingDialogBinding bind(View view) {
        int i = branchCounter + 1;
        branchState = i % 128;
        // Set before each lookup so the error path below can report which id was missing.
        int id;
        missing:
        {
            FrameLayout frameLayout;
            if ((i % 2 != 0 ? 64 : 14) != 14) {
                id = R.id.fragment_container;
                frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                int length = ((Object[]) null).length;
                if (frameLayout == null) {
                    break missing;
                }
            } else {
                id = R.id.fragment_container;
                frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout == null) {
                    break missing;
                }
            }
            // The view passed in becomes the root, so it must be a ConstraintLayout.
            LoadingDialogBinding loadingDialogBinding = new LoadingDialogBinding((ConstraintLayout) view, frameLayout);
            int next = branchCounter + 27;
            branchState = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return loadingDialogBinding;
            }
            ((LoadingDialogBinding) null).superHashCode();
            return loadingDialogBinding;
        }
        String resourceName = view.getResources().getResourceName(id);
        // The seed and offset are computed from ViewConfiguration values, so they depend on the
        // device's configuration.
        throw new NullPointerException(decryptString((char) (16081 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                new char[]{}, new char[]{},
                new char[]{}, 2049630240 - (ViewConfiguration.getTouchSlop() >> 8)).intern().concat(resourceName));
    }

    // Decodes an encrypted string with a keystream derived from the seed, state and carry arrays.
    private static String decryptString(char seed, char[] state, char[] carry, char[] data, int offset) {
        String str;
        synchronized (CipherState.lock) {
            // state and carry are cloned so the caller's arrays stay unchanged; both must hold at
            // least four entries, since indices run up to 3.
            char[] stateCopy = (char[]) state.clone();
            char[] carryCopy = (char[]) carry.clone();
            // The seed goes into the first state word and offset into the third carry word, so
            // changing either changes the whole keystream.
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            carryCopy[2] += (char) offset;
            int length = data.length;
            char[] out = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int third = (CipherState.index + 2) % 4;
                int fourth = (CipherState.index + 3) % 4;
                // value is state[index mod 4] times 32718 plus carry[(index + 2) mod 4], reduced
                // mod 65535; for state 2 and carry 1 that is 65437, already below 65535.
                CipherState.value = (char) ((stateCopy[CipherState.index % 4] * 32718 + carryCopy[third]) % 65535);
                // The carry uses the state word at (index + 3) mod 4 before the next line replaces
                // it, so these two lines must stay in this order.
                carryCopy[fourth] = (char) ((stateCopy[fourth] * 32718 + carryCopy[third]) / 65535);
                stateCopy[fourth] = CipherState.value;
                int pos = CipherState.index;
                char encrypted = data[CipherState.index];
                // The keystream word just stored is XORed with the data char and the three static
                // fields, then cut to a char.
                out[pos] = (char) (int) (stateCopy[fourth] ^ encrypted ^ cipherLong ^ cipherInt ^ cipherChar);
                CipherState.index++;
            }
            str = new String(out);
        }
        return str;
    }

    /**
     * Returns Object's identity-based hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
