/*
 * Shows a TextView inside a PopupWindow that is dropped down below an anchor view. The
 * constructors fill the text from the anchor's content description. Builder wraps a new Hint and
 * can change its text, whether touches outside count, and the click and dismiss callbacks before
 * show displays it. Builder.show returns the Hint so the caller can later dismiss it, and dismiss
 * and hide do the same thing.
 */
package br.com.daldadex.widgets.hintview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short message shown in a popup anchored below a view. It stays until dismissed; when cancelable,
 * a touch outside it dismisses it too. The style given styles the message's text view.
 */
public class Hint {

    public interface OnClickListener {
        void onClick(Hint hint);
    }

    public interface OnDismissListener {
        void onDismiss(Hint hint);
    }

    private final View anchor;
    private final TextView textView;
    private final PopupWindow popup;

    /** A hint telling the anchor's content description. */
    public Hint(View anchor) {
        this(anchor, 0);
    }

    public Hint(View anchor, int styleResId) {
        this.anchor = anchor;
        // The style resource is passed as defStyleRes, with no attributes or default style
        // attribute, so 0 adds no style; the text set next can later be replaced by
        // Builder.setText.
        textView = new TextView(anchor.getContext(), null, 0, styleResId);
        textView.setText(anchor.getContentDescription());
        // The popup wraps the text view's size, and passing false makes it not focusable, so it
        // does not take key focus from the window underneath.
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
    }

    public void show() {
        // Calling show while the popup is already visible does nothing, so repeated calls never
        // re-anchor it.
        if (!popup.isShowing()) popup.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void hide() {
        // hide is an alias of dismiss and has no behaviour of its own.
        dismiss();
    }

    public static class Builder {
        private final Hint hint;

        public Builder(View anchor, int styleResId) {
            hint = new Hint(anchor, styleResId);
        }

        public Builder setText(int resId) {
            hint.textView.setText(resId);
            return this;
        }

        public Builder setText(CharSequence text) {
            hint.textView.setText(text);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // The cancelable flag is only mapped to the popup's outside-touchable setting.
            hint.popup.setOutsideTouchable(cancelable);
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            // The listener is given the Hint instead of the clicked view, so it can dismiss the
            // hint directly.
            hint.textView.setOnClickListener(v -> listener.onClick(hint));
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            // The dismiss callback also receives the Hint and is registered on the popup itself,
            // so it covers dismissals that do not go through dismiss.
            hint.popup.setOnDismissListener(() -> listener.onDismiss(hint));
            return this;
        }

        public Hint show() {
            hint.show();
            return hint;
        }
    }
}
