/*
 * Binds the expandable_parent_item layout to typed fields: a LinearLayout root holding an IdsIcon,
 * a ConstraintLayout and an IdsText. Each inflate overload inflates the layout without attaching
 * it, adds it to the parent when asked, and passes the view to bind. bind looks up each child by
 * id and builds the instance through the private constructor, or throws a NullPointerException
 * whose message is a decoded prefix joined to the missing view's resource name. The methods step
 * the shared static counters branchCounter and branchState, each kept in 0..127 by the modulo, and
 * choose branches by parity; decryptString holds a shared lock while it uses static cipher state.
 */
package br.com.daldadex.sdk.auth_bio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

import cipher.CipherState2;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once
 * built.
 */
public final class ExpandableParentItemBinding implements ViewBinding {
    // Counters that drive the opaque branch predicates below.
    private static int branchCounter = 1;
    private static int branchState;
    /**
     * Cloned at the start of each decode, so permuteKey works on a per-call copy rather than this
     * shared array.
     */
    private static int[] keySchedule = new int[]{};

    /**
     * bind casts the inflated view itself to LinearLayout for this field, so the layout's root
     * must be a LinearLayout or bind throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final IdsIcon arrowTv;

    public final ConstraintLayout parentCl;

    public final IdsText questionTv;

    @Override
    public View getRoot() {
        // With branchCounter 1, i is 100 and even, so the else branch runs; both branches fetch
        // the root through getRootLayout, which steps the counters again.
        int i = branchCounter + 99;
        branchState = i % 128;
        LinearLayout linearLayout;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            linearLayout = getRootLayout();
            int length = ((Object[]) null).length;
        } else {
            linearLayout = getRootLayout();
        }
        // Reads the branchCounter that getRootLayout just wrote, so the branch taken here depends
        // on that call.
        int next = branchCounter + 111;
        branchState = next % 128;
        if ((next % 2 != 0 ? 78 : 52) != 78) {
            return linearLayout;
        }
        ((ExpandableParentItemBinding) null).superHashCode();
        return linearLayout;
    }

    private ExpandableParentItemBinding(LinearLayout linearLayout, IdsIcon idsIcon, ConstraintLayout constraintLayout, IdsText idsText) {
        this.rootView = linearLayout;
        this.arrowTv = idsIcon;
        this.parentCl = constraintLayout;
        this.questionTv = idsText;
    }

    public LinearLayout getRootLayout() {
        // Reads branchState and writes branchCounter, the reverse of getRoot, so each method feeds
        // the other's next step.
        int i = branchState + 91;
        branchCounter = i % 128;
        int parity = i % 2;
        LinearLayout linearLayout = this.rootView;
        int next = branchCounter + 55;
        branchState = next % 128;
        // With branchState 100, branchCounter becomes 191 % 128 = 63, next is 118 and even, so the
        // root returns here.
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return linearLayout;
        }
        int zero = 93 / 0;
        return linearLayout;
    }

    public static ExpandableParentItemBinding inflate(LayoutInflater layoutInflater) {
        int i = branchState + 97;
        branchCounter = i % 128;
        boolean z = i % 2 != 0;
        // With branchState 0, i is 97 and odd, so the three-argument overload gets attach false;
        // either way the parent passed is null.
        ExpandableParentItemBinding binding = z ? inflate(layoutInflater, (ViewGroup) null, false) : inflate(layoutInflater, (ViewGroup) null, true);
        int next = branchState + 87;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 29 : 65) != 29) {
            return binding;
        }
        int length = ((Object[]) null).length;
        return binding;
    }

    public static ExpandableParentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only supplies layout params; attaching is done by
        // addView below, which needs a non-null parent whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.expandable_parent_item, viewGroup, false);
        if (z) {
            int i = branchCounter + 3;
            branchState = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                viewGroup.addView(inflate);
                ((ExpandableParentItemBinding) null).superHashCode();
            } else {
                viewGroup.addView(inflate);
            }
        }
        // bind runs after any addView, so a layout missing a child is already attached when bind
        // throws.
        ExpandableParentItemBinding binding = bind(inflate);
        int next = branchCounter + 71;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            return binding;
        }
        return binding;
    }

    public static ExpandableParentItemBinding bind(View view) {
        int i = branchCounter + 1;
        branchState = i % 128;
        int parity = i % 2;
        // id always holds the id being looked up, so after a break it names the child that was not
        // found.
        int id = R.id.arrowTv;
        // findChildViewById searches the view's descendants for the id and yields null when none
        // matches.
        IdsIcon idsIcon = (IdsIcon) ViewBindings.findChildViewById(view, id);
        // Any failed null check breaks out of this block, or falls out of it, onto the error path
        // below.
        missing:
        {
            if (idsIcon != null) {
                int next = branchCounter + 79;
                branchState = next % 128;
                ConstraintLayout constraintLayout;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    id = R.id.parentCl;
                    constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout == null) {
                        break missing;
                    }
                } else {
                    id = R.id.parentCl;
                    constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    int zero = 90 / 0;
                    if (constraintLayout == null) {
                        break missing;
                    }
                }
                id = R.id.questionTv;
                IdsText idsText = (IdsText) ViewBindings.findChildViewById(view, id);
                if (idsText != null) {
                    // The view passed in becomes the root; the three children were all found
                    // beneath it.
                    ExpandableParentItemBinding expandableParentItemBinding = new ExpandableParentItemBinding((LinearLayout) view, idsIcon, constraintLayout, idsText);
                    int last = branchCounter + 33;
                    branchState = last % 128;
                    if ((last % 2 != 0 ? 0 : 1) != 0) {
                        return expandableParentItemBinding;
                    }
                    int zero = 91 / 0;
                    return expandableParentItemBinding;
                }
            }
        }
        // getResourceName turns the missing id into its full resource name, appended to the
        // decoded prefix.
        String resourceName = view.getResources().getResourceName(id);
        // The first argument is how many decoded chars are kept from the output.
        throw new NullPointerException(decryptString(ExpandableListView.getPackedPositionGroup(0L) + 31, new int[]{}).intern().concat(resourceName));
    }

    // Decodes an encrypted string with a 16-round Feistel cipher keyed by keySchedule.
    private static String decryptString(int length, int[] data) {
        String str;
        // index, left and right are shared static fields, so the lock keeps concurrent decodes
        // from overwriting each other's state.
        synchronized (CipherState2.lock) {
            char[] block = new char[4];
            // Each input int yields two chars, so length must not exceed twice data.length or the
            // String constructor throws.
            char[] out = new char[(data.length << 1)];
            int[] key = (int[]) keySchedule.clone();
            CipherState2.index = 0;
            // data is read in pairs, index then index + 1, so an odd length reads past its end.
            while (CipherState2.index < data.length) {
                block[0] = (char) (data[CipherState2.index] >> 16);
                int next = CipherState2.index + 1;
                block[1] = (char) data[CipherState2.index];
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                // Splitting each int into high and low chars and rejoining them leaves left equal
                // to the first int of the pair and right to the second.
                CipherState2.left = (block[0] << '\u0010') + block[1];
                CipherState2.right = ((block[2] << 16) + block[3]);
                CipherState2.permuteKey(key);
                for (int round = 0; round < 16; round++) {
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left ^= key[round]) ^ CipherState2.right;
                    int swap = CipherState2.left;
                    CipherState2.left = CipherState2.right;
                    CipherState2.right = swap;
                }
                // Undoes the last round's swap, then XORs in subkeys 16 and 17, so key must hold
                // at least 18 entries.
                int swap = CipherState2.left;
                CipherState2.left = CipherState2.right;
                CipherState2.right = swap;
                CipherState2.right ^= key[16];
                CipherState2.left ^= key[17];
                block[0] = (char) (CipherState2.left >>> 16);
                block[1] = (char) CipherState2.left;
                block[2] = (char) (CipherState2.right >>> 16);
                block[3] = (char) CipherState2.right;
                CipherState2.permuteKey(key);
                // Output position is twice the int index because every int gives two chars.
                int pos = CipherState2.index << 1;
                out[pos] = block[0];
                out[pos + 1] = block[1];
                out[pos + 2] = block[2];
                out[pos + 3] = block[3];
                CipherState2.index += 2;
            }
            // Chars beyond length in the last block are dropped.
            str = new String(out, 0, length);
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
