/*
 * Extends the AppCompat toolbar with an inflated content layout that shows a title and subtitle
 * and supports three modes: normal, a stepper with a progress bar, and a search bar that slides in
 * over the title. The constructor reads styled attributes into setup, and setup calls setMode
 * first, which inflates the layout via initLayout before any other view is touched. Step, total
 * steps and the raw subtitle template are shared state; setupStepper and setSubtitle re-render
 * them on each change. Live search runs through a SearchTextWatcher that forwards terms to
 * onSearchTyping and then to the listener set by setSearchListener.
 */
package com.daldadex.sdk.android.voxel.component.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.daldadex.sdk.android.voxel.component.action.Action1;
import com.daldadex.sdk.android.voxel.component.foundation.R;
import com.daldadex.sdk.android.voxel.component.util.EditorActionListener;
import com.daldadex.sdk.android.voxel.component.util.ViewUtils;
import com.daldadex.sdk.android.voxel.component.watcher.EmptyTextWatcher;
import com.daldadex.sdk.android.voxel.component.watcher.SearchTextWatcher;

public final class Toolbar extends androidx.appcompat.widget.Toolbar {

    /**
     * Length of every slide and fade animation below, in milliseconds as AnimatorSet.setDuration
     * takes it.
     */
    private static final int DURATION = 300;
    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState; both methods must use the
     * same keys.
     */
    private static final String ARG_MODE = "ARG_MODE";
    private static final String ARG_STEP = "ARG_STEP";
    private static final String ARG_TOTAL_STEPS = "ARG_TOTAL_STEPS";
    private static final String ARG_SUBTITLE_TEXT = "ARG_SUBTITLE_TEXT";
    private static final String ARG_SUPER_BUNDLE = "SUPER_BUNDLE";

    /**
     * Int constants used as the toolbar mode; values other than these three fall through to the
     * non-search, non-stepper branches.
     */
    public @interface Mode {
        int NORMAL = 0;
        int STEPPER = 1;
        int SEARCH = 2;
    }

    /**
     * Root of the inflated layout; null means initLayout has not inflated yet, and the animation
     * helpers return early while it is null.
     */
    private RelativeLayout content;
    private TextView title;
    private TextView subtitle;
    /**
     * Taken out of content in initLayout and added to the toolbar itself, so onMeasure and
     * onLayout can place it under content.
     */
    private ProgressBar progress;

    // search views
    private TextView searchIcon;
    private TextView searchAdditionalIcon;
    private EditText searchEditText;
    private View searchMicrophone;
    private View searchCancelIcon;
    private View searchLine;
    private View searchFrame;
    private View searchBack;

    /**
     * Drives setupSearch, setupStepper's progress visibility, setSubtitle's placeholder
     * replacement and inflateMenu.
     */
    @Mode
    private int mode = Mode.NORMAL;
    /**
     * Kept in the range 1..totalSteps by setStep.
     */
    private int step = 1;
    private int totalSteps = 5;

    /**
     * Raw subtitle as given, placeholders included, so each step change can re-render it; this
     * template is what is saved across instance state.
     */
    private CharSequence subtitleText = null;

    private Action1<String> searchListener;

    /**
     * Kept because the search back button calls it when the search frame is not open.
     */
    private View.OnClickListener navigationListener;

    /**
     * When false, the search back button is shown only while the search frame is open.
     */
    private boolean showBackButton;

    /**
     * Created in setup but attached to the edit text only when setSearchListener is called with
     * live search enabled.
     */
    private SearchTextWatcher searchTextWatcher;

    private boolean isLiveSearchEnabled;

    private boolean showMicrophoneIcon;

    public Toolbar(final Context context) {
        this(context, null);
    }

    public Toolbar(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.toolbarStyle);
    }

    public Toolbar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr, 0);

        setup(a);
    }

    /**
     * Removing the watcher before adding it keeps it registered at most once when this is called
     * repeatedly, and a search still waiting on the delay is cancelled.
     */
    public void setSearchListener(final Action1<String> listener) {
        this.searchListener = listener;
        if(isLiveSearchEnabled) {
            if(searchTextWatcher != null) {
                searchEditText.removeTextChangedListener(searchTextWatcher);
                searchTextWatcher.cancelPendingSearch();
            }

            searchEditText.addTextChangedListener(searchTextWatcher);
        }
    }

    public void setMicrophoneOnClickListener(final View.OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(searchMicrophone, listener);
    }

    public void setSearchAdditionalIconOnClickListener(final View.OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(searchAdditionalIcon, listener);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        super.setNavigationOnClickListener(listener);
        navigationListener = listener;
    }

    public TextView getTextViewTitle() {
        return title;
    }

    public TextView getTextViewSubTitle() {
        return subtitle;
    }

    /**
     * Returns an empty string if the layout has not been inflated yet.
     */
    @Override
    public CharSequence getTitle() {
        return title != null ? title.getText() : "";
    }

    /**
     * Writes into the inflated title view rather than the AppCompat title; displayWhenHasText ties
     * its visibility to its content.
     */
    @Override
    public void setTitle(final CharSequence title) {
        initLayout();
        this.title.setText(title);
        ViewUtils.displayWhenHasText(this.title);
    }

    @Override
    public void setTitleTextAppearance(final Context context, final int resId) {
        initLayout();
        ViewUtils.setTextAppearance(this.title, resId);
    }

    @Override
    public void setTitleTextColor(final int color) {
        initLayout();
        title.setTextColor(color);
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle != null ? subtitle.getText() : "";
    }

    /**
     * In STEPPER mode the placeholders are filled in, e.g. "Step {step} of {totalSteps}" with step
     * 2 of 5 renders "Step 2 of 5"; other modes show the text unchanged, and null shows an empty
     * string.
     */
    @Override
    public void setSubtitle(final CharSequence subtitle) {
        subtitleText = subtitle;
        String subtitleString = subtitleText != null ? subtitleText.toString() : "";
        if (this.mode == Mode.STEPPER) {
            //noinspection SpellCheckingInspection
            subtitleString = subtitleString.replace("{step}", step + "");
            //noinspection SpellCheckingInspection
            subtitleString = subtitleString.replace("{totalSteps}", totalSteps + "");
        }
        this.subtitle.setText(subtitleString);
        ViewUtils.displayWhenHasText(this.subtitle);
    }

    @Override
    public void setSubtitleTextAppearance(final Context context, final int resId) {
        initLayout();
        ViewUtils.setTextAppearance(this.subtitle, resId);
    }

    @Override
    public void setSubtitleTextColor(final int color) {
        initLayout();
        subtitle.setTextColor(color);
    }

    /**
     * Menus are ignored in SEARCH mode, presumably so items do not crowd the search views;
     * switching mode later does not inflate a skipped menu.
     */
    @Override
    public void inflateMenu(final int resId) {
        if (mode == Mode.SEARCH) {
            return;
        }

        super.inflateMenu(resId);
    }

    @Mode
    public int getMode() {
        return mode;
    }

    /**
     * Re-running initLayout reapplies search visibility and click handlers for the new mode.
     */
    public void setMode(@Mode final int mode) {
        this.mode = mode;
        initLayout();
    }

    public int getStep() {
        return step;
    }

    /**
     * Clamps to 1..totalSteps: with 5 total steps, setStep(7) stores 5 and setStep(0) stores 1,
     * then progress and subtitle are refreshed.
     */
    public void setStep(int step) {
        if(step < 1) {
            step = 1;
        }
        this.step = step;

        this.step = step > totalSteps ? totalSteps : step;
        setupStepper();
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    /**
     * Totals below 1 become 1, and the current step is re-clamped: step 4 with a new total of 3
     * becomes step 3.
     */
    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps < 1 ? 1 : totalSteps;

        setStep(step);

        setupStepper();
    }

    /**
     * Past the last step this stays on the last step because setStep clamps.
     */
    public void nextStep() {
        setStep(step + 1);
    }

    public void previousStep() {
        setStep(step - 1);
    }

    /**
     * When the progress bar is visible the toolbar grows by its measured height, leaving room
     * below the content.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = widthMeasureSpec;
        int height = getMeasuredHeight();

        if (progress.getVisibility() == VISIBLE) {
            setMeasuredDimension(getMeasuredWidth(), height + progress.getMeasuredHeight());
        }

        content.measure(width, content.getMeasuredHeight());
    }

    /**
     * With a visible progress bar of height 8, content is shifted up by 4 and the bar spans from
     * content's new bottom to 8 below it; otherwise content keeps its own top and bottom but takes
     * the full left-right span.
     */
    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (progress != null && progress.getVisibility() == VISIBLE) {

            int middle = progress.getMeasuredHeight();

            content.layout(left, content.getTop() - (middle / 2), right, content.getBottom() - (middle / 2));
            progress.layout(left, content.getBottom(), right, content.getBottom() + middle);

        } else {
            content.layout(left, content.getTop(), right, content.getBottom());
        }
    }

    /**
     * Wraps the superclass state inside a Bundle so the toolbar fields can travel with it.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SUPER_BUNDLE, super.onSaveInstanceState());
        bundle.putInt(ARG_MODE, getMode());
        bundle.putInt(ARG_STEP, getStep());
        bundle.putInt(ARG_TOTAL_STEPS, getTotalSteps());
        bundle.putCharSequence(ARG_SUBTITLE_TEXT, subtitleText);
        return bundle;
    }

    /**
     * Total steps is restored before step so step is not clamped against the current total: saved
     * step 7 of 8 on a toolbar at 5 total would otherwise come back as 5.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            setMode(bundle.getInt(ARG_MODE, Mode.NORMAL));
            setSubtitle(bundle.getCharSequence(ARG_SUBTITLE_TEXT));
            setTotalSteps(bundle.getInt(ARG_TOTAL_STEPS, 5));
            setStep(bundle.getInt(ARG_STEP, 1));
            super.onRestoreInstanceState(bundle.getParcelable(ARG_SUPER_BUNDLE));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Stops a delayed live search from firing after the view is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(searchTextWatcher != null) {
            searchTextWatcher.cancelPendingSearch();
        }
    }

    /**
     * Inflation happens only once, guarded by content being null; the visibility and search setup
     * after the guard run on every call so mode changes take effect.
     */
    private void initLayout() {
        if (content == null) {
            inflate(getContext(), R.layout.itau_toolbar_content, this);
            content = findViewById(R.id.itau_toolbar_content);
            title = findViewById(R.id.itau_toolbar_title);
            subtitle = findViewById(R.id.itau_toolbar_subtitle);
            progress = findViewById(R.id.itau_toolbar_progress);
            searchIcon = findViewById(R.id.itau_toolbar_search_icon);
            searchAdditionalIcon = findViewById(R.id.itau_toolbar_generic_icon);
            searchFrame = findViewById(R.id.itau_toolbar_edit_text_frame);
            searchEditText = findViewById(R.id.itau_toolbar_search_edit_text);
            searchBack = findViewById(R.id.itau_toolbar_search_back);
            searchLine = findViewById(R.id.itau_toolbar_search_edit_text_line);
            searchMicrophone = findViewById(R.id.itau_toolbar_search_microphone_icon);
            searchCancelIcon = findViewById(R.id.itau_toolbar_search_cancel_icon);

            content.removeView(progress);
            addView(progress);

            // Pressing the keyboard search action cancels any pending live search and dispatches
            // the current text at once, so the listener is not called twice for the same term.
            searchEditText.setOnEditorActionListener(new EditorActionListener(EditorInfo.IME_ACTION_SEARCH, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(searchTextWatcher != null) {
                        searchTextWatcher.cancelPendingSearch();
                    }
                    onSearchTyping(searchEditText.getText().toString());
                    ViewUtils.hideKeyboard(v);
                }
            }));

            // Switches between microphone and clear icon as the field becomes empty or non-empty.
            searchEditText.addTextChangedListener(new EmptyTextWatcher(new Action1<Boolean>() {
                @Override
                public void invoke(Boolean isEmpty) {
                    onEditTextEmpty(isEmpty);
                }
            }));
        }
        ViewUtils.displayWhenHasText(title);
        ViewUtils.displayWhenHasText(subtitle);
        setupSearch();
    }

    /**
     * Empty text shows the microphone only when it is enabled and hides the clear icon; non-empty
     * text does the reverse, and clearing the field lands back in the empty branch through the
     * same watcher.
     */
    private void onEditTextEmpty(Boolean isEmpty) {
        if(isEmpty) {
            searchMicrophone.setVisibility(showMicrophoneIcon ? VISIBLE : INVISIBLE);
            searchCancelIcon.setVisibility(GONE);
        } else {
            searchMicrophone.setVisibility(INVISIBLE);
            searchCancelIcon.setVisibility(VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(searchCancelIcon, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchEditText.setText("");
                    searchEditText.requestFocus();
                    ViewUtils.showKeyboard(searchEditText);
                }
            });
        }
    }

    /**
     * In SEARCH mode the search icon opens the search frame, and the back button either closes an
     * open frame or falls back to the navigation listener; other modes hide both search icons.
     */
    private void setupSearch() {
        if (mode == Mode.SEARCH) {

            if (content != null) {
                content.bringToFront();
            }

            searchIcon.setVisibility(View.VISIBLE);

            searchBack.setVisibility(showBackButton ? View.VISIBLE : View.INVISIBLE);

            InstrumentationCallbacks.setOnClickListenerCalled(searchIcon, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Slides the search views in from the right while title, subtitle and icons
                    // fade out.
                    animateSearchViewsIn(searchEditText, searchLine, searchMicrophone);
                    animateFadeOutViews(title, subtitle, searchIcon, searchAdditionalIcon);
                    searchFrame.setVisibility(View.VISIBLE);
                    searchBack.setVisibility(View.VISIBLE);
                    searchEditText.requestFocus();
                    ViewUtils.showKeyboard(searchEditText);
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(searchBack, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (searchFrame.getVisibility() == View.VISIBLE) {
                        ViewUtils.hideKeyboard(searchEditText);
                        // Clearing the text runs the empty watcher, which puts the microphone and
                        // clear icons back in their empty state.
                        searchEditText.setText("");
                        animateSearchViewsOut(searchFrame, searchEditText, searchLine, searchMicrophone);
                        animateFadeInViews(title, subtitle, searchIcon, searchAdditionalIcon);
                        if (!showBackButton) {
                            searchBack.setVisibility(View.INVISIBLE);
                        }
                    } else if (navigationListener != null) {
                        navigationListener.onClick(v);
                    }
                }
            });

            searchMicrophone.setVisibility(showMicrophoneIcon ? VISIBLE : INVISIBLE);

        } else {
            searchMicrophone.setVisibility(View.INVISIBLE);
            searchIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Single exit point for search terms from both the keyboard action and the live-search
     * watcher; nothing happens without a listener.
     */
    private void onSearchTyping(String term) {
        if (searchListener != null) {
            searchListener.invoke(term);
        }
    }

    /**
     * Progress max is the total step count, so step 3 of 5 shows the bar three-fifths full; the
     * animated setProgress overload exists only from Android N.
     */
    private void setupStepper() {
        progress.setVisibility(mode == Mode.STEPPER ? VISIBLE : GONE);
        progress.setMax(totalSteps);
        setSubtitle(subtitleText);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progress.setProgress(step, true);
        } else {
            progress.setProgress(step);
        }
    }

    /**
     * setMode must come first because it inflates the views that setTotalSteps, setStep and the
     * search setup below use.
     */
    private void setup(final TypedArray a) {

        setMode(a.getInt(R.styleable.Toolbar_itau_toolbar_mode, Mode.NORMAL));
        setTotalSteps(a.getInt(R.styleable.Toolbar_itau_toolbar_totalSteps, 5));
        setStep(a.getInt(R.styleable.Toolbar_itau_toolbar_step, 1));

        final String subtitle;
        // A stepper with no subtitle attribute gets the default step mask string, which
        // setSubtitle then fills with the current step numbers.
        if (mode == Mode.STEPPER && !a.hasValue(R.styleable.Toolbar_subtitle)) {
            subtitle = getResources().getString(R.string.itau_toolbar_default_step_mask);
        } else {
            subtitle = a.getString(R.styleable.Toolbar_subtitle);
        }
        final Action1<String> searchAction = new Action1<String>() {
            @Override
            public void invoke(String it) {
                Toolbar.this.onSearchTyping(it);
            }

        };

        // Attribute defaults are 500 for the live-search delay and 2 for the minimum characters
        // before a search.
        searchTextWatcher = new SearchTextWatcher(searchAction, a.getInt(R.styleable.Toolbar_itau_toolbar_liveSearchDelay, 500), a.getInt(R.styleable.Toolbar_itau_toolbar_liveSearchMinCharToSearch, 2));

        isLiveSearchEnabled = a.getBoolean(R.styleable.Toolbar_itau_toolbar_enable_liveSearch, true);

        showBackButton = a.getBoolean(R.styleable.Toolbar_itau_toolbar_showBackButton, false);

        if (mode == Mode.SEARCH) {
            searchBack.setVisibility(showBackButton ? View.VISIBLE : View.INVISIBLE);
        }

        searchEditText.setHint(a.getString(R.styleable.Toolbar_itau_toolbar_searchHint));

        showMicrophoneIcon = a.getBoolean(R.styleable.Toolbar_itau_toolbar_showSearchMicrophone, false);
        searchMicrophone.setVisibility(showMicrophoneIcon ? VISIBLE : INVISIBLE);

        // The additional icon is shown only when the attribute is set; its string is used as the
        // icon's text.
        if (a.hasValue(R.styleable.Toolbar_itau_toolbar_searchAdditionalIcon)) {
            searchAdditionalIcon.setVisibility(VISIBLE);
            searchAdditionalIcon.setText(a.getString(R.styleable.Toolbar_itau_toolbar_searchAdditionalIcon));
        }

        setSubtitle(subtitle);

        // The TypedArray is recycled last, after every attribute read.
        a.recycle();
    }

    /**
     * Each view starts one content width to the right of its current translation and slides to 0.
     */
    private void animateSearchViewsIn(final View... views) {
        if (content == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);

        int distance = content.getWidth();

        for (final View v : views) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(v, "translationX", v.getTranslationX() + distance, 0f)
            );
        }

        animatorSet.start();
    }

    /**
     * Reverse of the slide-in; the frame is set to GONE only when the animation ends, so it stays
     * visible while the views move out.
     */
    private void animateSearchViewsOut(final View frameToDisappear, final View... views) {
        if (content == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);

        int distance = content.getWidth();

        for (final View v : views) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(v, "translationX", 0f, v.getTranslationX() + distance)
            );
        }

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                frameToDisappear.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animatorSet.start();
    }

    /**
     * Fades each view from fully opaque to transparent; the views keep their visibility, only
     * alpha changes.
     */
    private void animateFadeOutViews(final View... views) {
        if (content == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);

        for (final View v : views) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(v, "alpha", 1f, 0f)
            );
        }

        animatorSet.start();
    }

    /**
     * Restores alpha to 1 for views faded out when the search frame opened.
     */
    private void animateFadeInViews(final View... views) {
        if (content == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);

        for (final View v : views) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(v, "alpha", 0f, 1f)
            );
        }

        animatorSet.start();
    }
}
