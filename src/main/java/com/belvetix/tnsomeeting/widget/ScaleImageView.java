/*
 * Extends an image view so that it always draws through an image matrix chosen by ScaleMode, and
 * in two of the modes it resizes its own layout params to keep an aspect ratio. init reads the
 * mode and ratio from the attributes. onSizeChanged resizes the view for KEEP_WIDTH or
 * KEEP_HEIGHT, and onLayout builds the matrix from the drawable's intrinsic size and the padded
 * view size. The setters resize once a size is known and request layout so the matrix is rebuilt.
 * setScaleType does nothing, so the MATRIX type set in init stays.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvetix.tnsomeeting.R;

/**
 * 用法类似ImageView，作为ImageView+ScaleType.MATRIX的等价扩展控件。
 * 根据不同的ScaleMode，可动态使ScaleImageView的width或height随着ScaleImageView的高度或宽度变化。
 * 即：
 * 若ScaleMode为KEEP_WIDTH，则ScaleImageView的width为ScaleImageView高度的scaleRatio倍
 * 若ScaleMode为KEEP_HEIGHT，则ScaleImageView的height为ScaleImageView宽度的1/scaleRatio倍。
 * 其他的mode，则按照android:scaleType="matrix"来缩放
 */
public class ScaleImageView extends AppCompatImageView {
    /**
     * The mode used when the attribute is absent or negative.
     */
    private ScaleMode mScaleMode = ScaleMode.FIT_CENTER;
    /**
     * Width divided by height for KEEP_WIDTH and KEEP_HEIGHT; the other modes ignore it.
     */
    private float mScaleRatio = 1.0f;
    /**
     * Kept only so init can read the styled attributes; it stays null with the one-argument
     * constructor.
     */
    private AttributeSet mAttrs;
    /**
     * Set on the first size change. Until then getWidth and getHeight return 0, so the setters
     * skip resizing.
     */
    private boolean mIsSizeChanged;

    public ScaleImageView(Context context) {
        super(context);
        init();
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        init();
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAttrs = attrs;
        init();
    }

    private void init() {
        if (mAttrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(mAttrs, R.styleable.ScaleImageView);
            // index 0: scale mode, index 1: scale ratio
            int mode = a.getInt(0, -1);
            // The attribute value is used as an index into ScaleMode.values(). Reordering the enum
            // changes which mode an XML value picks, and a value past the last constant throws
            // ArrayIndexOutOfBoundsException.
            if (mode >= 0)
                mScaleMode = ScaleMode.values()[mode];
            mScaleRatio = a.getFloat(1, 1.0f);
            a.recycle();
        }
        // Calls super directly, because this class's own setScaleType ignores every call.
        super.setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mIsSizeChanged = true;
        setScaleSize(w, h);
    }

    /**
     * Keeps one side and works out the other from mScaleRatio, writing the result into the
     * existing layout params or creating new ones if there are none. With KEEP_WIDTH, w=300 and
     * ratio 1.5, the height becomes 200; with KEEP_HEIGHT, h=200 and ratio 1.5, the width becomes
     * 300. Other modes leave the size alone.
     */
    private void setScaleSize(int w, int h) {
        if (mScaleMode == ScaleMode.KEEP_WIDTH) {
            if (h != w / mScaleRatio) {
                ViewGroup.LayoutParams params = getLayoutParams();
                // Existing params are changed in place, and this method does not request a new
                // layout itself.
                if (params != null) {
                    params.width = w;
                    params.height = (int) (w / mScaleRatio);
                } else {
                    setLayoutParams(new ViewGroup.LayoutParams(w, (int) (w / mScaleRatio)));
                }
            }
        } else if (mScaleMode == ScaleMode.KEEP_HEIGHT) {
            if (w != h * mScaleRatio) {
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    params.width = (int) (h * mScaleRatio);
                    params.height = h;
                } else {
                    setLayoutParams(new ViewGroup.LayoutParams((int) (h * mScaleRatio), h));
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt on every layout, since the matrix depends on the current view size and drawable;
        // a null result leaves the previous matrix in place.
        Matrix matrix = createImageMatrix();
        if (matrix != null) {
            setImageMatrix(matrix);
        }
    }

    /**
     * @return 返回ScaleImageView的缩放模式
     */
    public ScaleMode getScaleMode() {
        return mScaleMode;
    }

    public void setScaleMode(ScaleMode mode) {
        // Setting the same mode again does nothing, not even a relayout.
        if (mScaleMode != mode) {
            mScaleMode = mode;
            // Skipped before the first size change, while width and height are still 0;
            // onSizeChanged resizes the view later.
            if (mIsSizeChanged) {
                int w = getWidth();
                int h = getHeight();
                setScaleSize(w, h);
            }
            // requestLayout leads to onLayout, which rebuilds the matrix for the new mode.
            requestLayout();
            invalidate();
        }
    }

    /**
     * @return 返回ScaleMode.KEEP_WIDTH或ScaleMode.KEEP_HEIGHT时的ScaleImageView的实际缩放比例值，见ScaleImageView.setScaleRatio
     */
    public float getScaleRatio() {
        return mScaleRatio;
    }

    /**
     * 当ScaleMode为KEEP_WIDTH或KEEP_HEIGHT时，设置ScaleImageView的实际缩放比例值。
     * 若ScaleMode为KEEP_WIDTH，则ScaleImageView的width为ScaleImageView高度的scaleRatio倍
     * 若ScaleMode为KEEP_HEIGHT，则ScaleImageView的height为ScaleImageView宽度的1/scaleRatio倍。
     * 其他的mode，scaleRatio值无意义。
     */
    public void setScaleRatio(float ratio) {
        if (mScaleRatio != ratio) {
            mScaleRatio = ratio;
            // In the other modes the ratio is stored but nothing is redrawn, since no size or
            // matrix depends on it there.
            if (mScaleMode == ScaleMode.KEEP_WIDTH || mScaleMode == ScaleMode.KEEP_HEIGHT) {
                if (mIsSizeChanged) {
                    setScaleSize(getWidth(), getHeight());
                }
                requestLayout();
                invalidate();
            }
        }
    }

    /**
     * 根据当前scaleMode,计算Matrix
     */
    private Matrix createImageMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // Returns null if there is no drawable or if any intrinsic or padded size is not
            // positive, which keeps every division below away from zero.
            if (intrinsicWidth > 0 && intrinsicHeight > 0 && availableWidth > 0 && availableHeight > 0) {
                // Each of the 13 enum constants has a case, so null comes only from the checks
                // above.
                switch (mScaleMode) {
                    case FIT_XY:
                        return createFitXyMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case FIT_START:
                        return createFitStartMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case FIT_CENTER:
                        return createFitCenterMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case FIT_END:
                        return createFitEndMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case FIT_TOP:
                        return createFitTopMatrix(intrinsicWidth, availableWidth);
                    case FIT_BOTTOM:
                        return createFitBottomMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case FIT_LEFT:
                        return createFitLeftMatrix(intrinsicHeight, availableHeight);
                    case FIT_RIGHT:
                        return createFitRightMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case CENTER:
                        return createCenterMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case CENTER_CROP:
                        return createCenterCropMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case CENTER_INSIDE:
                        return createCenterInsideMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case KEEP_WIDTH:
                        //ScaleMode为KEEP_WIDTH或KEEP_HEIGHT时，无论图片的宽或高为多少，都按照CROP的方式显示
                        //因为KEEP_WIDTH或KEEP_HEIGHT时实现了ScaleImageView的size等比缩放
                        return createCenterCropMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                    case KEEP_HEIGHT:
                        return createCenterCropMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
                }
            }
        }
        return null;
    }

    /**
     * Scales each axis on its own to fill the padded area, so the aspect ratio can change: 200x100
     * into 100x100 scales by 0.5 across and 1 down.
     */
    private Matrix createFitXyMatrix(int intrinsicWidth, int intrinsicHeight, int availableWidth, int availableHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale(availableWidth * 1f / intrinsicWidth, availableHeight * 1f / intrinsicHeight);
        return matrix;
    }

    /**
     * Scales both axes by the smaller ratio with no translation, so the whole image fits and sits
     * at the top-left.
     */
    private Matrix createFitStartMatrix(int intrinsicWidth, int intrinsicHeight, int availableWidth, int availableHeight) {
        Matrix matrix = new Matrix();
        float scale = Math.min(availableWidth * 1f / intrinsicWidth, availableHeight * 1f / intrinsicHeight);
        matrix.postScale(scale, scale);
        return matrix;
    }

    /**
     * Fits the whole image with one scale and centres it on the other axis. For 200x100 into
     * 100x100, scaleX=0.5 wins, the image becomes 100x50, and the shift is -(50-100)/2 = 25px
     * down.
     */
    private Matrix createFitCenterMatrix(int intrinsicWidth, int intrinsicHeight, int availableWidth, int availableHeight) {
        Matrix matrix = new Matrix();
        float scaleX = availableWidth * 1f / intrinsicWidth;
        float scaleY = availableHeight * 1f / intrinsicHeight;
        float scale = Math.min(scaleX, scaleY);
        matrix.postScale(scale, scale);
        if (scaleX == scale) {
            matrix.postTranslate(0, -(intrinsicHeight * scale - availableHeight) / 2);
        } else {
            matrix.postTranslate(-(intrinsicWidth * scale - availableWidth) / 2, 0);
        }
        return matrix;
    }

    /**
     * Fits the image the same way as FIT_CENTER, but all the leftover space goes before the image.
     * So 200x100 in 100x100 shifts 50px down to the bottom edge.
     */
    private Matrix createFitEndMatrix(int intrinsicWidth, int intrinsicHeight, int availableWidth, int availableHeight) {
        Matrix matrix = new Matrix();
        float scaleX = availableWidth * 1f / intrinsicWidth;
        float scaleY = availableHeight * 1f / intrinsicHeight;
        float scale = Math.min(scaleX, scaleY);
        matrix.postScale(scale, scale);
        if (scaleX == scale) {
            matrix.postTranslate(0, -(intrinsicHeight * scale - availableHeight));
        } else {
            matrix.postTranslate(-(intrinsicWidth * scale - availableWidth), 0);
        }
        return matrix;
    }

    /**
     * Matches the image width to the view and aligns it to the top; a tall image extends past the
     * bottom.
     */
    private Matrix createFitTopMatrix(int intrinsicWidth, int availableWidth) {
        Matrix matrix = new Matrix();
        float scale = availableWidth * 1f / intrinsicWidth;
        matrix.postScale(scale, scale);
        return matrix;
    }

    /**
     * Scales to the view width like FIT_TOP, then shifts up by the overflow so the image's bottom
     * meets the view's bottom. For example, 100x200 into 100x100 shifts by -100.
     */
    private Matrix createFitBottomMatrix(int intrinsicWidth, int intrinsicHeight, int availableWidth, int availableHeight) {
        Matrix matrix = new Matrix();
        float scale = availableWidth * 1f / intrinsicWidth;
        matrix.postScale(scale, scale);
        matrix.postTranslate(0, -(intrinsicHeight * scale - availableHeight));
        return matrix;
    }

    /**
     * Matches the image height to the view and leaves it at the left edge.
     */
    private Matrix createFitLeftMatrix(int intrinsicHeight, int availableHeight) {
        Matrix matrix = new Matrix();
        float scale = availableHeight * 1f / intrinsicHeight;
        matrix.postScale(scale, scale);
        return matrix;
    }

    /**
     * Scales to the view height, then shifts left by the horizontal overflow so the right edges
     * meet.
     */
    private Matrix createFitRightMatrix(int intrinsicWidth, int intrinsicHeight, int availableWidth, int availableHeight) {
        Matrix matrix = new Matrix();
        float scale = availableHeight * 1f / intrinsicHeight;
        matrix.postScale(scale, scale);
        matrix.postTranslate(-(intrinsicWidth * scale - availableWidth), 0);
        return matrix;
    }

    /**
     * No scaling; the image is only shifted so its centre meets the view's centre. Halving by 2f
     * keeps the half pixel when the difference is odd.
     */
    private Matrix createCenterMatrix(int intrinsicWidth, int intrinsicHeight, int availableWidth, int availableHeight) {
        Matrix matrix = new Matrix();
        float scale = 1.0f;
        matrix.postScale(scale, scale);
        matrix.postTranslate(-(intrinsicWidth - availableWidth) / 2f, -(intrinsicHeight - availableHeight) / 2f);
        return matrix;
    }

    /**
     * Fills the area using the larger ratio and centres the overflow. For 200x100 into 100x100,
     * scaleY=1 wins, so the else branch shifts -(200-100)/2 = -50px and crops 50px on each side.
     */
    private Matrix createCenterCropMatrix(int intrinsicWidth, int intrinsicHeight, int availableWidth, int availableHeight) {
        Matrix matrix = new Matrix();
        float scaleX = availableWidth * 1f / intrinsicWidth;
        float scaleY = availableHeight * 1f / intrinsicHeight;
        float scale = Math.max(scaleX, scaleY);
        matrix.postScale(scale, scale);
        if (scaleX == scale) {
            matrix.postTranslate(0, -(intrinsicHeight * scale - availableHeight) / 2);
        } else {
            matrix.postTranslate(-(intrinsicWidth * scale - availableWidth) / 2, 0);
        }
        return matrix;
    }

    private Matrix createCenterInsideMatrix(int intrinsicWidth, int intrinsicHeight, int availableWidth, int availableHeight) {
        // An image that fits in both directions is shown at its own size; a larger one is shrunk
        // as with FIT_CENTER.
        if (intrinsicWidth <= availableWidth && intrinsicHeight <= availableHeight) {
            return createCenterMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
        }
        return createFitCenterMatrix(intrinsicWidth, intrinsicHeight, availableWidth, availableHeight);
    }

    public enum ScaleMode {
        FIT_XY, FIT_START, FIT_CENTER, FIT_END, FIT_TOP, FIT_BOTTOM, FIT_LEFT, FIT_RIGHT,
        CENTER, CENTER_CROP, CENTER_INSIDE, KEEP_WIDTH, KEEP_HEIGHT
    }

    /**
     * Placement is chosen through setScaleMode; any ScaleType passed here is dropped.
     */
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
    }
}
