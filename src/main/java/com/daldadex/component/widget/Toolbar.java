/*
 * A replacement for the AppCompat toolbar that inflates its own content layout and draws title and
 * subtitle itself, in three modes: plain, a stepper with a progress bar under the content, and a
 * search mode that slides in an edit field. The three-argument constructor passes styled
 * attributes to setup, which calls setMode first so initLayout inflates the views before anything
 * else touches them. Step changes go through setStep to setupStepper, which updates the bar and
 * re-renders the subtitle with its {step} and {totalSteps} placeholders filled in. Search text
 * reaches searchListener from the IME search action or, when live search is on, from the
 * SearchTextWatcher attached in setSearchListener. onMeasure and onLayout make room for the bar,
 * and mode, steps and raw subtitle round-trip through a Bundle.
 */
package com.daldadex.component.widget;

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

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.daldadex.sdk.android.voxel.component.action.Action1;
import com.daldadex.component.core.R;
import com.daldadex.sdk.android.voxel.component.util.EditorActionListener;
import com.daldadex.sdk.android.voxel.component.util.ViewUtils;
import com.daldadex.sdk.android.voxel.component.watcher.EmptyTextWatcher;
import com.daldadex.sdk.android.voxel.component.watcher.SearchTextWatcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Toolbar extends androidx.appcompat.widget.Toolbar {

    /**
     * Int constants checked only by lint (SOURCE retention); setMode accepts any int, and a value
     * other than STEPPER or SEARCH behaves like NORMAL everywhere in this class.
     */
    @IntDef({Mode.NORMAL, Mode.STEPPER, Mode.SEARCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        int NORMAL = 0;
        int STEPPER = 1;
        int SEARCH = 2;
    }

    /**
     * Bundle keys for save and restore; the superclass state is nested under this key so the
     * Bundle can stand in for it.
     */
    private static final String ARG_SUPER_BUNDLE = "SUPER_BUNDLE";
    private static final String ARG_MODE = "ARG_MODE";
    private static final String ARG_STEP = "ARG_STEP";
    private static final String ARG_TOTAL_STEPS = "ARG_TOTAL_STEPS";
    private static final String ARG_SUBTITLE_TEXT = "ARG_SUBTITLE_TEXT";

    /**
     * Milliseconds, shared by all four animation helpers.
     */
    private static final int DURATION = 300;
    /**
     * All view fields are assigned in initLayout and stay null until its first run, which is why
     * getTitle and getSubtitle check for null.
     */
    private TextView title;
    private TextView subtitle;
    private RelativeLayout content;
    private ProgressBar progress;
    private View searchFrame;
    private EditText searchEditText;
    private View searchBack;

    private TextView searchIcon;
    private TextView searchAdditionalIcon;

    private View searchLine;
    private View searchMicrophone;
    private View searchCancelIcon;


    /**
     * Receives query text both from the IME search action and from the live-search watcher.
     */
    private Action1<String> searchListener;
    private SearchTextWatcher searchTextWatcher;
    private boolean isLiveSearchEnabled;
    private boolean showBackButton;
    private boolean showMicrophoneIcon;

    /**
     * Copy of the navigation listener, so the search back button can forward clicks to it when the
     * search field is closed.
     */
    private View.OnClickListener navigationListener;

    /**
     * These defaults match the fallbacks used in setup and onRestoreInstanceState.
     */
    private int mode = Mode.NORMAL;
    private int step = 1;
    private int totalSteps = 5;
    /**
     * Raw subtitle with placeholders still in it, kept so the stepper can re-render it after each
     * step change.
     */
    private CharSequence subtitleText = null;

    public Toolbar(final Context context) {
        this(context, null);
    }

    public Toolbar(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.toolbarStyle);
    }

    public Toolbar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr, 0));
    }

    /**
     * The watcher is removed before being added, so repeated calls never attach it twice, and any
     * search queued for the old listener is cancelled; with live search off only the IME action
     * delivers text.
     */
    public void setSearchListener(final Action1<String> searchListener) {
        this.searchListener = searchListener;

        if (isLiveSearchEnabled) {
            if (searchTextWatcher != null) {
                searchEditText.removeTextChangedListener(searchTextWatcher);
                searchTextWatcher.cancelPendingSearch();
            }
            searchEditText.addTextChangedListener(searchTextWatcher);
        }
    }

    /**
     * @param listener listener do ícone
     */
    public void setMicrophoneOnClickListener(final View.OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(searchMicrophone, listener);
    }

    /**
     * @param listener listener do ícone
     */
    public void setSearchAdditionalIconOnClickListener(final View.OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(searchAdditionalIcon, listener);
    }

    @Override
    public CharSequence getTitle() {
        return (title != null) ? title.getText() : "";
    }

    @Override
    public void setTitle(final CharSequence title) {
        // initLayout inflates on its first call only, so the views exist whichever setter runs
        // first.
        initLayout();

        this.title.setText(title);
        ViewUtils.displayWhenHasText(this.title);
    }

    @Override
    public void setTitleTextAppearance(final Context context, final int resId) {
        initLayout();

        ViewUtils.setTextAppearance(title, resId);
    }

    @Override
    public void setTitleTextColor(final int color) {
        initLayout();

        title.setTextColor(color);
    }

    @Override
    public void setNavigationOnClickListener(final View.OnClickListener listener) {
        super.setNavigationOnClickListener(listener);
        // Stored as well as passed up, because the search back button calls it directly.
        navigationListener = listener;
    }

    @Override
    public CharSequence getSubtitle() {
        return (subtitle != null) ? subtitle.getText() : "";
    }

    @Override
    public void setSubtitle(final CharSequence subtitleText) {
        initLayout();

        // Stored before substitution so later step changes can rebuild the text from the template.
        this.subtitleText = subtitleText;

        String text = subtitleText != null ? subtitleText.toString() : "";

        // Placeholders are filled only in stepper mode; with step 2 of 5, "Step {step} of
        // {totalSteps}" becomes "Step 2 of 5", while in other modes the braces show literally.
        if (mode == Mode.STEPPER) {
            text = text.replace("{step}", "" + step);
            text = text.replace("{totalSteps}", "" + totalSteps);
        }

        subtitle.setText(text);
        ViewUtils.displayWhenHasText(subtitle);
    }

    @Override
    public void setSubtitleTextAppearance(final Context context, final int resId) {
        initLayout();

        ViewUtils.setTextAppearance(subtitle, resId);
    }

    @Override
    public void setSubtitleTextColor(final int color) {
        initLayout();

        subtitle.setTextColor(color);
    }

    @Override
    public void inflateMenu(final int resId) {
        // Checked at call time, so menus inflated before switching to search mode stay in place.
        if (mode != Mode.SEARCH) {
            super.inflateMenu(resId);
        }
    }

    @Mode
    public int getMode() {
        return mode;
    }

    /**
     * initLayout reruns setupSearch only; the progress bar and the subtitle keep their old state
     * until setStep or setTotalSteps runs.
     */
    public void setMode(@Mode final int mode) {
        this.mode = mode;
        initLayout();
    }

    public int getStep() {
        return step;
    }

    /**
     * Clamps to 1..totalSteps; with 5 total steps, 7 becomes 5 and 0 becomes 1. totalSteps is
     * never below 1, so the result is always in range.
     */
    public void setStep(final int step) {
        this.step = (step < 1) ? 1 : step;
        this.step = (this.step > totalSteps) ? totalSteps : this.step;

        setupStepper();
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(final int totalSteps) {
        // At least 1; setStep then re-clamps the current step, so step 4 with a new total of 3
        // becomes 3.
        this.totalSteps = (totalSteps < 1) ? 1 : totalSteps;

        setStep(step);
        setupStepper();
    }

    /**
     * At the last step this stays put because setStep clamps; previousStep likewise stays at 1.
     */
    public void nextStep() {
        setStep(step + 1);
    }

    public void previousStep() {
        setStep(step - 1);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The progress bar sits below the content as a direct child, so its height is added to the
        // toolbar's own.
        if (progress.getVisibility() == VISIBLE) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + progress.getMeasuredHeight());
        }

        content.measure(widthMeasureSpec, content.getMeasuredHeight());
    }

    @Override
    public void onLayout(
        final boolean changed,
        final int left,
        final int top,
        final int right,
        final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // With an 8px bar and content at 0..56, content moves to -4..52 and the bar fills 52..60,
        // matching the 8px onMeasure added.
        if (progress != null && progress.getVisibility() == VISIBLE) {
            int progressHeight = progress.getMeasuredHeight();

            // Sobe o conteúdo meia altura do progresso e posiciona o progresso logo abaixo dele
            content.layout(
                0,
                content.getTop() - (progressHeight / 2),
                right - left,
                content.getBottom() - (progressHeight / 2)
            );

            progress.layout(
                0,
                content.getBottom(),
                right - left,
                content.getBottom() + progressHeight
            );
        } else {
            // Without the bar, content only stretches to full width and keeps its vertical
            // position.
            content.layout(
                0,
                content.getTop(),
                right - left,
                content.getBottom()
            );
        }
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putParcelable(ARG_SUPER_BUNDLE, super.onSaveInstanceState());
        bundle.putInt(ARG_MODE, getMode());
        bundle.putInt(ARG_STEP, getStep());
        bundle.putInt(ARG_TOTAL_STEPS, getTotalSteps());
        // The raw template is saved, not the rendered text, so the restored subtitle still follows
        // step changes.
        bundle.putCharSequence(ARG_SUBTITLE_TEXT, subtitleText);

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // Order matters: mode first so subtitle and stepper see it, total before step so
            // clamping uses the restored total; restoring step 7 of 8 before the total would clamp
            // it to the default 5.
            setMode(bundle.getInt(ARG_MODE, Mode.NORMAL));
            setSubtitle(bundle.getCharSequence(ARG_SUBTITLE_TEXT));
            setTotalSteps(bundle.getInt(ARG_TOTAL_STEPS, 5));
            setStep(bundle.getInt(ARG_STEP, 1));

            super.onRestoreInstanceState(bundle.getParcelable(ARG_SUPER_BUNDLE));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops a queued live search so the listener isn't called after the view leaves the
        // window.
        if (searchTextWatcher != null) {
            searchTextWatcher.cancelPendingSearch();
        }
    }

    private void initLayout() {
        // content doubles as the inflated-once flag; everything after this block runs on every
        // call.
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

            // O progresso sai do conteúdo e passa a ser filho direto da toolbar
            content.removeView(progress);
            // As a direct child, the bar can be measured and positioned by onMeasure and onLayout
            // independently of the content.
            addView(progress);

            // Cancelling first keeps a queued live search from delivering the same text a second
            // time after this explicit search.
            searchEditText.setOnEditorActionListener(new EditorActionListener(
                EditorInfo.IME_ACTION_SEARCH,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchTextWatcher != null) {
                            searchTextWatcher.cancelPendingSearch();
                        }
                        onSearchTyping(searchEditText.getText().toString());
                        ViewUtils.hideKeyboard(v);
                    }
                })
            );

            // Toggles the microphone and clear icons as the field goes empty or non-empty.
            searchEditText.addTextChangedListener(new EmptyTextWatcher(new Action1<Boolean>() {
                @Override
                public void invoke(Boolean aBoolean) {
                    onEditTextEmpty(aBoolean);
                }
            }));
        }

        ViewUtils.displayWhenHasText(title);
        ViewUtils.displayWhenHasText(subtitle);

        setupSearch();
    }

    /**
     * INVISIBLE keeps the microphone's space in the row while GONE removes the clear icon;
     * clearing the text through the clear icon brings this back to the empty branch.
     */
    private void onEditTextEmpty(Boolean isEmpty) {
        if (isEmpty) {
            searchMicrophone.setVisibility(showMicrophoneIcon ? View.VISIBLE : View.INVISIBLE);
            searchCancelIcon.setVisibility(View.GONE);
        } else {
            searchMicrophone.setVisibility(View.INVISIBLE);
            searchCancelIcon.setVisibility(View.VISIBLE);

            // The listener is reassigned on each non-empty notification; it clears the field and
            // reopens the keyboard.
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
     * In search mode the search icon opens the field, and the back button closes it when open or
     * acts as navigation when closed; other modes only hide the search icon and microphone.
     */
    private void setupSearch() {
        if (mode == Mode.SEARCH) {
            if (content != null) {
                // Raises the content above the toolbar's other children so the search views can be
                // tapped.
                content.bringToFront();
            }

            searchIcon.setVisibility(View.VISIBLE);
            searchBack.setVisibility(showBackButton ? VISIBLE : INVISIBLE);

            InstrumentationCallbacks.setOnClickListenerCalled(searchIcon, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateSearchViewsIn(searchEditText, searchLine, searchMicrophone);
                    animateFadeOutViews(title, subtitle, searchIcon, searchAdditionalIcon);
                    searchFrame.setVisibility(View.VISIBLE);
                    searchBack.setVisibility(View.VISIBLE);

                    searchEditText.requestFocus();
                    ViewUtils.showKeyboard(searchEditText);
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(searchBack, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Frame visibility tells whether search is open: the icon click shows it and
                    // animateSearchViewsOut sets it GONE when done.
                    if (searchFrame.getVisibility() == VISIBLE) {
                        ViewUtils.hideKeyboard(searchEditText);
                        // Clearing the text also resets the icons through the EmptyTextWatcher.
                        searchEditText.setText("");

                        animateSearchViewsOut(searchFrame, searchEditText, searchLine, searchMicrophone);
                        animateFadeInViews(title, subtitle, searchIcon, searchAdditionalIcon);

                        // The icon click made the back button visible, so it is hidden again when
                        // it should show only during search.
                        if (!showBackButton) {
                            searchBack.setVisibility(INVISIBLE);
                        }
                    } else if (navigationListener != null) {
                        navigationListener.onClick(view);
                    }
                }
            });

            searchMicrophone.setVisibility(showMicrophoneIcon ? VISIBLE : INVISIBLE);
        } else {
            searchMicrophone.setVisibility(INVISIBLE);
            searchIcon.setVisibility(INVISIBLE);
        }
    }

    private void onSearchTyping(String text) {
        if (searchListener != null) {
            searchListener.invoke(text);
        }
    }

    /**
     * Max is totalSteps and progress is step, so step 2 of 5 fills 40% of the bar; the subtitle is
     * re-rendered so its placeholders follow the new numbers.
     */
    private void setupStepper() {
        progress.setVisibility((mode == Mode.STEPPER) ? View.VISIBLE : View.GONE);
        progress.setMax(totalSteps);

        setSubtitle(subtitleText);

        // The animated setProgress(int, boolean) overload exists only from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            progress.setProgress(step, true);
        } else {
            progress.setProgress(step);
        }
    }

    /**
     * setMode comes first because its initLayout call creates the views used below; total comes
     * before step so the step is clamped against the configured total.
     */
    private void setup(final TypedArray typedArray) {
        setMode(typedArray.getInt(R.styleable.Toolbar_itau_toolbar_mode, Mode.NORMAL));
        setTotalSteps(typedArray.getInt(R.styleable.Toolbar_itau_toolbar_totalSteps, 5));
        setStep(typedArray.getInt(R.styleable.Toolbar_itau_toolbar_step, 1));

        // In stepper mode with no subtitle attribute, a default mask string resource is used as
        // the template.
        String subtitleText = (mode == Mode.STEPPER && !typedArray.hasValue(R.styleable.Toolbar_subtitle))
            ? getResources().getString(R.string.itau_toolbar_default_step_mask)
            : typedArray.getString(R.styleable.Toolbar_subtitle);

        // Built with the liveSearchDelay and liveSearchMinCharToSearch attributes, defaulting to
        // 500 and 2; it is attached only once setSearchListener runs.
        searchTextWatcher = new SearchTextWatcher(new Action1<String>() {
            @Override
            public void invoke(String s) {
                onSearchTyping(s);
            }
        }, typedArray.getInt(R.styleable.Toolbar_itau_toolbar_liveSearchDelay, 500),
            typedArray.getInt(R.styleable.Toolbar_itau_toolbar_liveSearchMinCharToSearch, 2));
        isLiveSearchEnabled = typedArray.getBoolean(R.styleable.Toolbar_itau_toolbar_enable_liveSearch, true);

        showBackButton = typedArray.getBoolean(R.styleable.Toolbar_itau_toolbar_showBackButton, false);

        // Needed again because setupSearch ran inside setMode before showBackButton was read,
        // while it was still false.
        if (mode == Mode.SEARCH) {
            searchBack.setVisibility(showBackButton ? VISIBLE : INVISIBLE);
        }

        searchEditText.setHint(typedArray.getString(R.styleable.Toolbar_itau_toolbar_searchHint));

        showMicrophoneIcon = typedArray.getBoolean(R.styleable.Toolbar_itau_toolbar_showSearchMicrophone, false);
        // Applied here for every mode; later initLayout calls reapply it per mode through
        // setupSearch.
        searchMicrophone.setVisibility(showMicrophoneIcon ? View.VISIBLE : View.INVISIBLE);

        if (typedArray.hasValue(R.styleable.Toolbar_itau_toolbar_searchAdditionalIcon)) {
            searchAdditionalIcon.setVisibility(VISIBLE);
            searchAdditionalIcon.setText(typedArray.getString(R.styleable.Toolbar_itau_toolbar_searchAdditionalIcon));
        }


        // Set last so the template is rendered with the final mode and steps; the earlier setStep
        // rendered a null subtitle. The array is recycled right after and must not be read again.
        setSubtitle(subtitleText);
        typedArray.recycle();
    }

    /**
     * Returns early before inflation. Each view slides from its current offset plus the content
     * width to 0, entering from the right; with width 360 and offset 0 it starts at 360, and all
     * animators start together.
     */
    private void animateSearchViewsIn(final View... views) {
        if (content == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);

        int endValue = content.getWidth();

        for (View view : views) {
            ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX() + endValue, 0f);
            animatorSet.playTogether(objectAnimator);
        }

        animatorSet.start();
    }

    /**
     * Mirror of the slide-in: from 0 out to offset plus width, and the frame is set GONE once the
     * set ends, which the back button later reads as search being closed.
     */
    private void animateSearchViewsOut(final View frameToDisappear, final View... views) {
        if (content == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);

        int endValue = content.getWidth();

        for (View view : views) {
            ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, "translationX", 0f, view.getTranslationX() + endValue);
            animatorSet.playTogether(objectAnimator);
        }

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                frameToDisappear.setVisibility(GONE);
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
     * Fades each view from fully opaque to transparent at once; the views keep their layout space
     * and stay clickable.
     */
    private void animateFadeOutViews(final View... views) {
        if (content == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);

        for (View view : views) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            animatorSet.playTogether(objectAnimator);
        }

        animatorSet.start();
    }

    /**
     * Reverse of animateFadeOutViews, starting from alpha 0 whatever the current alpha is.
     */
    private void animateFadeInViews(final View... views) {
        if (content == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);

        for (View view : views) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            animatorSet.playTogether(objectAnimator);
        }

        animatorSet.start();
    }
}
