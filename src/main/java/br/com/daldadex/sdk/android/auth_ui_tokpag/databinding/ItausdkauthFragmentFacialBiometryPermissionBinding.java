/*
 * Holds typed references to the mask and header views of the facial biometry permission layout.
 * The inflate methods build the view tree, optionally add it to a parent, and pass the root to
 * bind, which needs both children. If either child is missing, bind throws with that view's
 * resource name appended to a decoded prefix. The methods also step two static counters, stepIndex
 * and stepCount, shared by all instances and updated without locking.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.FacialBiometryMask;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView;

import crypto.DecodeState3;

/**
 * This class allows access to all the layout's binded views.
 */

public final class ItausdkauthFragmentFacialBiometryPermissionBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout, so the layout root must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FacialBiometryMask customMask;
    @NonNull
    public final HeaderView header;

    /**
     * Private, so bind is the only way to create an instance. It stores only views that bind has
     * already found to be non-null.
     */
    private ItausdkauthFragmentFacialBiometryPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FacialBiometryMask customMask, @NonNull HeaderView header) {
        this.rootView = rootView;
        this.customMask = customMask;
        this.header = header;
    }

    /**
     * Returns the same view as getRootView. Before and after that call it rewrites stepCount and
     * stepIndex from each other.
     */
    @Override
    @NonNull
    public View getRoot() {
        int i = stepIndex + 25;
        stepCount = i % 128;
        ConstraintLayout constraintLayout = getRootView();
        // the even branch dereferences null on purpose
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = stepCount + 97;
        stepIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return constraintLayout;
    }

    /**
     * Sets stepCount to (stepIndex + 25) % 128 and then stepIndex to (stepCount + 57) % 128. For
     * example, stepIndex 0 gives stepCount 25 and then stepIndex 82.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        int i = stepIndex;
        int i2 = (i + 25) % 128;
        stepCount = i2;
        ConstraintLayout constraintLayout = this.rootView;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = stepCount + 57;
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return constraintLayout;
    }

    /**
     * The attach flag comes from the parity of (stepCount + 21) % 128: odd gives true and even
     * gives false. With the initial stepCount of 1 the value is 22, so attach is false.
     */
    @NonNull
    public static ItausdkauthFragmentFacialBiometryPermissionBinding inflate(
            @NonNull LayoutInflater inflater) {
        int i = (stepCount + 21) % 128;
        stepIndex = i;
        int i2 = i % 2;
        ItausdkauthFragmentFacialBiometryPermissionBinding binding;
        if (i2 != 0) {
            binding = inflate(inflater, (ViewGroup) null, true);
        } else {
            binding = inflate(inflater, (ViewGroup) null, false);
        }
        int i3 = (stepIndex + 45) % 128;
        stepCount = i3;
        return binding;
    }

    @NonNull
    public static ItausdkauthFragmentFacialBiometryPermissionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i = (stepCount + 117) % 128;
        stepIndex = i;
        // Inflating with attach false lets the inflater use parent only to build layout params.
        // The actual attach happens below through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.itausdkauth_fragment_facial_biometry_permission,
                parent, false);
        if (attachToParent) {
            int i3 = (stepIndex + 119) % 128;
            stepCount = i3;
            parent.addView(root);
            int i5 = (stepIndex + 13) % 128;
            stepCount = i5;
        }
        return bind(root);
    }

    /**
     * The lookup order is custom_mask and then header. id keeps the last id tried, so a failure
     * reports the view that was missing.
     */
    @NonNull
    public static ItausdkauthFragmentFacialBiometryPermissionBinding bind(@NonNull View rootView) {
        int i = (stepCount + 9) % 128;
        stepIndex = i;
        int id = R.id.custom_mask;
        FacialBiometryMask customMask =
                (FacialBiometryMask) ViewBindings.findChildViewById(rootView, id);
        if (customMask != null) {
            int i3 = (stepCount + 25) % 128;
            stepIndex = i3;
            id = R.id.header;
            HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                return new ItausdkauthFragmentFacialBiometryPermissionBinding(
                        (ConstraintLayout) rootView, customMask, header);
            }
        }
        // Turns the missing id into its package:type/entry name. This throws
        // Resources.NotFoundException if the id is not a resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                decodeString((short) (-97 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        -72 - View.resolveSize(0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 283889387,
                        -2130177519 - View.MeasureSpec.getSize(0), (byte) (View.resolveSize(0, 0) - 92)).intern()
                        .concat(resourceName));
    }
    /**
     * Added to firstChar to give the first output character of the facial decodeString.
     */
    private static int decodeOffset = -283889310;
    private static byte[] encodedBytes = {};
    /**
     * Added to start to turn it into an absolute index into the encoded table.
     */
    private static int decodeBase = 2130177519;
    private static int stepIndex = 0;
    private static short[] encodedShorts;
    /**
     * Added to lengthOffset to give the output length, and also to the stored table entry when the
     * length is read from the table.
     */
    private static int decodeShift = 103;
    /**
     * Shared static counter, like stepIndex. Each update takes a sum modulo 128.
     */
    private static int stepCount = 1;

    // Rebuilds a message from the encoded byte or short table, each char relative to the previous one.
    private static String decodeString(short delta, int lengthOffset, int firstChar, int start, byte xorKey) {
        String str;
        // The decoding cursor and the running characters live in static DecodeState3 fields, so
        // the whole decode runs under that class's lock.
        synchronized (DecodeState3.lock) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + decodeShift;
            // A computed length of exactly -1 means the length is not passed in but stored in the
            // table entry at decodeBase + start.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                // The byte table is used whenever it is non-null, and the short table is read only
                // when encodedBytes is null.
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[decodeBase + start] + decodeShift);
                } else {
                    length = (short) (encodedShorts[decodeBase + start] + decodeShift);
                }
            }

            // A zero or negative length skips the loop and yields an empty string.
            if (length > 0) {
                // The cursor starts at the last entry the call needs and moves backward. When the
                // length came from the table, the + 1 steps past that stored length entry. For
                // example, with length 3 not taken from the table, it reads index decodeBase +
                // start + 1 and then decodeBase + start.
                DecodeState3.position = (((start + length) - 2) + decodeBase) + (lengthFromTable ? 1 : 0);
                DecodeState3.key = xorKey;
                // The first character comes from the firstChar argument and not from the table, so
                // a call reads only length - 1 table entries.
                DecodeState3.current = (char) (firstChar + decodeOffset);
                sb.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.counter = 1;
                while (DecodeState3.counter < length) {
                    if (encodedBytes != null) {
                        byte b = encodedBytes[DecodeState3.position--];
                        // Each character is the previous one plus a difference decoded from one
                        // entry, and the byte cast lets that difference be negative. For example,
                        // a previous char of 65 and a decoded difference of 1 give 66.
                        DecodeState3.current = (char) (DecodeState3.previous + ((byte) (b + delta) ^ DecodeState3.key));
                    } else {
                        short s2 = encodedShorts[DecodeState3.position--];
                        DecodeState3.current = (char) (DecodeState3.previous + ((short) (s2 + delta) ^ DecodeState3.key));
                    }
                    sb.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                    DecodeState3.counter++;
                }
            }
            // Each call builds its result in a new StringBuilder, so the returned text depends
            // only on the arguments and the static tables, not on earlier calls.
            str = sb.toString();

        }

        return str;
    }
}
