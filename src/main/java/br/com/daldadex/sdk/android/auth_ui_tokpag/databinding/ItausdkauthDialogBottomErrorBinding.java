/*
 * Binds the children of one inflated layout (a button, two guidelines, a header and five text
 * views) to typed final fields, so callers reach them without repeated lookups. The inflate
 * overloads inflate the layout and hand the resulting view to bind, which looks up each child by
 * id and only then builds the binding through the private constructor. When a child is missing,
 * bind throws a NullPointerException whose message joins a prefix produced by decode with that
 * child's resource name. The static counters are stepped by the accessors and static methods and
 * are shared by every instance and thread.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TypefacedTextView;

import cipher.FeistelCipher;

public final class ItausdkauthDialogBottomErrorBinding implements ViewBinding {
    // Counters that drive the parity checks spread through this class.
    private static int flowState;
    /**
     * Every update takes a sum modulo 128, so both counters stay in 0..127, and only the low bit
     * of each sum picks a branch.
     */
    private static int flowToggle = 1;
    /**
     * decode clones this array on each call, so work done on the copy leaves the static array as
     * it was.
     */
    private static int[] keySchedule = {};
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnErrorDialog;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final HeaderView header;
    @NonNull
    public final TypefacedTextView tvDialogErrorSubtitleFour;
    @NonNull
    public final TypefacedTextView tvDialogErrorSubtitleOne;
    @NonNull
    public final TypefacedTextView tvDialogErrorSubtitleThree;
    @NonNull
    public final TypefacedTextView tvDialogErrorSubtitleTwo;
    @NonNull
    public final TypefacedTextView tvDialogErrorTitle;

    @Override
    @NonNull
    public View getRoot() {
        // Example: with flowState 0, step is 49, flowToggle becomes 49 and parity is 1.
        int step = flowState + 49;
        flowToggle = step % 128;
        int parity = step % 2;
        // getRoot delegates here, so both accessors hand out the same root view.
        ConstraintLayout root = getRootLayout();
        int nextStep = flowToggle + 83;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return root;
    }

    /**
     * Only bind calls this, and only after every lookup returned a view, which is what keeps the
     * NonNull fields non-null.
     */
    private ItausdkauthDialogBottomErrorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull HeaderView headerView, @NonNull TypefacedTextView typefacedTextView, @NonNull TypefacedTextView typefacedTextView2, @NonNull TypefacedTextView typefacedTextView3, @NonNull TypefacedTextView typefacedTextView4, @NonNull TypefacedTextView typefacedTextView5) {
        this.rootView = constraintLayout;
        this.btnErrorDialog = button;
        this.guidelineLeft = guideline;
        this.guidelineRight = guideline2;
        this.header = headerView;
        this.tvDialogErrorSubtitleFour = typefacedTextView;
        this.tvDialogErrorSubtitleOne = typefacedTextView2;
        this.tvDialogErrorSubtitleThree = typefacedTextView3;
        this.tvDialogErrorSubtitleTwo = typefacedTextView4;
        this.tvDialogErrorTitle = typefacedTextView5;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Example: with flowToggle 1, step is 124, flowState becomes 124, and the even branch
        // returns rootView.
        int step = flowToggle + 123;
        flowState = step % 128;
        ConstraintLayout root;
        if (step % 2 != 0) {
            root = this.rootView;
            ((ItausdkauthDialogBottomErrorBinding) null).superHashCode();
        } else {
            root = this.rootView;
        }
        return root;
    }

    @NonNull
    public static ItausdkauthDialogBottomErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Example: with flowToggle 1, step is 58, which is even, so the layout is inflated with no
        // parent and left unattached.
        int step = flowToggle + 57;
        flowState = step % 128;
        return step % 2 == 0 ? inflate(layoutInflater, null, false) : inflate(layoutInflater, null, true);
    }

    @NonNull
    public static ItausdkauthDialogBottomErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int step = flowState + 13;
        flowToggle = step % 128;
        View view;
        if (step % 2 == 0) {
            view = layoutInflater.inflate(R.layout.itausdkauth_dialog_bottom_error, viewGroup, true);
            if (z) {
                viewGroup.addView(view);
            }
        } else {
            // With attachToRoot false the inflater returns the layout root itself; a parent, if
            // given, only supplies layout parameters, and addView does the attaching when z is
            // true, which then needs a non-null viewGroup.
            view = layoutInflater.inflate(R.layout.itausdkauth_dialog_bottom_error, viewGroup, false);
            if (z) {
                viewGroup.addView(view);
            }
        }
        // bind either returns a complete binding or throws, so the caller never receives a partly
        // filled one.
        ItausdkauthDialogBottomErrorBinding binding = bind(view);
        int nextStep = flowState + 55;
        flowToggle = nextStep % 128;
        if (nextStep % 2 != 0) {
            return binding;
        }
        int quotient = 56 / 0;
        return binding;
    }

    @NonNull
    public static ItausdkauthDialogBottomErrorBinding bind(@NonNull View view) {
        // id is assigned before each lookup, so when a lookup fails it still holds that child's id
        // for the message built after the block.
        int id = R.id.btn_error_dialog;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        // Each break leaves this labeled block and skips the return, so every missing child
        // reaches the one throw that follows.
        missingView: {
            if (button == null) {
                break missingView;
            }
            int step = flowToggle + 29;
            flowState = step % 128;
            int parity = step % 2;
            id = R.id.guideline_left;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break missingView;
            }
            step = flowToggle + 21;
            flowState = step % 128;
            id = R.id.guideline_right;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (guideline2 == null) {
                break missingView;
            }
            id = R.id.header;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, id);
            if (headerView == null) {
                break missingView;
            }
            step = flowState + 39;
            flowToggle = step % 128;
            parity = step % 2;
            id = R.id.tv_dialog_error_subtitle_four;
            TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (typefacedTextView == null) {
                break missingView;
            }
            id = R.id.tv_dialog_error_subtitle_one;
            TypefacedTextView typefacedTextView2 = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (typefacedTextView2 == null) {
                break missingView;
            }
            step = flowState + 111;
            flowToggle = step % 128;
            parity = step % 2;
            id = R.id.tv_dialog_error_subtitle_three;
            TypefacedTextView typefacedTextView3 = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (typefacedTextView3 == null) {
                break missingView;
            }
            id = R.id.tv_dialog_error_subtitle_two;
            TypefacedTextView typefacedTextView4 = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (typefacedTextView4 == null) {
                break missingView;
            }
            id = R.id.tv_dialog_error_title;
            TypefacedTextView typefacedTextView5 = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (typefacedTextView5 == null) {
                break missingView;
            }
            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            ItausdkauthDialogBottomErrorBinding itausdkauthDialogBottomErrorBinding = new ItausdkauthDialogBottomErrorBinding((ConstraintLayout) view, button, guideline, guideline2, headerView, typefacedTextView, typefacedTextView2, typefacedTextView3, typefacedTextView4, typefacedTextView5);
            step = flowToggle + 89;
            flowState = step % 128;
            parity = step % 2;
            return itausdkauthDialogBottomErrorBinding;
        }
        // getResourceName turns the failing id into its package:type/entry name, which is appended
        // to the decoded prefix; an unknown id throws Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 31,
                new int[]{}).intern().concat(resourceName));
    }

    // Decodes an obfuscated message held as pairs of packed ints.
    private static String decode(int length, int[] data) {
        String result;
        // position, left and right are static fields of FeistelCipher shared by every caller, so
        // the lock keeps two threads from overwriting each other's state in the middle of a block.
        synchronized (FeistelCipher.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so the output holds twice as many chars as data has
            // ints.
            char[] out = new char[data.length << 1];
            int[] keys = (int[]) keySchedule.clone();
            FeistelCipher.position = 0;
            // Each pass consumes two ints (one 64-bit block) and reads data[position + 1], so data
            // needs an even length.
            while (FeistelCipher.position < data.length) {
                // Unpacks the high and low 16 bits of each int into four chars.
                block[0] = (char) (data[FeistelCipher.position] >> 16);
                block[1] = (char) data[FeistelCipher.position];
                block[2] = (char) (data[FeistelCipher.position + 1] >> 16);
                block[3] = (char) data[FeistelCipher.position + 1];
                // Rebuilds the two 32-bit halves of the block from those chars.
                FeistelCipher.left = (block[0] << 16) + block[1];
                FeistelCipher.right = (block[2] << 16) + block[3];
                FeistelCipher.applyKeys(keys);
                // Sixteen Feistel rounds: left is XORed with a round key, passed through mix and
                // folded into right, then the halves swap.
                for (int round = 0; round < 16; round++) {
                    FeistelCipher.right = FeistelCipher.mix(FeistelCipher.left ^= keys[round]) ^ FeistelCipher.right;
                    int swap = FeistelCipher.left;
                    FeistelCipher.left = FeistelCipher.right;
                    FeistelCipher.right = swap;
                }
                // Undoes the swap from the last round, then XORs the halves with keys 16 and 17.
                int swap = FeistelCipher.left;
                FeistelCipher.left = FeistelCipher.right;
                FeistelCipher.right = swap;
                FeistelCipher.right = swap ^ keys[16];
                FeistelCipher.left ^= keys[17];
                int leftHalf = FeistelCipher.left;
                int rightHalf = FeistelCipher.right;
                // Unsigned shifts split each half into a high char and a low char without sign
                // extension.
                block[0] = (char) (FeistelCipher.left >>> 16);
                block[1] = (char) FeistelCipher.left;
                block[2] = (char) (FeistelCipher.right >>> 16);
                block[3] = (char) FeistelCipher.right;
                FeistelCipher.applyKeys(keys);
                // The four chars of the block land at out[2*position] to out[2*position + 3],
                // matching the two ints they came from.
                out[FeistelCipher.position << 1] = block[0];
                out[(FeistelCipher.position << 1) + 1] = block[1];
                out[(FeistelCipher.position << 1) + 2] = block[2];
                out[(FeistelCipher.position << 1) + 3] = block[3];
                FeistelCipher.position += 2;
            }
            // Only the first length chars are kept, dropping whatever the last block pads beyond
            // the message.
            result = new String(out, 0, length);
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
