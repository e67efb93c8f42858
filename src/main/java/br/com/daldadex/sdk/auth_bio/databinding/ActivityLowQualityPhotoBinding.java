package br.com.daldadex.sdk.auth_bio.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;

import crypto.DecodeState6;

public final class ActivityLowQualityPhotoBinding implements ViewBinding {
    // Counters updated on every call; they drive the opaque branch predicates below
    private static int predicateValue;
    private static int predicateSeed = 1;
    private static char[] decodeTable = {};
    private static char tableWidth = '\u0005';
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final Guideline cameraErrorGuidBottom;

    @NonNull
    public final Guideline cameraErrorGuidEnd;

    @NonNull
    public final Guideline cameraErrorGuidStart;

    @NonNull
    public final Guideline cameraErrorGuidTop;

    @NonNull
    public final AppCompatImageView imageViewLowQuality;

    @NonNull
    public final TextView txtLowQualitySubTitle;

    @NonNull
    public final TextView txtLowQualitySubTitle2;

    @NonNull
    public final TextView txtLowQualityTitle;

    @Override
    @NonNull
    public View getRoot() {
        int step = predicateSeed + 13;
        predicateValue = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = getRoot_2();
        int nextStep = predicateValue + 105;
        predicateSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return constraintLayout;
    }

    private ActivityLowQualityPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnTryAgain,
            @NonNull Guideline cameraErrorGuidBottom,
            @NonNull Guideline cameraErrorGuidEnd,
            @NonNull Guideline cameraErrorGuidStart,
            @NonNull Guideline cameraErrorGuidTop,
            @NonNull AppCompatImageView imageViewLowQuality,
            @NonNull TextView txtLowQualitySubTitle,
            @NonNull TextView txtLowQualitySubTitle2,
            @NonNull TextView txtLowQualityTitle) {
        try {
            this.rootView = rootView;
            this.btnTryAgain = btnTryAgain;
            this.cameraErrorGuidBottom = cameraErrorGuidBottom;
            this.cameraErrorGuidEnd = cameraErrorGuidEnd;
            this.cameraErrorGuidStart = cameraErrorGuidStart;
            this.cameraErrorGuidTop = cameraErrorGuidTop;
            this.imageViewLowQuality = imageViewLowQuality;
            this.txtLowQualitySubTitle = txtLowQualitySubTitle;
            this.txtLowQualitySubTitle2 = txtLowQualitySubTitle2;
            this.txtLowQualityTitle = txtLowQualityTitle;
        } catch (Exception e) {
            throw e;
        }
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        int step = predicateSeed + 17;
        predicateValue = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int branch;
        try {
            int nextStep = predicateValue + 53;
            predicateSeed = nextStep % 128;
            branch = nextStep % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 0) {
            return constraintLayout;
        }
        try {
            int trap = 23 / 0;
            return constraintLayout;
        } catch (Throwable th) {
            throw th;
        }
    }

    @NonNull
    public static ActivityLowQualityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        int step = predicateSeed + 83;
        predicateValue = step % 128;
        int marker = step % 2 != 0 ? 38 : 12;
        int zero = 0;
        ActivityLowQualityPhotoBinding binding;
        if (marker != 38) {
            try {
                binding = inflate(inflater, null, false);
            } catch (Exception e) {
                throw e;
            }
        } else {
            binding = inflate(inflater, null, false);
        }
        int nextStep = predicateValue + 27;
        predicateSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : zero) != 0) {
            try {
                ((ActivityLowQualityPhotoBinding) null).superHashCode();
                return binding;
            } catch (Throwable th) {
                throw th;
            }
        }
        return binding;
    }

    @NonNull
    public static ActivityLowQualityPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int step = predicateSeed + 3;
        predicateValue = step % 128;
        int parity = step % 2;
        View inflate;
        attach: {
            int branch;
            try {
                int layoutId = R.layout.activity_low_quality_photo;
                int zero = 0;
                inflate = inflater.inflate(layoutId, parent, false);
                if (!attachToParent) {
                    break attach;
                }
                int nextStep = predicateSeed + 7;
                predicateValue = nextStep % 128;
                branch = nextStep % 2 != 0 ? 1 : zero;
            } catch (Exception e) {
                throw e;
            }
            if (branch != 1) {
                parent.addView(inflate);
            } else {
                parent.addView(inflate);
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityLowQualityPhotoBinding bind(@NonNull View rootView) {
        int step = predicateValue + 23;
        predicateSeed = step % 128;
        int parity = step % 2;
        int id = R.id.btn_try_again;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (!(button == null)) {
            id = R.id.camera_error_guid_bottom;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (!(guideline == null)) {
                id = R.id.camera_error_guid_end;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (!(guideline2 == null)) {
                    id = R.id.camera_error_guid_start;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (!(guideline3 == null)) {
                        id = R.id.camera_error_guid_top;
                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (!(guideline4 == null)) {
                            id = R.id.image_view_low_quality;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (!(appCompatImageView == null)) {
                                id = R.id.txt_low_quality_sub_title;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (!(textView == null)) {
                                    int nextStep = predicateValue + 111;
                                    predicateSeed = nextStep % 128;
                                    int nextParity = nextStep % 2;
                                    id = R.id.txt_low_quality_sub_title_2;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (!(textView2 == null)) {
                                        id = R.id.txt_low_quality_title;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (!(textView3 == null)) {
                                            return new ActivityLowQualityPhotoBinding(
                                                    (ConstraintLayout) rootView, button, guideline,
                                                    guideline2, guideline3, guideline4,
                                                    appCompatImageView, textView, textView2,
                                                    textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decodeString((byte) (81 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                new char[]{},
                31 - TextUtils.indexOf("", "", 0)).intern().concat(resourceName));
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
