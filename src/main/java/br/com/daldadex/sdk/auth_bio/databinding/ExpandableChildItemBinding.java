/*
 * Connects the single answerTv text view of the expandable_child_item layout to a binding. The
 * inflate methods build the layout, optionally add it to a parent, and pass the root to bind. bind
 * fails with a NullPointerException that names the missing view. Static counters shared by all
 * instances are advanced on each call. decryptString runs a 16-round Feistel network over pairs of
 * ints under CipherState2.lock.
 */
package br.com.daldadex.sdk.auth_bio.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;

import crypto.CipherState2;

public final class ExpandableChildItemBinding implements ViewBinding {
    // Branch counters; their parity selects the paths taken in the methods below.
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Cloned on every decryptString call, so mixKeys works on a private copy and this array itself
     * is not changed.
     */
    private static int[] cipherKeys = {};
    private final LinearLayout rootView;
    public final TextView answerTv;

    private ExpandableChildItemBinding(LinearLayout rootView, TextView answerTv) {
        this.rootView = rootView;
        this.answerTv = answerTv;
    }

    /**
     * Both branches do the same single child lookup; only the path after it differs.
     */
    public static ExpandableChildItemBinding bind(View view) {
        flowCounter = (flowState + 45) % 128;
        int id;
        TextView answerTv;
        if (flowCounter % 2 == 0) {
            id = R.id.answerTv;
            answerTv = (TextView) ViewBindings.findChildViewById(view, id);
            int length = ((Object[]) null).length;
        } else {
            id = R.id.answerTv;
            answerTv = (TextView) ViewBindings.findChildViewById(view, id);
        }
        if (answerTv != null) {
            // The cast throws ClassCastException if the root is not a LinearLayout.
            ExpandableChildItemBinding binding = new ExpandableChildItemBinding((LinearLayout) view, answerTv);
            flowState = (flowCounter + 87) % 128;
            return binding;
        }
        // Builds the message from a decoded prefix plus the full resource name of the missing id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(
                decryptString(30 - TextUtils.lastIndexOf("", '0', 0), new int[0]).intern().concat(resourceName));
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the root to a hierarchy.
     */
    public static ExpandableChildItemBinding inflate(LayoutInflater layoutInflater) {
        flowCounter = (flowState + 53) % 128;
        ExpandableChildItemBinding binding = inflate(layoutInflater, null, false);
        flowState = (flowCounter + 111) % 128;
        return binding;
    }

    public static ExpandableChildItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here lets a non-null viewGroup supply layout params; attaching is done by
        // addView below. viewGroup must not be null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.expandable_child_item, viewGroup, false);
        if (attachToParent) {
            flowCounter = (flowState + 35) % 128;
            viewGroup.addView(view);
        }
        ExpandableChildItemBinding binding = bind(view);
        flowCounter = (flowState + 121) % 128;
        if (flowCounter % 2 != 0) {
            return binding;
        }
        ((ExpandableChildItemBinding) null).baseHashCode();
        return binding;
    }

    /**
     * Each pair of ints forms one 64-bit block, so the input length must be even; the loop steps
     * by 2 and reads index+1. Each block yields four chars, one per 16-bit half, so the output
     * holds twice as many chars as there are ints. The length argument keeps only that many
     * leading chars and must not exceed the output size.
     */
    private static String decryptString(int length, int[] input) {
        String str;
        synchronized (CipherState2.lock) {
            char[] block = new char[4];
            char[] output = new char[(input.length * 2)];
            int[] keys = (int[]) cipherKeys.clone();
            CipherState2.index = 0;
            while (CipherState2.index < input.length) {
                block[0] = (char) (input[CipherState2.index] >> 16);
                block[1] = (char) input[CipherState2.index];
                block[2] = (char) (input[CipherState2.index + 1] >> 16);
                block[3] = (char) input[CipherState2.index + 1];
                // Rebuilds each int from its two halves. Chars are unsigned, so, for example,
                // halves 0x0001 and 0xFFFF give back 0x0001FFFF exactly.
                CipherState2.left = (block[0] << 16) + block[1];
                CipherState2.right = (block[2] << 16) + block[3];
                // mixKeys is applied to the key copy before and after each block.
                CipherState2.mixKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with that round's key, feeds it to
                    // roundFunction, XORs the result into the right half, then swaps the halves.
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left ^= keys[round]) ^ CipherState2.right;
                    int swap = CipherState2.left;
                    CipherState2.left = CipherState2.right;
                    CipherState2.right = swap;
                }
                // This swap cancels the swap at the end of round 16, and then keys 16 and 17 are
                // XORed into the two halves.
                int swap = CipherState2.left;
                CipherState2.left = CipherState2.right;
                CipherState2.right = swap;
                CipherState2.right = CipherState2.right ^ keys[16];
                CipherState2.left = CipherState2.left ^ keys[17];
                // The unsigned shift splits each half back into a high and a low char.
                block[0] = (char) (CipherState2.left >>> 16);
                block[1] = (char) CipherState2.left;
                block[2] = (char) (CipherState2.right >>> 16);
                block[3] = (char) CipherState2.right;
                CipherState2.mixKeys(keys);
                output[CipherState2.index << 1] = block[0];
                output[(CipherState2.index << 1) + 1] = block[1];
                output[(CipherState2.index << 1) + 2] = block[2];
                output[(CipherState2.index << 1) + 3] = block[3];
                CipherState2.index += 2;
            }
            str = new String(output, 0, length);
        }
        return str;
    }

    /**
     * Typed accessor for the root, for callers that need LinearLayout methods without a cast.
     */
    public LinearLayout getRootLayout() {
        flowState = (flowCounter + 65) % 128;
        LinearLayout rootLayout = this.rootView;
        flowCounter = (flowState + 87) % 128;
        return rootLayout;
    }

    @Override
    public View getRoot() {
        flowCounter = (flowState + 111) % 128;
        if (flowCounter % 2 != 0) {
            return getRootLayout();
        }
        LinearLayout rootLayout = getRootLayout();
        ((ExpandableChildItemBinding) null).baseHashCode();
        return rootLayout;
    }

    /**
     * Returns Object's identity hash for this binding.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
