/*
 * A FrameLayout that lays draggable markers for two eyes, a mouth and, optionally, two ears over a
 * preview bitmap. setPreviewImageBitmap shows the bitmap and hands it to the loupe, and it can run
 * Android's FaceDetector to place the markers from the first face found. Bitmap coordinates are
 * scaled by EyesAndMouthFragment.blazarViewHeight. Touches go through a ViewDragHelper whose
 * callback enlarges the dragged marker, keeps the markers in left-to-right and top-to-bottom
 * order, tilts the mouth with the eye line and moves the loupe. The getters turn marker positions
 * back into points in this view. Child views are looked up in onFinishInflate, so most methods
 * rely on inflation having finished.
 */
package com.example.asp_win_7.makemeold.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.customview.widget.ViewDragHelper;

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.FaceVectors;
import com.example.asp_win_7.makemeold.newphoto.AllFragment.EyesAndMouthFragment;
import com.example.asp_win_7.makemeold.newphoto.LoupeView;
import com.nineoldandroids.view.ViewHelper;

public class EyesAndMouthView extends FrameLayout {
    private static final String TAG = EyesAndMouthView.class.getSimpleName();
    /**
     * Added to scaleX and scaleY when a marker is captured and subtracted on release, so a marker
     * at scale 1.0 grows to 1.275 while dragged and then returns to 1.0.
     */
    private static final float SCALE = .275f;

    private ImageView mLeftEyeView;
    private ImageView mRightEyeView;
    private ImageView mPreviewImage;
    /**
     * Ears start disabled. This flag gates the ear getters and ear capture in the drag callback.
     */
    private boolean mEarsEnabled = false;
    private ImageView mLeftEar;
    private ImageView mRightEar;
    private ImageView mMouthView;
    private LoupeView mLoupeView;

    private ViewDragHelper mViewDragHelper;

    public EyesAndMouthView(Context context) {
        super(context);
        // Skipped in the layout editor, so the drag helper stays null in previews.
        if (!isInEditMode()) {
            init();
        }
    }

    public EyesAndMouthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public EyesAndMouthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init();
        }
    }

    private void init() {
        // A sensitivity of 1.0 keeps ViewDragHelper's default touch slop. The callback below
        // decides which children can be dragged.
        mViewDragHelper = ViewDragHelper.create(this, 1.f, mViewDragHelperCallback);
    }

    public void setEarsEnabled(boolean enabled) {
        // Visibility changes only when the flag actually flips. The ear fields must already be set
        // by onFinishInflate, or this dereferences null.
        if (enabled != mEarsEnabled) {
            mEarsEnabled = enabled;
            mLeftEar.setVisibility(enabled ? View.VISIBLE : View.GONE);
            mRightEar.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns null while ears are disabled. Passing false measures from the marker's inner right
     * edge rather than its left.
     */
    public Point getLeftEarPoint() {
        return mEarsEnabled ? getViewAsPointHorizontal(mLeftEar, false) : null;
    }

    public Point getRightEarPoint() {
        return mEarsEnabled ? getViewAsPointHorizontal(mRightEar, true) : null;
    }

    public Point getRightEyePoint() {
        return getViewAsPointCentered(mRightEyeView);
    }

    public Point getLeftEyePoint() {
        return getViewAsPointCentered(mLeftEyeView);
    }

    public Point getMouthPoint() {
        return getViewAsPointCentered(mMouthView);
    }

    /**
     * Returns a point at the view's vertical centre, on its left padding edge when left is true
     * and on its right padding edge otherwise. The position comes from ViewHelper.getX/getY.
     * Example: x 100, width 40, paddingRight 5 and left false give x 135.
     */
    private Point getViewAsPointHorizontal(View view, boolean left) {
        if (view == null) {
            return null;
        }

        Point point = new Point();
        point.x = (int) ViewHelper.getX(view);
        if (left) {
            point.x += view.getPaddingLeft();
        } else {
            point.x += view.getWidth() - view.getPaddingRight();
        }
        point.y = (int) (ViewHelper.getY(view) + view.getHeight() / 2);
        return point;
    }

    /**
     * Example: a 40x20 view at (100, 50) gives (120, 60). The halving uses integer division, so
     * odd sizes round down.
     */
    private Point getViewAsPointCentered(View view) {
        if (view == null) {
            return null;
        }

        Point point = new Point();
        point.x = (int) (ViewHelper.getX(view) + view.getWidth() / 2);
        point.y = (int) (ViewHelper.getY(view) + view.getHeight() / 2);
        return point;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // A missing ID leaves its field null. The point getters then return null, while dragging
        // or setting a bitmap would throw.
        mPreviewImage = (ImageView) findViewById(R.id.preview_image);
        mLeftEyeView = (ImageView) findViewById(R.id.eye_left);
        mLeftEar = (ImageView) findViewById(R.id.ear_left);
        mRightEyeView = (ImageView) findViewById(R.id.eye_right);
        mRightEar = (ImageView) findViewById(R.id.ear_right);
        mMouthView = (ImageView) findViewById(R.id.mouth);
        mLoupeView = (LoupeView) findViewById(R.id.loupe_view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always consumes the event, so the drag helper sees the whole gesture from ACTION_DOWN
        // onward. Returning false would stop later MOVE events from arriving here.
        mViewDragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent ev) {
        // On cancel or up, the helper's drag state is reset and nothing is intercepted. Any other
        // action lets the helper decide.
        int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mViewDragHelper.cancel();
            return false;
        }
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    public void setPreviewImageBitmap(Bitmap bitmap) {
        setPreviewImageBitmap(bitmap, true);
    }

    /**
     * The work is posted to the preview ImageView, so it runs on a later main-loop turn after the
     * new bitmap is set. Face detection therefore runs on the main thread.
     */
    public void setPreviewImageBitmap(final Bitmap bitmap, final boolean findFaces) {

        mPreviewImage.setImageBitmap(bitmap);
        mPreviewImage.post(new Runnable() {
            @Override
            public void run() {
                mLoupeView.setPreviewImage(bitmap, mPreviewImage);
                if (findFaces) {
                    // Null when the bitmap is null or no face is found. In that case the markers
                    // keep their current positions and visibility.
                    final FaceVectors facePoint = FaceRecognition.getFirstFacePoint(bitmap);
                    if (facePoint != null) {
                        // Each setViewPosition call posts again, so the markers actually move on a
                        // later turn than this one.
                        setViewPosition(mLeftEyeView, facePoint.leftEye, bitmap);
                        setViewPosition(mRightEyeView, facePoint.rightEye, bitmap);
                        setViewPosition(mMouthView, facePoint.mouth, bitmap);
                        setViewPosition(mLeftEar, facePoint.leftEar, bitmap);
                        setViewPosition(mRightEar, facePoint.rightEar, bitmap);

                        mLeftEyeView.setVisibility(View.VISIBLE);
                        mRightEyeView.setVisibility(View.VISIBLE);
                        mMouthView.setVisibility(View.VISIBLE);
                        // The ears were already positioned above without an offset. These
                        // runnables are queued after that placement on the same views, so the
                        // shifted position is applied last. The shift is 10 bitmap pixels applied
                        // before scaling, and it changes the shared FaceVectors points in place.
                        if (mEarsEnabled) {
                            mLeftEar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Shift the ear marker down slightly before placing it
                                    facePoint.leftEar.y += 10;
                                    setViewPosition(mLeftEar, facePoint.leftEar, bitmap);
                                    mLeftEar.setVisibility(View.VISIBLE);
                                }
                            });
                            mRightEar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Same 10-pixel shift for the right ear, posted to the right
                                    // ear view so it follows that ear's earlier placement.
                                    facePoint.rightEar.y += 10;
                                    setViewPosition(mRightEar, facePoint.rightEar, bitmap);
                                    mRightEar.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Centres a view on a bitmap point by turning the point into top-left margins. It runs in a
     * posted runnable so getWidth and getHeight are read after the view is laid out.
     */
    private void setViewPosition(final View view, final Point point, final Bitmap bitmap) {
        view.post(new Runnable() {
            @Override
            public void run() {
                // FIXME: Assumes our parent ViewGroup is a FrameLayout
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                // The view coordinates always start in the top left corner
                lp.gravity = 0;

                // Scale the coordinates from the bitmap to the size of the view
                final float scale = (float) EyesAndMouthFragment.blazarViewHeight / bitmap.getHeight();

                // The scale comes from heights alone and is used for x too. Example: a view height
                // of 800 over a bitmap height of 1600 gives 0.5, so point (400, 600) on a 60x40
                // marker yields leftMargin 200 - 30 = 170 and topMargin 300 - 20 = 280.
                lp.leftMargin = (int) (point.x * scale);
                lp.leftMargin -= view.getWidth() / 2;

                lp.topMargin = (int) (point.y * scale);
                lp.topMargin -= view.getHeight() / 2;

                view.setLayoutParams(lp);
            }
        });
    }

    private ViewDragHelper.Callback mViewDragHelperCallback = new ViewDragHelper.Callback() {
        // Eyes and mouth can always be dragged, ears only while enabled, and any other child,
        // including the preview image and loupe, is never captured.
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            int id = child.getId();
            if (id == R.id.eye_right || id == R.id.eye_left || id == R.id.mouth) {
                return true;
            } else if (id == R.id.ear_right) {
                return mEarsEnabled;
            } else if (id == R.id.ear_left) {
                return mEarsEnabled;
            }
            return false;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);

            // Enlarges the marker for the length of the drag.
            setScale(capturedChild, SCALE);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);

            // Undoes the capture enlargement, so the scale returns to its pre-drag value as long
            // as each capture is paired with one release.
            setScale(releasedChild, -SCALE);

            mLoupeView.release();
        }

        private void setScale(View view, float scale) {
            ViewHelper.setScaleX(view, ViewHelper.getScaleX(view) + scale);
            ViewHelper.setScaleY(view, ViewHelper.getScaleY(view) + scale);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);

            int id = changedView.getId();
            // Dragging either eye turns the raw slope dy/dx between the eye markers into degrees
            // with Math.toDegrees. Example: left eye at (100, 210) and right eye at (200, 200)
            // give (210 - 200) / (100 - 200) = -0.1, about -5.7 degrees. If the eyes share an x
            // value and differ in y, the quotient is infinite and the clamp makes it ±90.
            if (id == R.id.eye_right || id == R.id.eye_left) {
                // Rotate the mouth marker to follow the slope of the eye line
                float angle = (ViewHelper.getY(mLeftEyeView) - ViewHelper.getY(mRightEyeView))
                        / (ViewHelper.getX(mLeftEyeView) - ViewHelper.getX(mRightEyeView));
                angle = (float) Math.toDegrees(angle);

                // Clamp to max 90 deg
                angle = Math.min(90f, angle);
                angle = Math.max(-90f, angle);

                ViewHelper.setRotation(mMouthView, angle);
            }
            // Points the loupe at the moved marker with a reticule matching its type. invalidate
            // then redraws the overlay.
            if (id == R.id.eye_right || id == R.id.eye_left) {
                mLoupeView.attachTo(changedView, R.drawable.ic_eye_reticule);
            } else if (id == R.id.mouth) {
                mLoupeView.attachTo(changedView, R.drawable.ic_mouth_reticule);
            } else if (id == R.id.ear_right) {
                mLoupeView.attachTo(changedView, R.drawable.ic_right_ear);
            } else if (id == R.id.ear_left) {
                mLoupeView.attachTo(changedView, R.drawable.ic_left_ear);
            }
            invalidate();
        }

        // Keeps the markers in left-to-right order: left ear, left eye, right eye, right ear, each
        // also bounded by this view. Bounds are read from the other markers' current x, so a
        // dragged marker can't pass its neighbour. Example: with the left eye at x 120, a right
        // eye proposed at 90 is held at 120.
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            float leftBoundary;
            float rightBoundary;

            int id = child.getId();
            if (id == R.id.eye_right) {
                leftBoundary = ViewHelper.getX(mLeftEyeView);
                rightBoundary = getWidth() - child.getWidth();
            } else if (id == R.id.eye_left) {
                leftBoundary = getPaddingLeft();
                rightBoundary = ViewHelper.getX(mRightEyeView);
            } else if (id == R.id.ear_right) {
                leftBoundary = ViewHelper.getX(mRightEyeView);
                rightBoundary = getWidth() - child.getWidth();
            } else if (id == R.id.ear_left) {
                leftBoundary = getPaddingLeft();
                rightBoundary = ViewHelper.getX(mLeftEyeView);
            } else {
                // The mouth, and anything else, may overhang each side by its own padding.
                leftBoundary = getPaddingLeft() - child.getPaddingLeft();
                rightBoundary = getWidth() - child.getWidth()
                        + child.getPaddingRight();
            }
            // max is applied before min, so if a left bound ever exceeds the right bound, the
            // right bound wins.
            return (int) Math.min(Math.max(left, leftBoundary), rightBoundary);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            float topBoundary;
            float bottomBoundary;

            int id = child.getId();
            // Eyes and ears stay at or above the mouth marker's y. The mouth stays at or below the
            // lower eye, the one with the larger y. Example: eyes at y 200 and 230 hold a mouth
            // dragged to 150 at 230.
            if (id == R.id.eye_right || id == R.id.eye_left
                    || id == R.id.ear_right || id == R.id.ear_left) {
                topBoundary = getPaddingTop() - child.getPaddingTop();
                bottomBoundary = ViewHelper.getY(mMouthView);
            } else if (id == R.id.mouth) {
                topBoundary = ViewHelper.getY(ViewHelper.getY(mLeftEyeView)
                        > ViewHelper.getY(mRightEyeView) ? mLeftEyeView : mRightEyeView);
                bottomBoundary = getHeight() - child.getHeight()
                        + child.getPaddingBottom();
            } else {
                topBoundary = getPaddingTop() - child.getPaddingTop();
                bottomBoundary = getHeight() - child.getPaddingBottom();
            }
            return (int) Math.min(Math.max(top, topBoundary), bottomBoundary);
        }
    };

    /**
     * Helper class to auto-detect faces in the image.
     */
    private static class FaceRecognition {

        /**
         * One slot is requested, so getFirstFace's array has length 1 and its entry stays null
         * when no face is found.
         */
        private static final int MAX_FACES = 1;

        public static FaceVectors getFirstFacePoint(Bitmap bitmap) {
            FaceDetector.Face face = getFirstFace(bitmap);
            if (face == null) {
                return null;
            }
            final float EYES_TO_MOUTH_RATIO = 1.125f;

            PointF eyeMid = new PointF();
            face.getMidPoint(eyeMid);
            // Derives all five points from the eye midpoint and eye distance. Example: midpoint
            // (300, 400) and distance 100 give mouth (300, 512), eyes (250, 400) and (350, 400),
            // and ears (184, 400) and (416, 400), since 100 / 1.5 truncates to 66. Both ears use
            // the eye line's y.
            Point mouth = new Point((int) eyeMid.x, (int) (eyeMid.y + face.eyesDistance() * EYES_TO_MOUTH_RATIO));
            Point leftEyePoint = new Point((int) (eyeMid.x - (face.eyesDistance() / 2)), (int) eyeMid.y);
            Point rightEyePoint = new Point((int) (eyeMid.x + (face.eyesDistance() / 2)), (int) eyeMid.y);
            Point leftEarPoint = new Point(leftEyePoint.x - (int) (face.eyesDistance() / 1.5), leftEyePoint.y);
            Point rightEarPoint = new Point(rightEyePoint.x + (int) (face.eyesDistance() / 1.5), leftEyePoint.y);

            return new FaceVectors(leftEyePoint, leftEarPoint, rightEyePoint, rightEarPoint, mouth);
        }

        private static FaceDetector.Face getFirstFace(Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            }
            FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
            // A new detector sized to this bitmap is built on every call. The found-face count
            // returned by findFaces is not read; only slot 0 is checked.
            FaceDetector detector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), MAX_FACES);
            detector.findFaces(bitmap, faces);
            return faces[0];
        }
    }
}
