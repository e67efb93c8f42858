/*
 * Binds the views of the attendance dialog layout to typed public fields. Callers either hand an
 * inflater to inflate, which inflates the layout and passes the new view to bind, or pass an
 * already inflated view straight to bind. bind looks up nineteen child ids in a fixed order, stops
 * at the first one that is absent and throws a NullPointerException naming that resource, and
 * otherwise builds the binding through the private constructor. getRoot, getRootLayout, inflate
 * and bind also move two static counters that are shared by all instances and updated without
 * locking, while decodeString takes CipherState3.lock as it writes that class's key and index
 * fields.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TextViewIcon;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TypefacedButtonView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TypefacedTextView;

import crypto.CipherState3;

/**
 * Holds one final reference per bound view plus the root; instances come only from bind, because
 * the constructor is private.
 */
public final class ItausdkauthDialogAttendanceBinding implements ViewBinding {
    // Counters advanced on each call; their parity selects between branches.
    private static int tokenIndex;
    /**
     * Every assignment to either counter is reduced modulo 128, so both stay in 0..127; several
     * static methods read and write them with no lock, so concurrent callers can interleave their
     * updates.
     */
    private static int tokenCursor = 1;
    /**
     * XORed into every character decodeString produces, together with the per-call key times the
     * character's position; nothing in this class reassigns it.
     */
    private static long stringKey = 7340986888080053318L;
    /**
     * None of the bound view fields can be null, because bind throws before the constructor runs
     * if any lookup fails.
     */
    @NonNull public final TypefacedTextView capitalDescriptionText;
    @NonNull public final TypefacedButtonView capitalPhoneButton;
    @NonNull public final TypefacedTextView emailText;
    @NonNull public final TextViewIcon firstIcon;
    @NonNull public final View firstSeparator;
    @NonNull public final TextViewIcon fourthIcon;
    @NonNull public final View fourthSeparator;
    /**
     * The two guidelines are looked up and bound like every other child, so removing either from
     * the layout makes bind throw.
     */
    @NonNull public final Guideline guidelineLeft;
    @NonNull public final Guideline guidelineRight;
    @NonNull public final HeaderView header;
    @NonNull public final TypefacedButtonView helpEmailButton;
    @NonNull public final TypefacedTextView otherDescriptionText;
    @NonNull public final TypefacedButtonView otherPhoneButton;
    @NonNull
    public final TextViewIcon secondIcon;
    @NonNull
    public final View secondSeparator;
    @NonNull
    public final TypefacedButtonView specialsPhoneButton;
    @NonNull
    public final TypefacedTextView specialsText;
    @NonNull
    public final TextViewIcon thirdIcon;
    @NonNull
    public final View thirdSeparator;
    /**
     * bind casts the inflated view to ConstraintLayout, so a layout whose root has another type
     * fails with ClassCastException at construction, after all lookups have succeeded.
     */
    private final ConstraintLayout rootView;

    /**
     * Only stores references and does no lookup or validation, relying on bind to have checked
     * every argument.
     */
    private ItausdkauthDialogAttendanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TypefacedTextView capitalDescriptionText,
            @NonNull TypefacedButtonView capitalPhoneButton,
            @NonNull TypefacedTextView emailText,
            @NonNull TextViewIcon firstIcon,
            @NonNull View firstSeparator,
            @NonNull TextViewIcon fourthIcon,
            @NonNull View fourthSeparator,
            @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight,
            @NonNull HeaderView header,
            @NonNull TypefacedButtonView helpEmailButton,
            @NonNull TypefacedTextView otherDescriptionText,
            @NonNull TypefacedButtonView otherPhoneButton,
            @NonNull TextViewIcon secondIcon,
            @NonNull View secondSeparator,
            @NonNull TypefacedButtonView specialsPhoneButton,
            @NonNull TypefacedTextView specialsText,
            @NonNull TextViewIcon thirdIcon,
            @NonNull View thirdSeparator) {
        this.rootView = rootView;
        this.capitalDescriptionText = capitalDescriptionText;
        this.capitalPhoneButton = capitalPhoneButton;
        this.emailText = emailText;
        this.firstIcon = firstIcon;
        this.firstSeparator = firstSeparator;
        this.fourthIcon = fourthIcon;
        this.fourthSeparator = fourthSeparator;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.header = header;
        this.helpEmailButton = helpEmailButton;
        this.otherDescriptionText = otherDescriptionText;
        this.otherPhoneButton = otherPhoneButton;
        this.secondIcon = secondIcon;
        this.secondSeparator = secondSeparator;
        this.specialsPhoneButton = specialsPhoneButton;
        this.specialsText = specialsText;
        this.thirdIcon = thirdIcon;
        this.thirdSeparator = thirdSeparator;
    }

    /**
     * Satisfies ViewBinding by returning the same object as getRootLayout, only typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        // tokenIndex is read but not written here; with tokenIndex 30 the sum is 83, which becomes
        // tokenCursor, and its parity picks the branch below.
        int rootStep = tokenIndex + 53;
        tokenCursor = rootStep % 128;
        // getRootLayout rewrites both counters, so the tokenCursor set just above is overwritten
        // before this method returns.
        ConstraintLayout root = getRootLayout();
        if (rootStep % 2 == 0) {
            // always throws an ArithmeticException
            int quotient = 56 / 0;
        }
        return root;
    }

    /**
     * Returns the stored root typed as ConstraintLayout for callers that need layout-specific API.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        // Example: with tokenIndex 30, tokenCursor becomes 133 % 128 = 5 and then tokenIndex
        // becomes (5 + 83) % 128 = 88; the second update reads the first, so their order matters.
        tokenCursor = (tokenIndex + 103) % 128;
        ConstraintLayout rootView = this.rootView;
        tokenIndex = (tokenCursor + 83) % 128;
        return rootView;
    }

    /**
     * Inflates the layout detached, with no parent supplying layout parameters.
     */
    @NonNull
    public static ItausdkauthDialogAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        int inflateStep = tokenIndex + 15;
        tokenCursor = inflateStep % 128;
        // Both parity branches make the identical call, so the result does not depend on the
        // counter value.
        ItausdkauthDialogAttendanceBinding inflate = inflateStep % 2 != 0 ? inflate(inflater, (ViewGroup) null, false) : inflate(inflater, (ViewGroup) null, false);
        return inflate;
    }

    /**
     * The parent serves for inflation and, when z is true, as the container to add the view to.
     */
    @NonNull
    public static ItausdkauthDialogAttendanceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        tokenCursor = (tokenIndex + 55) % 128;
        // Passing false keeps the inflater from attaching, so the view is added at most once, by
        // the branch below; a non-null parent still supplies layout parameters during inflation.
        View inflate = inflater.inflate(R.layout.itausdkauth_dialog_attendance, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it directly.
        if (z) {
            tokenIndex = (tokenCursor + 53) % 128;
            viewGroup.addView(inflate);
            // Overwrites the value set before addView, so only (tokenCursor + 27) % 128 survives.
            tokenIndex = (tokenCursor + 27) % 128;
        }
        // Binding runs after any attach, so a missing id throws only once the view is already
        // inside the parent.
        ItausdkauthDialogAttendanceBinding bind = bind(inflate);
        return bind;
    }

    /**
     * Accepts any inflated instance of this layout, whether it came from inflate or from
     * elsewhere.
     */
    @NonNull
    public static ItausdkauthDialogAttendanceBinding bind(@NonNull View rootView) {
        // Preset to the first id so the shared throw below names it when the very first lookup
        // fails; each later else branch overwrites it with the id that failed.
        int missingId = R.id.capital_description_text;
        // The nesting stops at the first null, so only the earliest missing view in this order is
        // reported, even when several are absent.
        TypefacedTextView capitalDescriptionText = (TypefacedTextView) ViewBindings.findChildViewById(rootView, R.id.capital_description_text);
        if (capitalDescriptionText != null) {
            // Counter updates are interleaved with the lookups and run only when the lookup before
            // them succeeded.
            tokenIndex = (tokenCursor + 81) % 128;
            TypefacedButtonView capitalPhoneButton = (TypefacedButtonView) ViewBindings.findChildViewById(rootView, R.id.capital_phone_button);
            if (capitalPhoneButton != null) {
                TypefacedTextView emailText = (TypefacedTextView) ViewBindings.findChildViewById(rootView, R.id.email_text);
                if (emailText != null) {
                    TextViewIcon firstIcon = (TextViewIcon) ViewBindings.findChildViewById(rootView, R.id.first_icon);
                    if (firstIcon != null) {
                        tokenCursor = (tokenIndex + 81) % 128;
                        View firstSeparator = ViewBindings.findChildViewById(rootView, R.id.first_separator);
                        if (firstSeparator != null) {
                            tokenIndex = (tokenCursor + 27) % 128;
                            TextViewIcon fourthIcon = (TextViewIcon) ViewBindings.findChildViewById(rootView, R.id.fourth_icon);
                            if (fourthIcon != null) {
                                View fourthSeparator = ViewBindings.findChildViewById(rootView, R.id.fourth_separator);
                                if (fourthSeparator != null) {
                                    Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_left);
                                    if (guidelineLeft != null) {
                                        // Example: tokenCursor 50 gives 50 + 87 = 137, so
                                        // tokenIndex becomes 9.
                                        int guidelineStep = tokenCursor + 87;
                                        tokenIndex = guidelineStep % 128;
                                        Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_right);
                                        if (guidelineStep % 2 != 0) {
                                            // always throws a NullPointerException
                                            int length = ((Object[]) null).length;
                                        }
                                        if (guidelineRight != null) {
                                            HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, R.id.header);
                                            if (header != null) {
                                                TypefacedButtonView helpEmailButton = (TypefacedButtonView) ViewBindings.findChildViewById(rootView, R.id.help_email_button);
                                                if (helpEmailButton != null) {
                                                    TypefacedTextView otherDescriptionText = (TypefacedTextView) ViewBindings.findChildViewById(rootView, R.id.other_description_text);
                                                    if (otherDescriptionText != null) {
                                                        // As with guidelineStep, parity is taken before
                                                        // reduction, which matches the stored value's parity
                                                        // because 128 is even: tokenCursor 20 gives 139,
                                                        // stored as 11, and both are odd.
                                                        int phoneStep = tokenCursor + 119;
                                                        tokenIndex = phoneStep % 128;
                                                        TypefacedButtonView otherPhoneButton = (TypefacedButtonView) ViewBindings.findChildViewById(rootView, R.id.other_phone_button);
                                                        if (phoneStep % 2 != 0) {
                                                            // always throws a NullPointerException
                                                            int length = ((Object[]) null).length;
                                                        }
                                                        if (otherPhoneButton != null) {
                                                            TextViewIcon secondIcon = (TextViewIcon) ViewBindings.findChildViewById(rootView, R.id.second_icon);
                                                            if (secondIcon != null) {
                                                                View secondSeparator = ViewBindings.findChildViewById(rootView, R.id.second_separator);
                                                                if (secondSeparator != null) {
                                                                    TypefacedButtonView specialsPhoneButton = (TypefacedButtonView) ViewBindings.findChildViewById(rootView, R.id.specials_phone_button);
                                                                    if (specialsPhoneButton != null) {
                                                                        // Unlike the two steps above, this one reads
                                                                        // tokenIndex and writes tokenCursor.
                                                                        int specialsStep = tokenIndex + 51;
                                                                        tokenCursor = specialsStep % 128;
                                                                        TypefacedTextView specialsText = (TypefacedTextView) ViewBindings.findChildViewById(rootView, R.id.specials_text);
                                                                        if (specialsStep % 2 == 0) {
                                                                            // always throws a NullPointerException
                                                                            ((ItausdkauthDialogAttendanceBinding) null).superHashCode();
                                                                        }
                                                                        if (specialsText != null) {
                                                                            TextViewIcon thirdIcon = (TextViewIcon) ViewBindings.findChildViewById(rootView, R.id.third_icon);
                                                                            if (thirdIcon != null) {
                                                                                // With tokenIndex 125, this gives (125 + 7) % 128 =
                                                                                // 4, wrapping past the top of the range.
                                                                                tokenCursor = (tokenIndex + 7) % 128;
                                                                                View thirdSeparator = ViewBindings.findChildViewById(rootView, R.id.third_separator);
                                                                                if (thirdSeparator != null) {
                                                                                    // Reached only when all nineteen lookups succeeded,
                                                                                    // so every argument is non-null here; the root cast
                                                                                    // is the last check that can fail.
                                                                                    return new ItausdkauthDialogAttendanceBinding((ConstraintLayout) rootView, capitalDescriptionText, capitalPhoneButton, emailText, firstIcon, firstSeparator, fourthIcon, fourthSeparator, guidelineLeft, guidelineRight, header, helpEmailButton, otherDescriptionText, otherPhoneButton, secondIcon, secondSeparator, specialsPhoneButton, specialsText, thirdIcon, thirdSeparator);
                                                                                } else {
                                                                                    // Each else records the id of the lookup that failed
                                                                                    // at its depth, and control then falls through to
                                                                                    // the single throw after the nesting.
                                                                                    missingId = R.id.third_separator;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.third_icon;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.specials_text;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.specials_phone_button;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.second_separator;
                                                                }
                                                            } else {
                                                                missingId = R.id.second_icon;
                                                            }
                                                        } else {
                                                            missingId = R.id.other_phone_button;
                                                        }
                                                    } else {
                                                        missingId = R.id.other_description_text;
                                                    }
                                                } else {
                                                    missingId = R.id.help_email_button;
                                                }
                                            } else {
                                                missingId = R.id.header;
                                            }
                                        } else {
                                            missingId = R.id.guideline_right;
                                        }
                                    } else {
                                        missingId = R.id.guideline_left;
                                    }
                                } else {
                                    missingId = R.id.fourth_separator;
                                }
                            } else {
                                missingId = R.id.fourth_icon;
                            }
                        } else {
                            missingId = R.id.first_separator;
                        }
                    } else {
                        missingId = R.id.first_icon;
                    }
                } else {
                    missingId = R.id.email_text;
                }
            } else {
                missingId = R.id.capital_phone_button;
            }
        }
        // Reached only when some lookup returned null; the message is the decoded prefix with the
        // resource name of missingId appended, looked up through the root's Resources, so that id
        // must exist in the app's resources.
        throw new NullPointerException(decodeString(TextUtils.indexOf("", "", 0, 0) + 30389, new char[0]).intern().concat(rootView.getResources().getResourceName(missingId)));
    }

    // Decodes an obfuscated string using the shared cipher state.
    private static String decodeString(int key, char[] bytes) {
        // The whole decode runs under CipherState3.lock because the key and loop position live in
        // static fields of CipherState3 rather than in locals; holding the lock stops another
        // decode that takes the same lock from changing them mid-loop.
        synchronized (CipherState3.lock) {
            CipherState3.key = key;
            char[] decodedChars = new char[bytes.length];
            CipherState3.index = 0;
            while (CipherState3.index < bytes.length) {
                // Each output char is the input char XOR (position times key) XOR stringKey,
                // narrowed to its low 16 bits by the casts; at position 0 the product is 0, so the
                // first char depends only on the input and stringKey.
                decodedChars[CipherState3.index] = (char) (int) (bytes[CipherState3.index] ^ (CipherState3.index * CipherState3.key) ^ stringKey);
                CipherState3.index++;
            }
            // Returned while the lock is still held, after the loop has left CipherState3.index
            // equal to the input length.
            return new String(decodedChars);
        }
    }

    /**
     * Exposes Object.hashCode directly and bypasses any override; bind is its only caller.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
