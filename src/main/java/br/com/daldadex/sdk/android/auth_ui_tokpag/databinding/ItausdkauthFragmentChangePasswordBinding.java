/*
 * Binds the views of the change-password fragment layout to typed fields. The inflate overloads
 * inflate the layout resource, attach it to a parent only on request, and hand the view to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id. Static
 * counters shared by all methods are advanced with arithmetic mod 128 on each call, and their
 * parity picks between paired branches.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.change_password.ContainerViewHandler;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.AuthEditText;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TypefacedTextView;

import decoder.CipherState;

public final class ItausdkauthFragmentChangePasswordBinding implements ViewBinding {
    // Key parts mixed into every decoded character.
    private static char keyChar;
    private static int keyInt;
    /**
     * keyLong is a long, so the XOR in decode is done in 64 bits and then cut back to 16 bits by
     * the char cast.
     */
    private static long keyLong = 4520583338047334169L;
    // Counters that drive the opaque branches below.
    private static int branchCounter;
    /**
     * branchState starts at 1 and branchCounter at 0, so the first call of each method takes a
     * known parity.
     */
    private static int branchState = 1;
    /**
     * Each public view field is assigned once by the private constructor, which only bind calls
     * after all eight lookups return non-null.
     */
    public final Button buttonNext;
    public final EditText changePasswordInput;
    public final ContainerViewHandler containerView;
    public final AuthEditText editTextPassword;
    public final HeaderView header;
    public final ConstraintLayout passwordLayout;
    /**
     * bind casts the bound view to ScrollView, so the layout's root must be a ScrollView or bind
     * fails with ClassCastException.
     */
    private final ScrollView rootView;
    public final Button textviewSeePassword;
    public final TypefacedTextView textviewSubtitle;

    public ScrollView getRootView() {
        int i = branchCounter + 61;
        branchState = i % 128;
        ScrollView rootView;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            rootView = this.rootView;
            int length = ((Object[]) null).length;
        } else {
            rootView = this.rootView;
        }
        int i2 = branchCounter + 77;
        branchState = i2 % 128;
        return rootView;
    }

    @Override
    public View getRoot() {
        // getRoot satisfies ViewBinding by returning the same ScrollView as getRootView. With
        // branchState 1, i2 is 12, which is even, so the ternary yields 6 and the final return is
        // taken.
        int i = branchCounter + 47;
        branchState = i % 128;
        ScrollView root = getRootView();
        int i2 = branchState + 11;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 29 : 6) != 6) {
            int length = ((Object[]) null).length;
            return root;
        }
        return root;
    }

    /**
     * A null parent with attach false means the returned root is detached, and the caller must add
     * it to a hierarchy itself.
     */
    public static ItausdkauthFragmentChangePasswordBinding inflate(LayoutInflater layoutInflater) {
        int i = branchState + 87;
        branchCounter = i % 128;
        ItausdkauthFragmentChangePasswordBinding binding = inflate(layoutInflater, null, false);
        int i2 = branchState + 5;
        branchCounter = i2 % 128;
        return binding;
    }

    /**
     * When z is true, viewGroup must be non-null, because it receives addView.
     */
    public static ItausdkauthFragmentChangePasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        int i = branchState + 35;
        branchCounter = i % 128;
        // Parity of branchState + 35 picks the branch; with branchState 1, i is 36, which is even,
        // so ';' is compared with '7' and the first branch runs.
        if ((i % 2 != 0 ? '7' : ';') != '7') {
            // The layout is inflated with attachToRoot false, so it is added to the parent only
            // through the explicit addView below.
            View inflate = layoutInflater.inflate(R.layout.itausdkauth_fragment_change_password, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
            view = inflate;
        } else {
            view = layoutInflater.inflate(R.layout.itausdkauth_fragment_change_password, viewGroup, true);
            if (z) {
                viewGroup.addView(view);
            }
        }
        ItausdkauthFragmentChangePasswordBinding bind = bind(view);
        int i2 = branchState + 27;
        branchCounter = i2 % 128;
        return bind;
    }

    /**
     * The constructor is private and does no checks; bind guarantees that every argument is
     * non-null.
     */
    private ItausdkauthFragmentChangePasswordBinding(ScrollView scrollView, Button button, EditText editText, ContainerViewHandler containerViewHandler, AuthEditText authEditText, HeaderView headerView, ConstraintLayout constraintLayout, Button button2, TypefacedTextView typefacedTextView) {
        this.rootView = scrollView;
        this.buttonNext = button;
        this.changePasswordInput = editText;
        this.containerView = containerViewHandler;
        this.editTextPassword = authEditText;
        this.header = headerView;
        this.passwordLayout = constraintLayout;
        this.textviewSeePassword = button2;
        this.textviewSubtitle = typefacedTextView;
    }

    /**
     * i always holds the id of the lookup in progress, so after any failed lookup it identifies
     * the view that was missing when the message is built.
     */
    public static ItausdkauthFragmentChangePasswordBinding bind(View view) {
        int i = R.id.button_next;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        // A failed lookup either breaks out of this labeled block or falls through the nested ifs;
        // both paths end at the exception below.
        missing: {
            if (button != null) {
                i = R.id.change_password_input;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    i = R.id.container_view;
                    ContainerViewHandler containerViewHandler = (ContainerViewHandler) ViewBindings.findChildViewById(view, i);
                    // The 78/77 ternary is only a non-null test on containerViewHandler.
                    if ((containerViewHandler != null ? 78 : 77) != 77) {
                        int i2 = branchState + 121;
                        branchCounter = i2 % 128;
                        AuthEditText authEditText;
                        // Both parity branches look up the same edit_text_password id, and either
                        // one leaves the block when the view is absent.
                        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                            i = R.id.edit_text_password;
                            authEditText = (AuthEditText) ViewBindings.findChildViewById(view, i);
                            int length = ((Object[]) null).length;
                            if (authEditText == null) {
                                break missing;
                            }
                        } else {
                            i = R.id.edit_text_password;
                            authEditText = (AuthEditText) ViewBindings.findChildViewById(view, i);
                            if ((authEditText != null ? 0 : 1) == 1) {
                                break missing;
                            }
                        }
                        i = R.id.header;
                        HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, i);
                        if (headerView != null) {
                            i = R.id.passwordLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = R.id.textview_see_password;
                                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                                if ((button2 != null ? 0 : 1) != 1) {
                                    int i3 = branchCounter + 121;
                                    branchState = i3 % 128;
                                    i = R.id.textview_subtitle;
                                    TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, i);
                                    if (typefacedTextView != null) {
                                        // Reached only when all eight children were found; the
                                        // root passed in is the bound view itself.
                                        return new ItausdkauthFragmentChangePasswordBinding((ScrollView) view, button, editText, containerViewHandler, authEditText, headerView, constraintLayout, button2, typefacedTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id of the first view that was not found is reported.
        String resourceName = view.getResources().getResourceName(i);
        // The message is a decoded prefix followed by the resource name, which for the header id
        // ends in id/header.
        throw new NullPointerException(decode((char) (TextUtils.lastIndexOf("", '0') + 28307),
                new char[]{}, new char[]{},
                new char[]{}, 1988171366 - Color.green(0)).intern().concat(resourceName));
    }

    // Decodes an obfuscated string.
    private static String decode(char seed, char[] state, char[] mix, char[] encoded, int offset) {
        String s;
        // The loop index and the running value live in static fields of CipherState, so the lock
        // keeps concurrent decodes from overwriting each other's position.
        synchronized (CipherState.lock) {
            // Cloning leaves the caller's state and mix arrays unchanged across calls.
            char[] stateCopy = (char[]) state.clone();
            char[] mixCopy = (char[]) mix.clone();
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            mixCopy[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Slots rotate mod 4: at index 0, mixIndex is 2 and targetIndex is 3; at index 1,
                // they are 3 and 0.
                int mixIndex = (CipherState.index + 2) % 4;
                int targetIndex = (CipherState.index + 3) % 4;
                CipherState.value = (char) ((stateCopy[CipherState.index % 4] * 32718 + mixCopy[mixIndex]) % 65535);
                // This reads stateCopy[targetIndex] before the next line overwrites it, so the two
                // steps must stay in this order: the quotient uses the old target state, and the
                // remainder from the previous line becomes the new one.
                mixCopy[targetIndex] = (char) ((stateCopy[targetIndex] * 32718 + mixCopy[mixIndex]) / 65535);
                stateCopy[targetIndex] = CipherState.value;
                int position = CipherState.index;
                char encodedChar = encoded[CipherState.index];
                decoded[position] = (char) (int) (stateCopy[targetIndex] ^ encodedChar ^ keyLong ^ keyInt ^ keyChar);
                CipherState.index++;
            }
            s = new String(decoded);
        }
        return s;
    }
}
