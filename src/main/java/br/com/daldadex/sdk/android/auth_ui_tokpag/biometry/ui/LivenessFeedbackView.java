/*
 * Draws the face-capture overlay and passes liveness feedback on to the fragment. The fragment
 * supplies a canvas, a target rectangle and a width scale through onCanvasUpdateCallback. Each
 * feedback result is then handled on the UI thread: paints are built on first use, the feedback is
 * forwarded to the fragment, and the canvas is cleared. A colour is then filled over it, and a
 * rounded window made of two half-ovals joined by a rectangle is cut out. If feedback arrives
 * before any canvas has been supplied, the draw throws, and the exception is caught and logged.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.aware.face_liveness.api.FaceLiveness;
import com.aware.face_liveness.api.interfaces.CanvasUpdateCallback;
import com.aware.face_liveness.api.interfaces.DevicePositionCallback;
import com.aware.face_liveness.api.interfaces.FeedbackCallback;

import crypto.DecodeState4;

public class LivenessFeedbackView implements FeedbackCallback, DevicePositionCallback, CanvasUpdateCallback {
    /**
     * Shared by every decode call: it is subtracted from each character after the call's own
     * offset is added.
     */
    private static int decodeOffset = 191;
    private final String BACKGROUND_COLOR;
    private Activity mActivity;
    private Paint mOvalPaint;
    private float mDensityMultiplier;
    private Paint mPorterDuffPaint;
    /**
     * Replaced with a new instance on every paintRaceTrack call, so it only holds the bounds from
     * the latest draw.
     */
    private MaskArea maskArea;
    private FacialBiometryFragment mFragment;

    /**
     * These three fields are written by onCanvasUpdateCallback and read by drawRaceTrackNew; they
     * stay null or zero until the fragment calls back.
     */
    private RectF mAreaOfInterest;
    private float mDisplayWidthScale;
    private Canvas mCanvas;


    LivenessFeedbackView(Activity activity, FacialBiometryFragment fragment) {
        double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        BACKGROUND_COLOR = decode(TextUtils.lastIndexOf("", '0', 0) + 10, Color.blue(0) + 243, true, new char[]{},
                (quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1) + 5).intern();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        mDensityMultiplier = metrics.density;
        this.mActivity = activity;
        this.mFragment = fragment;
        // Registers this object with the fragment so that the fragment can push in the canvas and
        // area used for drawing.
        fragment.setCanvasUpdateCallback(this);
    }

    @Override
    public void onCanvasUpdateCallback(Canvas canvas, RectF areaOfInterest, float displayWidthScale) {
        this.mCanvas = canvas;
        this.mAreaOfInterest = areaOfInterest;
        this.mDisplayWidthScale = displayWidthScale;
    }

    @Override
    public void onFeedbackResultCallback(FeedbackResult feedbackResult) {
        updateFeedback(feedbackResult);
    }

    private void updateFeedback(final FeedbackResult result) {
        // Runs on the UI thread, and the paints are created lazily here. paintRaceTrack reads
        // mOvalPaint, so initialization must come before the draw.
        mActivity.runOnUiThread(() -> {
            if (mOvalPaint == null) {
                initializePaint();
            }
            updateTextDirections(result);
            drawRaceTrackNew();
        });
    }

    /**
     * Bounds of the transparent cut-out, filled in by paintRaceTrack from the screen width and the
     * face region.
     */
    class MaskArea {
        public float left;
        public float top;
        public float right;
        public float bottom;

        private MaskArea() {}
    }

    private void paintRaceTrack(Canvas canvas, RectF showingArea) {
        try {
            // Alpha is read before setColor, because setColor replaces the alpha with the colour's
            // own. On the first pass this keeps the 192 set in initializePaint for the cut-out
            // paint.
            int alpha = mOvalPaint.getAlpha();
            mOvalPaint.setColor(Color.parseColor(decode(9 - View.resolveSizeAndState(0, 0, 0),
                    243 - (android.os.Process.myTid() >> 22), true,
                    new char[]{},
                    5 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
            mOvalPaint.setStyle(Paint.Style.FILL);
            // Covers the whole canvas; the shapes drawn below then clear the window out of this
            // fill.
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), mOvalPaint);
            if (mPorterDuffPaint == null) {
                mPorterDuffPaint = new Paint();
            }
            mPorterDuffPaint.setAlpha(alpha);
            mPorterDuffPaint.setStyle(Paint.Style.FILL);
            mPorterDuffPaint.setColor(Color.TRANSPARENT);
            // With SRC_OUT and a transparent source, each shape drawn with this paint leaves a
            // fully transparent hole where it overlaps the fill.
            mPorterDuffPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

            Display display = mActivity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            float center = (showingArea.right - showingArea.left) / 2 + showingArea.left;
            float density = mActivity.getResources().getDisplayMetrics().density;
            maskArea = new MaskArea();
            // Density picks the inset. For example, width 1080 at density 2.75 gives a half-width
            // of 540*0.9 = 486, so left = center-486 and right = center+486. A density below 0.5
            // matches neither branch and leaves left, right and top at 0.
            if (density >= 0.5 && density < 3.0) {
                maskArea.left = center - (width / 2.0f * 0.9f);
                maskArea.right = center + (width / 2.0f * 0.9f);
                maskArea.top = showingArea.top + 82.0f;

            }
            if (density >= 3.0) {
                maskArea.left = center - (width / 2.0f * 0.85f);
                maskArea.right = center + (width / 2.0f * 0.85f);
                maskArea.top = showingArea.top + 104;
            }
            // Bottom is 1.5 times the mask width, as an absolute coordinate not measured from top.
            // A width of 972 gives bottom = 1458.
            maskArea.bottom = (maskArea.right - maskArea.left) * (1.5f);

            RectF top = new RectF(maskArea.left,
                    maskArea.top - 50,
                    maskArea.right,
                    maskArea.top + showingArea.height() / 2 - 50);
            // Sweeping -180 degrees from 0 draws the upper half of the oval, and useCenter fills
            // it as a half-disc. This forms the rounded top of the window, shifted up by 50.
            canvas.drawArc(top, 0, -180, true, mPorterDuffPaint);

            //中间
            RectF middle = new RectF(maskArea.left, maskArea.top + showingArea.height() / 4 - 50,
                    maskArea.right, maskArea.bottom - showingArea.height() / 2 - 50);

            // The straight middle part that joins the top and bottom arcs.
            canvas.drawRect(middle, mPorterDuffPaint);

            RectF bottom = new RectF(maskArea.left, maskArea.bottom - showingArea.height() - 50,
                    maskArea.right, maskArea.bottom - 50);

            // A sweep of +180 degrees from 0 fills the lower half of this oval, giving the rounded
            // bottom, which also ends 50 above maskArea.bottom.
            canvas.drawArc(bottom, 0, 180, true, mPorterDuffPaint);

        } catch (Exception e) {
            // Any failure while drawing stops the rest of the overlay and is only logged, with the
            // exception message after a prefix.
            String prefix = decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 7, View.MeasureSpec.getMode(0) + 278,
                    true, new char[]{},
                    ExpandableListView.getPackedPositionType(0L) + 3).intern();
            Log.e(decode(View.combineMeasuredStates(0, 0) + 14, TextUtils.indexOf("", "", 0, 0) + 292, true,
                    new char[]{}, 9 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
                    prefix + e.getMessage());
        }

    }

    /**
     * The face region keeps the full height of the area and takes width = scale * height, centred
     * horizontally. For a 1000x800 area at scale 0.75, the width is 600 and each side margin is
     * 200. The vertical margin is always 0 because the region height equals the area height.
     */
    private void drawRaceTrackNew() {
        try {
            final Canvas canvas = mCanvas;
            final RectF displayRect = mAreaOfInterest;

            // Clears the previous frame first; otherwise the translucent fills would build up on
            // each redraw.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);

            float widthScale = mDisplayWidthScale;
            float faceRegionHeight = displayRect.height();
            float faceRegionWidth = widthScale * faceRegionHeight;
            float horizontalMarginTotal = displayRect.width() - faceRegionWidth;
            float horizontalMargin = horizontalMarginTotal / 2.0f;

            float verticalMarginTotal = displayRect.height() - faceRegionHeight;
            float verticalMargin = verticalMarginTotal / 2.0f;

            RectF faceRegion = new RectF(
                    displayRect.left + horizontalMargin,
                    displayRect.top + verticalMargin,
                    displayRect.right - horizontalMargin,
                    displayRect.bottom - verticalMargin
            );

            paintRaceTrack(canvas, faceRegion);
        } catch (Exception e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String prefix = decode(KeyEvent.normalizeMetaState(0) + 7, 277 - (byte) KeyEvent.getModifierMetaStateMask(),
                    true, new char[]{},
                    3 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
            Log.e(decode(Color.rgb(0, 0, 0) + 16777232, 291 - TextUtils.getOffsetBefore("", 0), false,
                    new char[]{},
                    6 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), prefix + e.getMessage());
        }
    }

    private void updateTextDirections(final FeedbackResult feedback) {
        FaceLiveness.AutoFeedback autoFeedback = feedback.getFeedback();
        // With no fragment the feedback is dropped.
        if (mFragment == null) {
            return;
        }
        // This runs inside updateFeedback's UI-thread runnable, where Activity.runOnUiThread
        // executes the action at once rather than queueing it.
        mActivity.runOnUiThread(() -> mFragment.reportFeedback(autoFeedback));
    }

    @Override
    public void onDevicePositionCallback(float range) {

    }

    private void initializePaint() {

        mOvalPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        mOvalPaint.setColor(Color.parseColor(decode(9 - KeyEvent.getDeadChar(0, 0),
                TextUtils.getTrimmedLength("") + 243, true, new char[]{},
                4 - TextUtils.indexOf("", '0', 0)).intern()));
        mOvalPaint.setStyle(Paint.Style.STROKE);
        mOvalPaint.setStrokeWidth(10f);
        // Alpha 192 of 255 makes the overlay colour about 75% opaque; paintRaceTrack reuses this
        // alpha for the cut-out paint.
        mOvalPaint.setAlpha(192);

        final Paint textPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        textPaint.setColor(Color.parseColor(decode(9 - TextUtils.getTrimmedLength(""),
                242 - TextUtils.indexOf("", '0', 0, 0), true, new char[]{},
                4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern()));
        textPaint.setStyle(Paint.Style.FILL);
        // Text size scales with screen density: 40 at density 2.75 becomes 110 pixels.
        textPaint.setTextSize(40 * mDensityMultiplier);

        Rect bounds = new Rect();
        textPaint.getTextBounds(decode(Color.alpha(0) + 1, 288 - Gravity.getAbsoluteGravity(0, 0), false,
                new char[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern(), 0, 1, bounds);


    }

    // Rebuilds an obfuscated string: shifts each char, rotates the result and optionally reverses it.
    private static String decode(int length, int offset, boolean reverse, char[] encoded, int rotation) {
        String s;
        // The loop index, current character and rotation are shared static fields, so the lock
        // keeps concurrent decode calls from corrupting each other.
        synchronized (DecodeState4.lock) {
            char[] chars = new char[length];
            DecodeState4.index = 0;
            while (DecodeState4.index < length) {
                DecodeState4.current = encoded[DecodeState4.index];
                // Each output character is the input character plus offset minus decodeOffset;
                // with offset 243 the net shift is +52.
                chars[DecodeState4.index] = (char) (DecodeState4.current + offset);
                chars[DecodeState4.index] -= decodeOffset;
                DecodeState4.index++;
            }
            // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab". A rotation
            // larger than length makes the array copies throw.
            if (rotation > 0) {
                DecodeState4.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation);
                System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation);
            }
            // Reversal is applied after the rotation, so the order of these two steps changes the
            // result.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState4.index = 0;
                while (DecodeState4.index < length) {
                    reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1];
                    DecodeState4.index++;
                }
                chars = reversed;
            }
            s = new String(chars);
        }
        return s;
    }
}
