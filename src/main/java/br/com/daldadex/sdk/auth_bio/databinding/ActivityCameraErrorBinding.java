package br.com.daldadex.sdk.auth_bio.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;

import crypto.DecodeState6;

public final class ActivityCameraErrorBinding implements ViewBinding {
    // Counters updated on every call; they drive the opaque branch predicates below
    private static int predicateValue;
    private static int predicateSeed = 1;
    private static char[] decodeTable = {};
    private static char tableWidth = '\u0005';
    private final @NonNull LinearLayout rootView;

    public final @NonNull FrameLayout fragmentContainer;

    @Override
    public @NonNull View getRoot() {
        LinearLayout linearLayout;
        try {
            int step = predicateSeed + 119;
            predicateValue = step % 128;
            int parity = step % 2;
            linearLayout = getRoot_2();
        } catch (Exception e) {
            throw e;
        }
        int nextStep = predicateValue + 59;
        predicateSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 39 : 94) != 39) {
            return linearLayout;
        }
        try {
            ((ActivityCameraErrorBinding) null).superHashCode();
            return linearLayout;
        } catch (Throwable e) {
            throw e;
        }
    }

    private ActivityCameraErrorBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    public @NonNull LinearLayout getRoot_2() {
        int step = predicateSeed + 7;
        predicateValue = step % 128;
        int parity = step % 2;
        LinearLayout linearLayout = this.rootView;
        try {
            int nextStep = predicateSeed + 13;
            predicateValue = nextStep % 128;
            int nextParity = nextStep % 2;
            return linearLayout;
        } catch (Exception e) {
            throw e;
        }
    }

    public static @NonNull ActivityCameraErrorBinding inflate(
            @NonNull LayoutInflater inflater) {
        int step = predicateSeed + 103;
        predicateValue = step % 128;
        int parity = step % 2;
        ActivityCameraErrorBinding inflate = inflate(inflater, null, false);
        try {
            int nextStep = predicateSeed + 41;
            predicateValue = nextStep % 128;
            int nextParity = nextStep % 2;
            return inflate;
        } catch (Exception e) {
            throw e;
        }
    }

    public static @NonNull ActivityCameraErrorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = predicateSeed + 69;
        predicateValue = step % 128;
        int parity = step % 2;
        View inflate = inflater.inflate(R.layout.activity_camera_error, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        ActivityCameraErrorBinding bind;
        try {
            bind = bind(inflate);
        } catch (Exception e) {
            throw e;
        }
        int nextStep = predicateSeed + 35;
        predicateValue = nextStep % 128;
        int nextParity = nextStep % 2;
        return bind;
    }

    public static @NonNull ActivityCameraErrorBinding bind(@NonNull View rootView) {
        int step = predicateValue + 33;
        predicateSeed = step % 128;
        int parity = step % 2;
        int id = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException(decodeString((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 105),
                    new char[]{},
                    TextUtils.getTrimmedLength("") + 31).intern().concat(resourceName));
        }
        ActivityCameraErrorBinding activityCameraErrorBinding = new ActivityCameraErrorBinding(
                (LinearLayout) rootView, frameLayout);
        int nextStep = predicateValue + 97;
        predicateSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return activityCameraErrorBinding;
    }

    // Decodes an obfuscated string: pairwise substitution over decodeTable, then a XOR on every char
    private static String decodeString(byte offset, char[] encoded, int length) {
        String result;
        synchronized (DecodeState6.lock) {
            char[] table = decodeTable;
            char width = tableWidth;
            char[] decoded = new char[length];
            int pairLimit;
            if (length % 2 != 0) {
                pairLimit = length - 1;
                decoded[pairLimit] = (char) (encoded[pairLimit] - offset);
            } else {
                pairLimit = length;
            }
            int position = 0;
            if (pairLimit > 1) {
                DecodeState6.index = 0;
                while (DecodeState6.index < pairLimit) {
                    DecodeState6.first = encoded[DecodeState6.index];
                    DecodeState6.second = encoded[DecodeState6.index + 1];
                    if (DecodeState6.first == DecodeState6.second) {
                        decoded[DecodeState6.index] = (char) (DecodeState6.first - offset);
                        decoded[DecodeState6.index + 1] = (char) (DecodeState6.second - offset);
                    } else {
                        DecodeState6.firstRow = DecodeState6.first / width;
                        DecodeState6.firstColumn = DecodeState6.first % width;
                        DecodeState6.secondRow = DecodeState6.second / width;
                        DecodeState6.secondColumn = DecodeState6.second % width;
                        if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                            DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width;
                            DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width;
                            int firstIndex = DecodeState6.firstRow * width + DecodeState6.firstColumn;
                            int secondIndex = DecodeState6.secondRow * width + DecodeState6.secondColumn;
                            decoded[DecodeState6.index] = table[firstIndex];
                            decoded[DecodeState6.index + 1] = table[secondIndex];
                        } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                            DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width;
                            DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width;
                            int firstIndex = DecodeState6.firstRow * width + DecodeState6.firstColumn;
                            int secondIndex = DecodeState6.secondRow * width + DecodeState6.secondColumn;
                            decoded[DecodeState6.index] = table[firstIndex];
                            decoded[DecodeState6.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DecodeState6.firstRow * width + DecodeState6.secondColumn;
                            int secondIndex = DecodeState6.secondRow * width + DecodeState6.firstColumn;
                            decoded[DecodeState6.index] = table[firstIndex];
                            decoded[DecodeState6.index + 1] = table[secondIndex];
                        }
                    }
                    DecodeState6.index += 2;
                }
            }
            for (; position < length; position++) {
                decoded[position] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
