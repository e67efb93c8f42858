package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ParagraphIndicator;

import com.daldadex.ids.components.IdsNotificationBanner;

import decoder.DecodeState6;

public final class ItausdkauthFragmentCodeValidationMainBinding implements ViewBinding {
    // Counters that drive the opaque branches below.
    private static int branchCounter;
    private static int branchState = 1;
    // Lookup table and its row width used by the string decoder.
    private static char[] table = {};
    private static char tableWidth = '\u0005';
    public final IdsNotificationBanner btPhone;
    public final IdsNotificationBanner btReceiveSms;
    public final IdsNotificationBanner btReceiveWhatsApp;
    public final ConstraintLayout container;
    public final HeaderView header;
    public final ImageView ivBackground;
    public final ParagraphIndicator paragraphIndicator;
    private final ScrollView rootView;
    public final TextView tvBackgroundTitle;

    public ScrollView getRootView() {
        int i = branchCounter + 77;
        branchState = i % 128;
        ScrollView rootView;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            rootView = this.rootView;
        } else {
            rootView = this.rootView;
            int length = ((Object[]) null).length;
        }
        return rootView;
    }

    @Override
    public View getRoot() {
        int i = branchState + 61;
        branchCounter = i % 128;
        ScrollView root = getRootView();
        int i2 = branchState + 33;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 65 : 7) == 7) {
            return root;
        }
        int length = ((Object[]) null).length;
        return root;
    }

    public static ItausdkauthFragmentCodeValidationMainBinding inflate(LayoutInflater layoutInflater) {
        int i = branchCounter + 115;
        branchState = i % 128;
        ItausdkauthFragmentCodeValidationMainBinding inflate;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            inflate = inflate(layoutInflater, null, true);
        } else {
            inflate = inflate(layoutInflater, null, false);
        }
        int i2 = branchState + 125;
        branchCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            ((ItausdkauthFragmentCodeValidationMainBinding) null).superHashCode();
            return inflate;
        }
        return inflate;
    }

    public static ItausdkauthFragmentCodeValidationMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view;
        int i = branchCounter + 11;
        branchState = i % 128;
        if ((i % 2 == 0 ? 59 : 85) != 59) {
            view = layoutInflater.inflate(R.layout.itausdkauth_fragment_code_validation_main, viewGroup, false);
            if ((z ? 33 : 0) == 0) {
                return bind(view);
            }
        } else {
            view = layoutInflater.inflate(R.layout.itausdkauth_fragment_code_validation_main, viewGroup, true);
            if (!z) {
                return bind(view);
            }
        }
        int i2 = branchState + 15;
        branchCounter = i2 % 128;
        viewGroup.addView(view);
        return bind(view);
    }

    private ItausdkauthFragmentCodeValidationMainBinding(ScrollView scrollView, IdsNotificationBanner idsNotificationBanner, IdsNotificationBanner idsNotificationBanner2, IdsNotificationBanner idsNotificationBanner3, ConstraintLayout constraintLayout, HeaderView headerView, ImageView imageView, ParagraphIndicator paragraphIndicator2, TextView textView) {
        this.rootView = scrollView;
        this.btPhone = idsNotificationBanner;
        this.btReceiveSms = idsNotificationBanner2;
        this.btReceiveWhatsApp = idsNotificationBanner3;
        this.container = constraintLayout;
        this.header = headerView;
        this.ivBackground = imageView;
        this.paragraphIndicator = paragraphIndicator2;
        this.tvBackgroundTitle = textView;
    }

    public static ItausdkauthFragmentCodeValidationMainBinding bind(View view) {
        int i = R.id.btPhone;
        IdsNotificationBanner idsNotificationBanner = (IdsNotificationBanner) ViewBindings.findChildViewById(view, i);
        missing: {
            if (idsNotificationBanner != null) {
                i = R.id.btReceiveSms;
                IdsNotificationBanner idsNotificationBanner2 = (IdsNotificationBanner) ViewBindings.findChildViewById(view, i);
                if ((idsNotificationBanner2 != null ? 1 : 10) == 1) {
                    i = R.id.btReceiveWhatsApp;
                    IdsNotificationBanner idsNotificationBanner3 = (IdsNotificationBanner) ViewBindings.findChildViewById(view, i);
                    if (idsNotificationBanner3 != null) {
                        i = R.id.container;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.id.header;
                            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, i);
                            if (headerView != null) {
                                int i2 = branchCounter + 65;
                                branchState = i2 % 128;
                                i = R.id.ivBackground;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if ((imageView != null ? 87 : 75) != 75) {
                                    int i3 = branchState + 45;
                                    branchCounter = i3 % 128;
                                    ParagraphIndicator paragraphIndicator;
                                    if (i3 % 2 != 0) {
                                        i = R.id.paragraphIndicator;
                                        paragraphIndicator = (ParagraphIndicator) ViewBindings.findChildViewById(view, i);
                                        ((ItausdkauthFragmentCodeValidationMainBinding) null).superHashCode();
                                        if ((paragraphIndicator != null ? 1 : 0) == 0) {
                                            break missing;
                                        }
                                    } else {
                                        i = R.id.paragraphIndicator;
                                        paragraphIndicator = (ParagraphIndicator) ViewBindings.findChildViewById(view, i);
                                        if ((paragraphIndicator == null ? 48 : 0) == 48) {
                                            break missing;
                                        }
                                    }
                                    i = R.id.tvBackgroundTitle;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        return new ItausdkauthFragmentCodeValidationMainBinding((ScrollView) view, idsNotificationBanner, idsNotificationBanner2, idsNotificationBanner3, constraintLayout, headerView, imageView, paragraphIndicator, textView);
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
        throw new NullPointerException(decode((byte) (1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                new char[]{}, TextUtils.indexOf("", "") + 31).intern().concat(resourceName));
    }

    // Decodes an obfuscated string: character pairs are looked up in the table, then every character is XOR-masked.
    private static String decode(byte shift, char[] encoded, int length) {
        String s;
        synchronized (DecodeState6.lock) {
            char[] lookup = table;
            char width = tableWidth;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            int k = 0;
            if (pairedLength > 1) {
                DecodeState6.index = 0;
                while (DecodeState6.index < pairedLength) {
                    DecodeState6.first = encoded[DecodeState6.index];
                    DecodeState6.second = encoded[DecodeState6.index + 1];
                    if (DecodeState6.first == DecodeState6.second) {
                        decoded[DecodeState6.index] = (char) (DecodeState6.first - shift);
                        decoded[DecodeState6.index + 1] = (char) (DecodeState6.second - shift);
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
                            decoded[DecodeState6.index] = lookup[firstIndex];
                            decoded[DecodeState6.index + 1] = lookup[secondIndex];
                        } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                            DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width;
                            DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width;
                            int firstIndex = DecodeState6.firstRow * width + DecodeState6.firstColumn;
                            int secondIndex = DecodeState6.secondRow * width + DecodeState6.secondColumn;
                            decoded[DecodeState6.index] = lookup[firstIndex];
                            decoded[DecodeState6.index + 1] = lookup[secondIndex];
                        } else {
                            int firstIndex = DecodeState6.firstRow * width + DecodeState6.secondColumn;
                            int secondIndex = DecodeState6.secondRow * width + DecodeState6.firstColumn;
                            decoded[DecodeState6.index] = lookup[firstIndex];
                            decoded[DecodeState6.index + 1] = lookup[secondIndex];
                        }
                    }
                    DecodeState6.index += 2;
                }
            }
            for (; k < length; k++) {
                decoded[k] ^= 0x359a;
            }
            s = new String(decoded);
        }
        return s;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
