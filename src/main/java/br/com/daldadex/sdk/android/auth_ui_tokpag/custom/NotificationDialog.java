/*
 * Shows a non-cancelable bottom-sheet notice with a title, a subtitle, a primary button and an
 * optional secondary button, all filled from the fragment's argument Bundle. onViewCreated binds
 * the views first, then tints the primary button with a theme gradient, fills the texts, blocks
 * cancel, reports the page view and hooks up the header. Button and header-close taps go to a
 * NotificationDialogListener, and a primary tap also sends click tracking. The listener has to be
 * set before the view is created, because the button handlers are attached only once, in
 * bindViews.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.ThemeUtils;
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.AccessibilityUtils;
import br.com.daldadex.sdk.android.authcore.AuthClient;
import br.com.daldadex.sdk.android.core.BackendClient;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import crypto.DecodeState5;

public class NotificationDialog extends BaseBottomSheetDialogFragment implements HeaderListener {

    /**
     * Shared character table that decodeString slices by offset and length to rebuild each
     * argument key.
     */
    private static char[] encodedChars = {};

    private HeaderView header;

    private TextView titleTextView;
    private TextView subtitleTextView;
    private Button btPrimary;
    private Button btSecondary;

    public static final String KEY_DIALOG_BUTTON_PRIMARY = "keyDialogButtonPrimary";
    public static final String KEY_DIALOG_BUTTON_SECONDARY = "keyDialogButtonSecondary";
    public static final String KEY_DIALOG_NOTIFICATION_TITLE = "keyDialogNotificationTitle";
    public static final String KEY_DIALOG_NOTIFICATION_SUBTITLE = "keyDialogNotificationSubtitle";
    public static final String KEY_FIRST_ACTION_INFO_TRACK = "keyActionInfoTrack";
    public static final String KEY_SECOND_ACTION_INFO_TRACK = "keyActionInfoTrack";
    public static final String KEY_PAGE_NAME_TRACK = "keyPageNameTrack";

    /**
     * Tracking labels read from the arguments; each stays null when its argument is missing, which
     * turns off the matching tracking call.
     */
    private String firstAction;
    private String secondAction;
    private String pageNameTrack;

    /**
     * Single callback target, checked for null in bindViews and again on each header close.
     */
    private NotificationDialogListener listener;

    public interface NotificationDialogListener {
        void onPrimaryButtonClick();
        void onSecondaryButtonClick();
        void onCloseButtonClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(R.layout.itausdkauth_dialog_notification);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first, because tintButton and setMessageText use the views it looks
        // up.
        bindViews(view);
        tintButton();
        setMessageText();
        // With cancel off, back press and outside taps do not dismiss the sheet, so the user has
        // to use a button or the header.
        setCancelable(false);
        // Runs after setMessageText, which is where pageNameTrack gets its value.
        trackPageName();
        header.updateHeader(this);
    }

    private void setMessageText() {
        Bundle bundle = getArguments();

        // When there are no arguments, nothing is set and the layout's default texts remain.
        if (bundle != null) {
            String title = bundle.getString(decodeString(true, new int[]{}, new byte[]{}).intern());
            String subtitle = bundle.getString(decodeString(true, new int[]{}, new byte[]{}).intern());
            String btPrimaryText = bundle.getString(decodeString(true, new int[]{}, new byte[]{}).intern());
            // The secondary button is removed from the layout (GONE, taking no space) when its
            // text is absent.
            if(bundle.getString(decodeString(true, new int[]{}, null).intern())!=null){
                btSecondary.setText(bundle.getString(decodeString(true, new int[]{}, null).intern()));
            } else {
                btSecondary.setVisibility(View.GONE);
            }
            // These fields are assigned only when the argument exists, so an earlier or default
            // null value is kept otherwise.
            if(bundle.getString(decodeString(false, new int[]{}, new byte[]{}).intern()) != null){
                pageNameTrack = bundle.getString(decodeString(false, new int[]{}, new byte[]{}).intern());
            }
            if(bundle.getString(decodeString(true, new int[]{}, new byte[]{}).intern())!=null){
                firstAction = bundle.getString(decodeString(true, new int[]{}, new byte[]{}).intern());
            }
            if(bundle.getString(decodeString(true, new int[]{}, new byte[]{}).intern())!=null){
                secondAction = bundle.getString(decodeString(true, new int[]{}, new byte[]{}).intern());
            }
            // A missing title, subtitle or primary text reaches setText as null, which TextView
            // shows as empty.
            titleTextView.setText(title);
            subtitleTextView.setText(subtitle);
            btPrimary.setText(btPrimaryText);

        }
    }

    private void bindViews(View view) {
        header = view.findViewById(R.id.header);
        titleTextView = view.findViewById(R.id.tv_information_title);
        subtitleTextView = view.findViewById(R.id.tv_information_subtitle);
        btPrimary = view.findViewById(R.id.button_primary);
        btSecondary = view.findViewById(R.id.button_secondary);
        AccessibilityUtils.setViewAsHeading(titleTextView);
        // If no listener has been set by now, neither button gets a click handler, and a later
        // setListener will not add one.
        if (listener != null){
            // The primary tap notifies the listener first and then sends click tracking.
            InstrumentationCallbacks.setOnClickListenerCalled(btPrimary, view1 -> {
                listener.onPrimaryButtonClick();
                trackSendClick();
            });
            // The secondary tap only notifies the listener and sends no tracking.
            InstrumentationCallbacks.setOnClickListenerCalled(btSecondary, view12 -> listener.onSecondaryButtonClick());
        }
    }

    public void tintButton(){
        // With no current activity the tint is skipped and the layout's own background stays.
        if(BackendClient.currentActivity() != null){
            GradientDrawable drawable = ((GradientDrawable) ContextCompat.getDrawable(BackendClient.currentActivity(),
                    R.drawable.sdk_auth_background_gradient_button_enabled));
            if (drawable != null) {
                // The gradient runs from the theme primary color to the theme secondary color.
                drawable.setColors(new int[]{getColor(ThemeUtils.getCustomPrimaryColor()), getColor(ThemeUtils.getCustomSecondaryColor())});
            }
            btPrimary.setBackground(drawable);
        }
    }

    /**
     * Resolves a color resource id to a color int; it returns 0 (fully transparent) when there is
     * no context.
     */
    private int getColor(int colorPosition) {
        if (BackendClient.getContext() == null)
            return 0;

        return ContextCompat.getColor(BackendClient.getContext(), colorPosition);
    }

    public void setListener(NotificationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLeftButtonPressed() {
        // Not used
    }

    /**
     * The header's right button acts as close and is ignored while no listener is set.
     */
    @Override
    public void onRightButtonPressed() {
        if (listener == null)
            return;

        listener.onCloseButtonClick();
    }

    private void trackPageName() {
        // The page is reported only when both a tracker and a page name are present.
        if (AuthClient.getInstance().getTrackerListener() != null && pageNameTrack != null)
            AuthClient.getInstance().getTrackerListener().sendAuthPage(pageNameTrack);
    }

    /**
     * Sends up to two click events under the same page name: one for firstAction, then one for
     * secondAction, skipping either one that is null; both set gives two sendAuthClick calls.
     */
    private void trackSendClick() {
        if (AuthClient.getInstance().getTrackerListener() == null || pageNameTrack == null)
            return;

        if (firstAction != null){
            AuthClient.getInstance().getTrackerListener().sendAuthClick(pageNameTrack, firstAction);
        }

        if (secondAction == null)
            return;

        AuthClient.getInstance().getTrackerListener().sendAuthClick(pageNameTrack, secondAction);
    }

    // Rebuilds a string from the shared character table: optional bit decoding, rotation, reversal and shift.
    private static String decodeString(boolean reverse, int[] params, byte[] bits) {
        String result;
        // DecodeState5.index is a shared static loop counter, so the lock keeps concurrent decodes
        // from overwriting it.
        synchronized (DecodeState5.lock) {
            // params holds offset, length, shift and rotation, in that order.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // Each character is doubled, plus one when its bit is 1, minus the previous decoded
            // character; for example, inputs 5 and 7 with bits 1 and 0 give 11, then 14 − 11 = 3.
            if (bits != null) {
                char[] decoded = new char[length];
                DecodeState5.index = 0;
                char previous = '\0';
                while (DecodeState5.index < length) {
                    if (bits[DecodeState5.index] == 1) {
                        decoded[DecodeState5.index] = (char) ((chars[DecodeState5.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState5.index] = (char) ((chars[DecodeState5.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState5.index];
                    DecodeState5.index++;
                }
                chars = decoded;
            }
            // Rotates left by rotation places; for length 5 and rotation 2, "abcde" becomes
            // "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState5.index = 0;
                while (DecodeState5.index < length) {
                    reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1];
                    DecodeState5.index++;
                }
                chars = reversed;
            }
            // The shift is subtracted from every character after reversal, which makes it the last
            // step.
            if (shift > 0) {
                DecodeState5.index = 0;
                while (DecodeState5.index < length) {
                    chars[DecodeState5.index] = (char) (chars[DecodeState5.index] - params[2]);
                    DecodeState5.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }
}
