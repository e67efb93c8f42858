package br.com.daldadex.sdk.auth_bio.databinding;

import android.graphics.ImageFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;

import crypto.DecodeState6;

public final class ActivityPermissionErrorBinding implements ViewBinding {
    // Counters that drive the opaque branches below
    private static int branchSeed;
    private static int branchState = 1;
    // Substitution table and row size used by decode
    private static char[] cipherTable = {};
    private static char cipherSize = '\u0005';
    private final LinearLayout rootView;
    public final FrameLayout fragmentContainer;

    private ActivityPermissionErrorBinding(LinearLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        int i = branchSeed + 119;
        branchState = i % 128;
        LinearLayout root;
        if (i % 2 != 0) {
            root = getRootLayout();
        } else {
            root = getRootLayout();
            ((ActivityPermissionErrorBinding) null).superHashCode();
        }
        int i2 = branchSeed + 91;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return root;
        }
        int length = ((Object[]) null).length;
        return root;
    }

    public LinearLayout getRootLayout() {
        int i = branchSeed + 107;
        branchState = i % 128;
        LinearLayout linearLayout;
        if (i % 2 != 0) {
            linearLayout = this.rootView;
        } else {
            linearLayout = this.rootView;
            int length = ((Object[]) null).length;
        }
        int i2 = branchState + 109;
        branchSeed = i2 % 128;
        int parity = i2 % 2;
        return linearLayout;
    }

    public static ActivityPermissionErrorBinding inflate(LayoutInflater inflater) {
        int i = branchSeed + 21;
        branchState = i % 128;
        int parity = i % 2;
        ActivityPermissionErrorBinding inflate2 = inflate(inflater, null, false);
        int i2 = branchSeed + 13;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
            return inflate2;
        }
        return inflate2;
    }

    public static ActivityPermissionErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = branchSeed + 19;
        branchState = i % 128;
        int parity = i % 2;
        View root = inflater.inflate(R.layout.activity_permission_error, parent, false);
        if (attachToParent) {
            int i2 = branchSeed + 109;
            branchState = i2 % 128;
            int attachParity = i2 % 2;
            parent.addView(root);
        }
        ActivityPermissionErrorBinding activityPermissionErrorBinding = bind(root);
        int i3 = branchSeed + 123;
        branchState = i3 % 128;
        int resultParity = i3 % 2;
        return activityPermissionErrorBinding;
    }

    public static ActivityPermissionErrorBinding bind(View rootView) {
        int i = branchState + 63;
        branchSeed = i % 128;
        int id = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (frameLayout != null) {
            ActivityPermissionErrorBinding activityPermissionErrorBinding = new ActivityPermissionErrorBinding((LinearLayout) rootView, frameLayout);
            int i2 = branchState + 103;
            branchSeed = i2 % 128;
            if (i2 % 2 != 0) {
                ((ActivityPermissionErrorBinding) null).superHashCode();
                return activityPermissionErrorBinding;
            }
            return activityPermissionErrorBinding;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decode((byte) (96 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                new char[]{},
                ImageFormat.getBitsPerPixel(0) + 32).intern().concat(resourceName));
    }

    // Decodes an obfuscated string using a digraph substitution table followed by an XOR mask
    private static String decode(byte key, char[] input, int length) {
        String result;
        synchronized (DecodeState6.lock) {
            char[] table = cipherTable;
            char size = cipherSize;
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                DecodeState6.position = 0;
                while (DecodeState6.position < pairLength) {
                    DecodeState6.firstChar = input[DecodeState6.position];
                    DecodeState6.secondChar = input[DecodeState6.position + 1];
                    if (DecodeState6.firstChar == DecodeState6.secondChar) {
                        output[DecodeState6.position] = (char) (DecodeState6.firstChar - key);
                        output[DecodeState6.position + 1] = (char) (DecodeState6.secondChar - key);
                    } else {
                        DecodeState6.firstRow = DecodeState6.firstChar / size;
                        DecodeState6.firstColumn = DecodeState6.firstChar % size;
                        DecodeState6.secondRow = DecodeState6.secondChar / size;
                        DecodeState6.secondColumn = DecodeState6.secondChar % size;
                        if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                            DecodeState6.firstRow = (DecodeState6.firstRow + size - 1) % size;
                            DecodeState6.secondRow = (DecodeState6.secondRow + size - 1) % size;
                            int firstIndex = DecodeState6.firstRow * size + DecodeState6.firstColumn;
                            int secondIndex = DecodeState6.secondRow * size + DecodeState6.secondColumn;
                            output[DecodeState6.position] = table[firstIndex];
                            output[DecodeState6.position + 1] = table[secondIndex];
                        } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                            DecodeState6.firstColumn = (DecodeState6.firstColumn + size - 1) % size;
                            DecodeState6.secondColumn = (DecodeState6.secondColumn + size - 1) % size;
                            int firstIndex = DecodeState6.firstRow * size + DecodeState6.firstColumn;
                            int secondIndex = DecodeState6.secondRow * size + DecodeState6.secondColumn;
                            output[DecodeState6.position] = table[firstIndex];
                            output[DecodeState6.position + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DecodeState6.firstRow * size + DecodeState6.secondColumn;
                            int secondIndex = DecodeState6.secondRow * size + DecodeState6.firstColumn;
                            output[DecodeState6.position] = table[firstIndex];
                            output[DecodeState6.position + 1] = table[secondIndex];
                        }
                    }
                    DecodeState6.position += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
