/*
 * Draws the camera-capture guidance overlay: a translucent dim over the whole view with a clear
 * quadrilateral cut out for the capture frame, guidance corners or an outline on that
 * quadrilateral, and, once a frame has been captured, the rotated capture image with a pulsing
 * outline and the presenter's message. onSizeChanged stores the view size with the longer side as
 * viewWidth, and in portrait onDraw rotates the canvas 90 degrees, so all geometry is computed in
 * landscape coordinates. Each setter stores its value and calls updateLayout, which recomputes the
 * frame, the tilted corners and the mask rects, then reports the frame to the FrameRectListener.
 * onFrameCaptured remaps the message orientation for portrait, rotates the bitmap to match, and
 * hands the message and its draw rect to the presenter, which onDraw then asks to paint.
 */
package com.cyvaren.mobile.sdk._internal.impl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaren.kmc.kut.utilities.RectUtil;
import com.cyvaren.mobile.sdk._internal.capture.AccessibilityHelper;
import com.cyvaren.mobile.sdk._internal.capture.CaptureMessage;
import com.cyvaren.mobile.sdk._internal.impl.detection.data.EdgeGuidance;
import com.cyvaren.mobile.sdk._internal.view.DensityUtil;
import com.cyvaren.mobile.sdk._internal.view.FrameRectListener;
import com.cyvaren.mobile.sdk._internal.view.GuidanceOverlay;
import com.cyvaren.mobile.sdk._internal.view.OrientationHelper;
import com.cyvaren.mobile.sdk._internal.view.OverlayPresenter;

import javax.inject.Inject;

public class CaptureOverlayView extends View implements GuidanceOverlay {

    private final OverlayPresenter presenter;
    @Inject
    AccessibilityHelper accessibility;
    @Inject
    OrientationHelper orientationHelper;
    /**
     * Held for the whole of onDraw; no other method in this class takes it.
     */
    private final Object lock = new Object();
    /**
     * Capture frame in the landscape coordinates used for drawing; the captured bitmap is scaled
     * into it.
     */
    private final Rect frameRect = new Rect();
    /**
     * The same frame mapped into the unrotated view's coordinates, reported to the listener in
     * portrait.
     */
    private final Rect rotatedFrameRect = new Rect();
    private final Rect topMaskRect = new Rect();
    private final Rect leftMaskRect = new Rect();
    private final Rect bottomMaskRect = new Rect();
    private final Rect rightMaskRect = new Rect();
    /**
     * Passed to RectUtil both to validate the center and to size the frame.
     */
    private double paddingPercent = 5;
    private double overlayAspectRatio = 0;
    /**
     * When false, computeCenter overwrites center with the view midpoint on every layout.
     */
    private boolean hasCenter = false;
    private Point center = new Point();
    /**
     * After onSizeChanged viewWidth is always the longer side and viewHeight the shorter one,
     * whatever the device orientation.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Frame edges pushed out by half the stroke width, so the stroke's inner edge sits on the
     * frame border.
     */
    private int guideLeft;
    private int guideRight;
    private int guideTop;
    private int guideBottom;
    private Path path = new Path();
    private Paint outerPaint = new Paint();
    private Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke width in pixels; zero suppresses the clear cut-out, the corners and the outline.
     */
    private int strokeWidth;
    private int cornerLength;
    private int strokeHalf;
    private int frameColor = Color.GREEN;
    /**
     * Stays null until a steady color is set; getActivePaint then falls back to framePaint.
     */
    private Paint steadyPaint = null;
    private Paint bitmapPaint = new Paint();
    private boolean portrait;
    /**
     * Pulse range for the outline alpha: it climbs by alphaStep every animDelay milliseconds and
     * wraps to minAlpha at maxAlpha, e.g. 50, 53, ... 254, then 257 resets to 50, so one cycle is
     * 69 frames.
     */
    private int minAlpha = 50;
    private int alphaStep = 3;
    private int maxAlpha = 255;
    private int currentAlpha = minAlpha;
    private int animDelay = 10;
    private RectF guideRect;
    /**
     * The two declinations tilt the guide rectangle into the corner quadrilateral through
     * RectUtil.computeCorners.
     */
    private int pitchDeclination;
    private int rollDeclination;
    /**
     * Rotated copy of the last capture; non-null means onDraw shows the capture instead of the
     * waiting guidance.
     */
    private Bitmap frameBitmap;
    /**
     * Where the presenter draws its message; this same Rect instance is passed to
     * presenter.setDrawRect each time.
     */
    Rect bitmapRect = new Rect();
    private boolean steady = false;
    /**
     * Set once the message of the current capture has been announced.
     */
    private boolean messageAnnounced = false;
    @Inject
    FrameRectListener frameListener = null;
    /**
     * Null means no edge segments are drawn.
     */
    private EdgeGuidance edgeGuidance = null;
    /**
     * Corners of the possibly tilted guide quadrilateral, shared by the clear cut-out, outline,
     * corner and edge drawing.
     */
    private PointF topLeft = new PointF();
    private PointF topRight = new PointF();
    private PointF bottomLeft = new PointF();
    private PointF bottomRight = new PointF();
    private Paint clearPaint = new Paint();
    private int frameLeft;
    private int frameTop;
    private int frameRight;
    private int frameBottom;

    @Inject
    public CaptureOverlayView(Context context, OverlayPresenter presenter) {
        super(context);

        this.presenter = presenter;

        // Must precede setupFramePaint, which reads strokeWidth.
        strokeWidth = DensityUtil.dpToPx(context, 12.0F);

        setupOuterPaint();
        setupFramePaint();
        setupClearPaint();

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Makes sure onDraw is called for this view.
        this.setWillNotDraw(false);
    }

    /**
     * CLEAR mode zeroes the destination pixels whatever the source color, so drawing with this
     * paint erases the dim fill inside the frame.
     */
    private void setupClearPaint() {
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(Color.WHITE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Hand the current draw rect to the presenter
        if (presenter.getMessage() != null) {
            presenter.setDrawRect(bitmapRect);
            invalidate();
        }
    }

    @Override
    public void setPaddingPercent(double paddingPercent) {
        this.paddingPercent = paddingPercent;
        updateLayout();
    }

    @Override
    public void setOverlayAspectRatio(double aspectRatio) {
        overlayAspectRatio = aspectRatio;
        updateLayout();
    }

    /**
     * A null point switches back to the automatic view-midpoint center.
     */
    @Override
    public void setCenter(Point centralPoint) {
        if (centralPoint == null) {
            hasCenter = false;
        } else {
            hasCenter = true;
            this.center.set(centralPoint.x, centralPoint.y);
        }
        updateLayout();
    }

    /**
     * Returns the explicit center if set, else the rounded midpoint, e.g. a 1920x1081 layout gives
     * (960, 541).
     */
    private Point computeCenter() {
        if (hasCenter) {
            return center;
        }
        int cx = (int) Math.round(viewWidth / 2.0);
        int cy = (int) Math.round(viewHeight / 2.0);
        center.set(cx, cy);
        return center;
    }

    @Override
    public void setSteadyState(boolean value) {
        steady = value;
        invalidate();
    }

    @Override
    public void setPitchDeclination(int pitchDeclination) {
        this.pitchDeclination = pitchDeclination;
        updateLayout();
    }

    @Override
    public void setRollDeclination(int rollDeclination) {
        this.rollDeclination = rollDeclination;
        updateLayout();
    }

    /**
     * Only a visible message is kept; the orientation remap below acts on the object returned by
     * copy(), and it has to run before loadBitmap so the bitmap is rotated by the remapped
     * orientation.
     */
    @Override
    public void onFrameCaptured(Bitmap bitmap, CaptureMessage message) {
        final CaptureMessage msg = (message != null && message.isVisible()) ? message.copy() : null;

        applyOrientation(msg);
        loadBitmap(bitmap, msg);

        presenter.setMessage(msg);
        // Cleared so the new message is announced on the next draw of the capture.
        messageAnnounced = false;
        computeDrawRect(presenter.getMessage());
        presenter.setDrawRect(bitmapRect);
        invalidate();
    }

    /**
     * A null bitmap recycles and drops the shown capture; otherwise the bitmap is rotated by the
     * message orientation, or by the device orientation when there is no message.
     */
    private void loadBitmap(Bitmap bitmap, CaptureMessage msg) {
        if (bitmap == null) {
            if (frameBitmap != null) {
                frameBitmap.recycle();
            }
            frameBitmap = null;
        } else {
            final CaptureMessage.KUIMessageOrientation defaultOrientation =
                    portrait ? CaptureMessage.KUIMessageOrientation.PORTRAIT
                            : CaptureMessage.KUIMessageOrientation.LANDSCAPE;
            final CaptureMessage.KUIMessageOrientation orientation =
                    msg != null ? msg.getOrientation() : defaultOrientation;
            final Matrix matrix = new Matrix();
            orientationHelper.setupMatrix(matrix, bitmap.getWidth(), bitmap.getHeight(), orientation);
            frameBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
    }

    /**
     * Only in portrait, each orientation moves one step to compensate for the 90 degree canvas
     * rotation: PORTRAIT to REVERSELANDSCAPE, LANDSCAPE to PORTRAIT, REVERSEPORTRAIT to LANDSCAPE,
     * REVERSELANDSCAPE to REVERSEPORTRAIT.
     */
    private void applyOrientation(CaptureMessage msg) {
        if (msg != null && portrait) {
            switch (msg.getOrientation()) {
                case PORTRAIT:
                    msg.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSELANDSCAPE);
                    break;
                case LANDSCAPE:
                    msg.setOrientation(CaptureMessage.KUIMessageOrientation.PORTRAIT);
                    break;
                case REVERSEPORTRAIT:
                    msg.setOrientation(CaptureMessage.KUIMessageOrientation.LANDSCAPE);
                    break;
                case REVERSELANDSCAPE:
                    msg.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Places the message box next to the frame, one margin deep: delta is the narrowest gap
     * between frame and view edge plus the stroke, e.g. a 1920x1080 view with frame
     * (200,100,1720,980) has gaps 200, 100, 200, 100, so delta is 100 + 36 = 136.
     */
    private void computeDrawRect(CaptureMessage msg) {
        if (msg == null) {
            return;
        }

        // find the smallest size move
        int delta = Math.min(
                Math.min(frameLeft, frameTop),
                Math.min(viewWidth - frameRight, viewHeight - frameBottom));

        // adds the stroke width
        delta += strokeWidth;

        // A message with its own positive size gets the whole view, whatever its orientation.
        if (msg.getWidth() > 0 && msg.getHeight() > 0) {
            // A message with its own size covers the whole view
            bitmapRect.set(0, 0, viewWidth, viewHeight);
        } else if (portrait) {
            // With the remap from applyOrientation, an incoming message lands on the same side in
            // both device orientations, e.g. LANDSCAPE becomes PORTRAIT here and is placed below
            // the frame, like LANDSCAPE in the landscape branch; with delta 136, the LANDSCAPE
            // case here gives (64,100,200,980).
            switch (msg.getOrientation()) {
                case PORTRAIT: // Top middle, down, middle width
                    bitmapRect.set(frameLeft, frameBottom, frameRight, frameBottom + delta);
                    break;
                case LANDSCAPE: // Left middle, left, middle height
                    bitmapRect.set(frameLeft - delta, frameTop, frameLeft, frameBottom);
                    break;
                case REVERSEPORTRAIT: // Bottom middle, top, middle width
                    bitmapRect.set(frameLeft, 0, frameRight, delta);
                    break;
                case REVERSELANDSCAPE: // Right middle, right, middle height
                    bitmapRect.set(frameRight, frameTop, frameRight + delta, frameBottom);
                    break;
                // An unmatched orientation leaves bitmapRect as it was.
                default:
                    break;
            }
        } else {
            switch (msg.getOrientation()) {
                case PORTRAIT: // Left middle, right, middle height
                    bitmapRect.set(frameRight, frameTop, frameRight + delta, frameBottom);
                    break;
                case LANDSCAPE: // Top middle, down, middle width
                    bitmapRect.set(frameLeft, frameBottom, frameRight, frameBottom + delta);
                    break;
                case REVERSEPORTRAIT: // Right middle Left, middle height
                    bitmapRect.set(frameLeft - delta, frameTop, frameLeft, frameBottom);
                    break;
                case REVERSELANDSCAPE: // Bottom middle, top, middle width
                    bitmapRect.set(frameLeft, 0, frameRight, delta);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshes the orientation helper before the presenter lays out.
        orientationHelper.update(getContext());
        presenter.onLayout(left, top, right, bottom);
    }

    /**
     * Sets the outer frame color.
     *
     * @param color The color to set.
     */
    @Override
    public void setOuterOverlayFrameColor(int color) {
        outerPaint.setColor(color);
        // postInvalidate lets the setters be called from a non-UI thread.
        postInvalidate();
    }

    @Override
    public int getOuterFrameColor() {
        return outerPaint.getColor();
    }

    /**
     * The pulse range follows the color's own alpha, e.g. alpha 255 gives 255 down to 51, and
     * alpha 128 gives 128 down to 25; the pulse restarts at the minimum.
     */
    @Override
    public void setGuidanceFrameColor(int color) {
        frameColor = color;
        framePaint.setColor(color);
        maxAlpha = Color.alpha(color);
        minAlpha = maxAlpha / 5;
        currentAlpha = minAlpha;
        postInvalidate();
    }

    /**
     * A new paint is built on each call with the current stroke width; later thickness changes
     * only reach framePaint.
     */
    @Override
    public void setSteadyGuidanceFrameColor(int color) {
        steadyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        steadyPaint.setStyle(Paint.Style.STROKE);
        steadyPaint.setStrokeWidth(strokeWidth);
        steadyPaint.setColor(color);
        postInvalidate();
    }

    @Override
    public void setEdgeGuidance(EdgeGuidance edgeGuidance) {
        this.edgeGuidance = edgeGuidance;
        postInvalidate();
    }

    @Override
    public void setGuidanceFrameThickness(int thickness) {
        // The guide offsets and corner length keep the old stroke until the next updateLayout.
        strokeWidth = DensityUtil.dpToPx(getContext(), thickness);
        framePaint.setStrokeWidth(strokeWidth);
        postInvalidate();
    }

    private void setupOuterPaint() {
        outerPaint.setStyle(Paint.Style.FILL);
        // Black at alpha 0x99, about 60 percent opacity.
        final int blackAlpha = 0x99000000;
        outerPaint.setColor(blackAlpha);
    }

    private void setupFramePaint() {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(frameColor);
        framePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Swaps the sides in portrait so the layout math always works on a landscape-shaped area.
        if (h >= w) {
            // the device is portrait
            viewWidth = h;
            viewHeight = w;
            portrait = true;
        } else {
            // the device is landscape
            portrait = false;
        }
        updateLayout();
    }

    private void updateLayout() {
        // Skipped until the size is known, so setters called before layout only store their
        // values.
        if (viewWidth > 0 && viewHeight > 0) {
            computeFrame();
            computeMaskRects();
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        synchronized (lock) {

            canvas.save();
            // Rotation is applied before any drawing so every later step uses landscape
            // coordinates.
            applyRotation(canvas);

            // Draw the outer overlay
            canvas.drawPaint(outerPaint);

            // Must follow the dim fill, since it erases that fill inside the quadrilateral.
            drawClearCorners(canvas);

            // Check if a captured bitmap is available
            if (hasBitmap()) {
                // draw the latest capture image
                drawCapturedBitmap(canvas);
                // draw fading corners
                drawAnimatedFrame(canvas);
            } else {
                // draw corners or outlines while waiting for the first image to be available
                if (steady) {
                    // Without a capture both branches use full alpha; steady draws the whole
                    // outline, otherwise only the four corners.
                    setFrameAlpha(maxAlpha);
                    drawCornerOutline(canvas);
                } else {
                    setFrameAlpha(maxAlpha);
                    drawCorners(canvas);
                }
            }

            // Edge guidance is drawn last, over both the capture and the waiting guidance.
            drawEdgeGuidance(canvas);

            canvas.restore();
        }

    }

    private void drawClearCorners(Canvas canvas) {
        if (strokeWidth != 0) {
            path.reset();

            path.moveTo(topLeft.x, topLeft.y);
            path.lineTo(topRight.x, topRight.y);
            path.lineTo(bottomRight.x, bottomRight.y);
            path.lineTo(bottomLeft.x, bottomLeft.y);
            path.close();

            canvas.drawPath(path, clearPaint);

        }

    }

    /**
     * Advances the pulse before drawing and schedules the next frame while a capture is shown, so
     * loading a null bitmap ends the animation.
     */
    private void drawAnimatedFrame(Canvas canvas) {
        setFrameAlpha(currentAlpha);
        currentAlpha += alphaStep;
        if (currentAlpha >= maxAlpha) {
            currentAlpha = minAlpha;
        }

        drawCornerOutline(canvas);
        drawPresenterOverlay(canvas);

        // Animate the drawing
        if (hasBitmap()) {
            postInvalidateDelayed(animDelay);
        }
    }

    private void setFrameAlpha(int alphaVal) {
        framePaint.setAlpha(alphaVal);
    }

    /**
     * Translating by viewHeight and then rotating 90 degrees maps a landscape point (x, y) to
     * (viewHeight - y, x) on screen, the same mapping used for rotatedFrameRect.
     */
    private void applyRotation(Canvas canvas) {
        if (portrait) {
            canvas.translate(viewHeight, 0);
            canvas.rotate(90);
        }
    }

    private void computeFrame() {
        final Rect border = new Rect(0, 0, viewWidth, viewHeight);
        Point centralPoint = computeCenter();
        // When RectUtil rejects the center, the frame collapses to a zero-size rect at that point.
        boolean isPositionValid = RectUtil.isPositionValid(centralPoint, border, paddingPercent);
        if (isPositionValid) {
            frameRect.set(RectUtil.getFrameRect(
                    paddingPercent,
                    overlayAspectRatio,
                    center,
                    border.width(),
                    border.height()));
        } else {
            // When position is not valid set frame rectangle to an empty rectangle at center
            frameRect.set(centralPoint.x, centralPoint.y, centralPoint.x, centralPoint.y);
        }
        frameLeft = frameRect.left;
        frameTop = frameRect.top;
        frameRight = frameRect.right;
        frameBottom = frameRect.bottom;
        strokeHalf = strokeWidth / 2;
        guideLeft = frameLeft - strokeHalf;
        guideTop = frameTop - strokeHalf;
        guideRight = frameRight + strokeHalf;
        guideBottom = frameBottom + strokeHalf;
        // Corner arms are half a stroke plus a sixth of the guide's shorter side, e.g. a 1520x880
        // frame with stroke 36 has half-stroke 18, guide 1556x916, min(259, 152) = 152, so arms of
        // 170.
        cornerLength = strokeHalf + Math.min(
                (guideRight - guideLeft) / 6,
                (guideBottom - guideTop) / 6);
        guideRect = new RectF(guideLeft, guideTop, guideRight, guideBottom);
        RectUtil.computeCorners(
                guideRect,
                pitchDeclination,
                rollDeclination,
                topLeft, topRight, bottomRight, bottomLeft);

        // frame rect in the coordinates of the unrotated view
        rotatedFrameRect.set(
                viewHeight - frameRect.bottom,
                frameRect.left,
                viewHeight - frameRect.top,
                frameRect.right);
        frameListener.onFrameRectChanged(portrait ? rotatedFrameRect : frameRect);
    }

    private void drawCorners(Canvas canvas) {
        if (strokeWidth != 0) {
            drawTopLeftCorner(canvas);
            drawTopRightCorner(canvas);
            drawBottomLeftCorner(canvas);
            drawBottomRightCorner(canvas);
        }
    }

    /**
     * Each corner is two arms of cornerLength along unit vectors towards the neighbouring corners,
     * so on a tilted quadrilateral the arms follow the tilted edges.
     */
    private void drawBottomRightCorner(Canvas canvas) {
        // bottomRight
        path.reset();
        PointF v1 = RectUtil.unitVector(bottomRight, bottomLeft);
        PointF v2 = RectUtil.unitVector(bottomRight, topRight);
        path.moveTo(bottomRight.x + cornerLength * v1.x, bottomRight.y + cornerLength * v1.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(bottomRight.x + cornerLength * v2.x, bottomRight.y + cornerLength * v2.y);
        canvas.drawPath(path, getActivePaint());
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        // bottomLeft
        path.reset();
        PointF v1 = RectUtil.unitVector(bottomLeft, bottomRight);
        PointF v2 = RectUtil.unitVector(bottomLeft, topLeft);
        path.moveTo(bottomLeft.x + cornerLength * v1.x, bottomLeft.y + cornerLength * v1.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);
        path.lineTo(bottomLeft.x + cornerLength * v2.x, bottomLeft.y + cornerLength * v2.y);
        canvas.drawPath(path, getActivePaint());
    }

    private void drawTopRightCorner(Canvas canvas) {
        // topRight
        path.reset();
        PointF v1 = RectUtil.unitVector(topRight, topLeft);
        PointF v2 = RectUtil.unitVector(topRight, bottomRight);
        path.moveTo(topRight.x + cornerLength * v1.x, topRight.y + cornerLength * v1.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(topRight.x + cornerLength * v2.x, topRight.y + cornerLength * v2.y);
        canvas.drawPath(path, getActivePaint());
    }

    private void drawTopLeftCorner(Canvas canvas) {
        // topLeft
        path.reset();
        PointF v1 = RectUtil.unitVector(topLeft, topRight);
        PointF v2 = RectUtil.unitVector(topLeft, bottomLeft);
        path.moveTo(topLeft.x + cornerLength * v1.x, topLeft.y + cornerLength * v1.y);
        path.lineTo(topLeft.x, topLeft.y);
        path.lineTo(topLeft.x + cornerLength * v2.x, topLeft.y + cornerLength * v2.y);
        canvas.drawPath(path, getActivePaint());
    }

    /**
     * Each edge segment is inset by half a corner length at both ends along the edge direction.
     */
    private void drawLeftEdge(Canvas canvas) {
        // left edge
        path.reset();
        PointF v1 = RectUtil.unitVector(topLeft, bottomLeft);
        path.moveTo(
                (float) (topLeft.x + cornerLength * 0.5 * v1.x),
                (float) (topLeft.y + cornerLength * 0.5 * v1.y));
        path.lineTo(
                (float) (bottomLeft.x - cornerLength * 0.5 * v1.x),
                (float) (bottomLeft.y - cornerLength * 0.5 * v1.y));
        canvas.drawPath(path, getActivePaint());
    }

    private void drawRightEdge(Canvas canvas) {
        // right edge
        path.reset();
        PointF v2 = RectUtil.unitVector(topRight, bottomRight);
        path.moveTo(
                (float) (topRight.x + cornerLength * 0.5 * v2.x),
                (float) (topRight.y + cornerLength * 0.5 * v2.y));
        path.lineTo(
                (float) (bottomRight.x - cornerLength * 0.5 * v2.x),
                (float) (bottomRight.y - cornerLength * 0.5 * v2.y));
        canvas.drawPath(path, getActivePaint());
    }

    private void drawTopEdge(Canvas canvas) {
        // top edge
        path.reset();
        PointF v3 = RectUtil.unitVector(topLeft, topRight);
        path.moveTo(
                (float) (topLeft.x + cornerLength * 0.5 * v3.x),
                (float) (topLeft.y + cornerLength * 0.5 * v3.y));
        path.lineTo(
                (float) (topRight.x - cornerLength * 0.5 * v3.x),
                (float) (topRight.y - cornerLength * 0.5 * v3.y));
        canvas.drawPath(path, getActivePaint());
    }

    private void drawBottomEdge(Canvas canvas) {
        // bottom edge
        path.reset();
        PointF v4 = RectUtil.unitVector(bottomLeft, bottomRight);
        path.moveTo(
                (float) (bottomLeft.x + cornerLength * 0.5 * v4.x),
                (float) (bottomLeft.y + cornerLength * 0.5 * v4.y));
        path.lineTo(
                (float) (bottomRight.x - cornerLength * 0.5 * v4.x),
                (float) (bottomRight.y - cornerLength * 0.5 * v4.y));
        canvas.drawPath(path, getActivePaint());
    }

    /**
     * Each edge flagged in the guidance is drawn on its own, in any combination.
     */
    private void drawEdgeGuidance(Canvas canvas) {
        if (edgeGuidance != null) {
            // left edge
            if (edgeGuidance.has(EdgeGuidance.EdgeType.LEFT)) {
                drawLeftEdge(canvas);
            }
            // top edge
            if (edgeGuidance.has(EdgeGuidance.EdgeType.TOP)) {
                drawTopEdge(canvas);
            }
            // right edge
            if (edgeGuidance.has(EdgeGuidance.EdgeType.RIGHT)) {
                drawRightEdge(canvas);
            }
            // bottom edge
            if (edgeGuidance.has(EdgeGuidance.EdgeType.BOTTOM)) {
                drawBottomEdge(canvas);
            }
        }
    }

    private void drawCornerOutline(Canvas canvas) {

        if (strokeWidth != 0) {
            path.reset();

            path.moveTo(topLeft.x, topLeft.y);
            path.lineTo(topRight.x, topRight.y);
            path.lineTo(bottomRight.x, bottomRight.y);
            path.lineTo(bottomLeft.x, bottomLeft.y);
            path.close();

            canvas.drawPath(path, getActivePaint());

        }
    }

    /**
     * The steady paint is used only when steady and a steady color has been set.
     */
    private Paint getActivePaint() {
        return (steady && steadyPaint != null) ? steadyPaint : framePaint;
    }

    /**
     * The four rects tile the view around the frame: top and bottom span the full width, left and
     * right fill between them at frame height.
     */
    private void computeMaskRects() {

        // Left mask
        leftMaskRect.set(0, frameTop, frameLeft, frameBottom);

        // Top mask
        topMaskRect.set(0, 0, viewWidth, frameTop);

        // Right mask
        rightMaskRect.set(frameRight, frameTop, viewWidth, frameBottom);

        // Bottom mask
        bottomMaskRect.set(0, frameBottom, viewWidth, viewHeight);

    }

    private boolean hasBitmap() {
        return frameBitmap != null;
    }

    /**
     * The capture is scaled into frameRect; the message is announced once per capture but set as
     * content description on every draw.
     */
    private void drawCapturedBitmap(Canvas canvas) {
        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            canvas.drawBitmap(frameBitmap, null, frameRect, bitmapPaint);
            if (presenter.getMessage() != null) {
                // While a capture is shown, the message text is announced once per capture and kept
                // as the content description.
                if (!messageAnnounced) {
                    accessibility.announce(getView(), presenter.getMessage().getMessage());
                    messageAnnounced = true;
                }
                setContentDescription(presenter.getMessage().getMessage());
            }
        }
    }

    private void drawPresenterOverlay(Canvas canvas) {
        // Let the presenter draw the message
        if (presenter.getMessage() != null) {
            // The draw rect is recomputed on every frame, and the presenter alpha follows the
            // pulse, e.g. 51 / 255 gives 0.2.
            computeDrawRect(presenter.getMessage());
            presenter.setAlpha(currentAlpha / (float) maxAlpha);
            presenter.draw(canvas, bitmapRect);
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
