/*
 * Shows a shared, paged whiteboard as an Android view, with an optional image or PDF page as each
 * page's background and ink strokes on top. Touches become stroke start, control and end records
 * in the FullDataPacket model, and the packets the model returns for them go to the listener.
 * Packets from other clients come in through updateByPacket and change the same model. Finished
 * strokes are drawn once into an offscreen bitmap, and each client's stroke in progress is redrawn
 * every frame. Stroke and offset data are kept in units of a 1920-pixel-wide reference and
 * converted with mWhiteBoardScale, so strokes only render after onSizeChanged has run
 * createBitmap.
 */
package com.belvetix.tnsomeeting.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.mqtt.BasePacket;
import com.belvetix.tnsomeeting.model.mqtt.FullDataPacket;
import com.belvetix.tnsomeeting.model.mqtt.NotationEnterPacket;
import com.belvetix.tnsomeeting.model.mqtt.NotationExitPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageClearPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageDeletePacket;
import com.belvetix.tnsomeeting.model.mqtt.PageNewPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageSwitchPacket;
import com.belvetix.tnsomeeting.model.mqtt.PathControlPacket;
import com.belvetix.tnsomeeting.model.mqtt.PathEndPacket;
import com.belvetix.tnsomeeting.model.mqtt.PathStartPacket;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.ImageUtils;
import com.belvetix.tnsomeeting.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom view that draws the current page, turns touch input into stroke and page packets, and
 * applies incoming packets; all calls are expected on the UI thread because each handler redraws
 * the view.
 */
public class WhiteBoard extends View {
    private static final String TAG = WhiteBoard.class.getSimpleName();

    /**
     * These codes are also the stroke type stored in each path and sent in stroke start packets,
     * and drawSinglePath picks its paint by them.
     */
    public static final int PAINT_TYPE_BRUSH = 0;
    public static final int PAINT_TYPE_ERASER = 1;

    /**
     * Highlight is not chosen through setPaintType: addPathStart sends this type only while
     * isHighLight is set and the paint type is not eraser.
     */
    public static final int PAINT_TYPE_HIGH_LIGHT = 2;

    /**
     * Selects the translucent colour variants in getColorValue and the highlight stroke type in
     * addPathStart; setHighLight also swaps the brush size when this changes.
     */
    private boolean isHighLight = false;

    /**
     * Six-digit hex colour texts as they are stored in path records; getColorText and
     * getColorValue convert between these and the int values below.
     */
    private static final String BRUSH_COLOR_BLACK_TEXT = "000000";
    private static final String BRUSH_COLOR_RED_TEXT = "F54132";
    private static final String BRUSH_COLOR_GREEN_TEXT = "78C81E";
    private static final String BRUSH_COLOR_PURPLE_TEXT = "DC69F5";
    private static final String BRUSH_COLOR_ORANGE_TEXT = "F5A623";
    private static final String BRUSH_COLOR_BLUE_TEXT = "4A90E2";
    private static final String BRUSH_COLOR_WHITE_TEXT = "FDFDFD";

    /**
     * Each plain value is the opaque colour, and each value ending in 1 puts a 47 alpha byte in
     * front in the #AARRGGBB form that Color.parseColor accepts, giving the translucent highlight
     * version of the same colour.
     */
    public static final int BRUSH_COLOR_BLACK_VALUE = Color.parseColor("#" + BRUSH_COLOR_BLACK_TEXT);
    public static final int BRUSH_COLOR_BLACK_VALUE1 = Color.parseColor("#47" + BRUSH_COLOR_BLACK_TEXT);
    public static final int BRUSH_COLOR_RED_VALUE = Color.parseColor("#" + BRUSH_COLOR_RED_TEXT);
    public static final int BRUSH_COLOR_RED_VALUE1 = Color.parseColor("#47" + BRUSH_COLOR_RED_TEXT);
    public static final int BRUSH_COLOR_GREEN_VALUE = Color.parseColor("#" + BRUSH_COLOR_GREEN_TEXT);
    public static final int BRUSH_COLOR_GREEN_VALUE1 = Color.parseColor("#47" + BRUSH_COLOR_GREEN_TEXT);
    public static final int BRUSH_COLOR_PURPLE_VALUE = Color.parseColor("#" + BRUSH_COLOR_PURPLE_TEXT);
    public static final int BRUSH_COLOR_PURPLE_VALUE1 = Color.parseColor("#47" + BRUSH_COLOR_PURPLE_TEXT);
    public static final int BRUSH_COLOR_ORANGE_VALUE = Color.parseColor("#" + BRUSH_COLOR_ORANGE_TEXT);
    public static final int BRUSH_COLOR_ORANGE_VALUE1 = Color.parseColor("#47" + BRUSH_COLOR_ORANGE_TEXT);
    public static final int BRUSH_COLOR_BLUE_VALUE = Color.parseColor("#" + BRUSH_COLOR_BLUE_TEXT);
    public static final int BRUSH_COLOR_BLUE_VALUE1 = Color.parseColor("#47" + BRUSH_COLOR_BLUE_TEXT);
    public static final int BRUSH_COLOR_WHITE_VALUE = Color.parseColor("#" + BRUSH_COLOR_WHITE_TEXT);
    public static final int BRUSH_COLOR_WHITE_VALUE1 = Color.parseColor("#47" + BRUSH_COLOR_WHITE_TEXT);

    /**
     * Brush widths are in reference units; drawSinglePath multiplies them by mWhiteBoardScale and
     * mPageScale, so 5 on a 960-wide view at page scale 1 draws 2.5 pixels wide.
     */
    public static final float BRUSH_SIZE_SMALL = 3;
    public static final float BRUSH_SIZE_MEDIUM = 5;
    public static final float BRUSH_SIZE_THICK = 10;

    /**
     * Eraser widths in reference units, scaled like the brush sizes when drawn and used for the
     * touch-point circle radius.
     */
    public static final float EARSER_SIZE_SMALL = 20;
    public static final float EARSER_SIZE_MEDIUM = 40;
    public static final float EARSER_SIZE_THICK = 140;

    private static final int TOUCH_POINT_COLOR_VALUE = Color.parseColor("#1F3562E3"); // 触点颜色，透明度12%的蓝色

    public static final float HAND_BACK_WIPE_SIZE = 140; // 手背擦除笔迹粗细，单位像素
    public static final float HAND_BACK_WIPE_SIZE_TRIGGER = 140; // 手背擦除触发尺寸，单位像素

    /**
     * Scaled into mMoveMinDistance by the whiteboard scale, so the threshold follows the view
     * width.
     */
    private static final int MOVE_MIN_DISTANCE = 5; // 滑动最小增量，单位像素

    /**
     * Reference width for all stored coordinates: createBitmap sets mWhiteBoardScale to view width
     * divided by this, e.g. 1280 / 1920 = 0.667.
     */
    private static final float WHITE_BOARD_FIT_WIDTH = 1920; // 白板应该适配的宽度
    /**
     * Stays 1 until createBitmap runs; dividing screen values by it gives reference units,
     * multiplying gives pixels.
     */
    private float mWhiteBoardScale; // 白板缩放比例

    /**
     * Fraction of each finger-distance change that counts toward scaling in checkScale.
     */
    private static final float PAGE_SCALE_RESISTANCE = 0.6f; // 页面缩放阻力
    private static final float PAGE_MIN_SCALE = 20f / 60f; // 页面最小缩放比例：1/3
    private static final float PAGE_MAX_SCALE = 1f; // 页面最大缩放比例：不允许放大

    /**
     * Touch gesture states; once a multi-finger mode is entered, later pointer-downs can only move
     * to a mode not already excluded, and ACTION_UP or ACTION_CANCEL return to DRAW_MODE_NONE.
     */
    private static final int DRAW_MODE_NONE = 0;
    private static final int DRAW_MODE_HAND_BACK_WIPE = 1;
    private static final int DRAW_MODE_THREE_FINGER_SCROLL = 2;
    private static final int DRAW_MODE_TWO_FINGER_SCALE = 3;
    private static final int DRAW_MODE_NORMAL_DRAW = 4;

    /**
     * Current gesture; onTouchEvent picks scroll, scale or drawing from it, and drawTouchPoint
     * uses it to pick the indicator.
     */
    private int mDrawMode;

    /**
     * Used for the background, the stroke cache and the hand-back wipe icon.
     */
    private Paint mPaintBitmap;
    private Paint mPaintBrush;
    private Paint mPaintEraser;
    private Paint mPaintTouchPoint;

    /**
     * Background of the current page, scaled to fit the view; drawn at mBitmapFileLeft/Top inside
     * the page offset and scale transform.
     */
    private Bitmap mBitmapFile;
    private int mBitmapFileLeft;
    private int mBitmapFileTop;

    /**
     * Offscreen cache of finished strokes, view-sized; mCanvasPath draws into it and is null
     * whenever it is.
     */
    private Bitmap mBitmapPath;
    /**
     * Icon drawn under the finger in hand-back wipe mode, loaded from resources in createBitmap.
     */
    private Bitmap mBitmapWipe;

    /**
     * Reset and rebuilt in drawTouchPoint on every frame that shows the wipe icon.
     */
    private Matrix mMatrixWipe;

    private Canvas mCanvasPath;

    /**
     * PAINT_TYPE_BRUSH or PAINT_TYPE_ERASER; only the eraser value is tested, so any other value
     * draws with the brush.
     */
    private int mPaintType;

    private int mBrushColor;
    private float mBrushSize;
    /**
     * Brush size saved when highlight turns on, put back when it turns off.
     */
    private float mBrushSizeCopy;

    /**
     * Color.TRANSPARENT, which matches none of the brush colours, so getColorText sends it as the
     * black text.
     */
    private int mEraserColor;
    /**
     * Starts at HAND_BACK_WIPE_SIZE; also sets the eraser touch-circle size.
     */
    private float mEraserSize;

    /**
     * IDs of all pointers currently down, in press order; POINTER_UP refills mThirdPointerId from
     * index 2 of this list.
     */
    private List<Integer> mPointerIds;
    /**
     * The first, second and third active pointers, -1 when that slot is empty; drawing follows the
     * first, scaling uses the first two, and scrolling follows the second.
     */
    private int mFirstPointerId;
    private int mSecondPointerId;
    private int mThirdPointerId;

    /**
     * Finger distance used as the reference in checkScale; it is moved to the raw current distance
     * on every scale step, so each step scales against the previous event.
     */
    private float mStartDistance;

    /**
     * Last position of the second pointer, the reference for the next scroll delta in checkScroll.
     */
    private float mLastOffsetX;
    private float mLastOffsetY;

    /**
     * Page pan in view pixels; it is divided by mWhiteBoardScale before being stored in the model.
     */
    private float mPageOffsetX;
    private float mPageOffsetY;

    /**
     * Page zoom, clamped by checkScale to PAGE_MIN_SCALE..PAGE_MAX_SCALE and reset to 1 when there
     * is no current page.
     */
    private float mPageScale;
    /**
     * Midpoint of the first two pointers, the point that stays fixed on screen while pinching.
     */
    private float mScaleCenterX;
    private float mScaleCenterY;

    private String mClientId;
    /**
     * Holds every page and stroke; local operations and incoming packets both change it through
     * getFullData().
     */
    private FullDataPacket mFullDataPacket;

    /**
     * Page shown now, re-read from the model by updateCurrentPage after every page change.
     */
    private FullDataPacket.Page mCurrentPage;
    /**
     * Strokes still being drawn, keyed by client id, so each client has at most one; they are
     * redrawn every frame by drawPagePath.
     */
    private Map<String, FullDataPacket.Path> mIncompletePaths;

    /**
     * Last accepted touch position in view pixels; it is the start point, then the control point
     * of the next curve segment, and finally the end point.
     */
    private float mLastPathX;
    private float mLastPathY;
    /**
     * Id of the local stroke in progress, null when none; addPathEnd and clearPathStart clear it.
     */
    private String mPathId;
    /**
     * False between touch-down and the moment the start record is actually sent; the start is sent
     * on the first move past the threshold, on release, or when a second finger lands.
     */
    private boolean mIsAddPathStart;

    /**
     * When false, onTouchEvent takes touches but ignores them, so only incoming packets change the
     * board.
     */
    private boolean mIsSelfHost = true;

    /**
     * Feature switches; with one off, its gesture mode can still be entered, but ACTION_MOVE then
     * neither moves the page nor draws until all fingers are up.
     */
    private boolean mIsHandBackWipeOn;
    private boolean mIsThreeFingerScrollOn;
    private boolean mIsTwoFingerScaleOn;
    private boolean mIsMoving;
    /**
     * MOVE_MIN_DISTANCE in view pixels, e.g. 5 × 0.5 = 2.5 on a 960-wide view.
     */
    private float mMoveMinDistance;

    /**
     * Supplies file paths for backgrounds and receives page-change events and outgoing packets;
     * every call site checks it for null.
     */
    private OnWhiteBoardChangedListener mListener;

    public WhiteBoard(Context context) {
        super(context);
        init();
    }

    public WhiteBoard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhiteBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets up paints, default tool state and an empty model; no stroke cache exists yet, so the
     * closing updateCurrentPage only handles the background, which is cleared while no listener is
     * set.
     */
    private void init() {
        // 创建位图画笔对象
        mPaintBitmap = new Paint(Paint.DITHER_FLAG);

        // 设置页面缩放比例
        mPageScale = 1;

        // 设置白板缩放比例
        mWhiteBoardScale = 1;
        // Gives 5 until createBitmap sets the real scale from the view width.
        mMoveMinDistance = MOVE_MIN_DISTANCE * mWhiteBoardScale;

        // 设置初始画笔状态
        mPaintType = PAINT_TYPE_BRUSH;
        mBrushColor = BRUSH_COLOR_BLACK_VALUE;
        mBrushSize = BRUSH_SIZE_MEDIUM;
        mEraserColor = Color.TRANSPARENT;
        // Eraser size starts at the hand-back wipe size, the same 140 as EARSER_SIZE_THICK.
        mEraserSize = HAND_BACK_WIPE_SIZE;

        // 创建触控点对象
        mPointerIds = new ArrayList<>();
        // -1 marks an empty pointer slot throughout onTouchEvent.
        mFirstPointerId = -1;
        mSecondPointerId = -1;
        mThirdPointerId = -1;

        // 画笔添加路径起点标记
        mIsAddPathStart = true;

        // 创建笔刷画笔对象
        mPaintBrush = new Paint();

        // 设置笔刷画笔抗锯齿
        mPaintBrush.setAntiAlias(true);

        // 设置笔刷画笔抖动
        mPaintBrush.setDither(true);

        // 设置笔刷画笔风格
        mPaintBrush.setStyle(Paint.Style.STROKE);

        // 设置笔刷画笔转角
        mPaintBrush.setStrokeJoin(Paint.Join.ROUND);

        // 设置笔刷画笔端点
        mPaintBrush.setStrokeCap(Paint.Cap.ROUND);

        // 创建橡皮画笔对象
        mPaintEraser = new Paint();

        // 设置橡皮画笔抗锯齿
        mPaintEraser.setAntiAlias(true);

        // 设置橡皮画笔抖动
        mPaintEraser.setDither(true);

        // 设置橡皮画笔风格
        mPaintEraser.setStyle(Paint.Style.STROKE);

        // 设置橡皮画笔转角
        mPaintEraser.setStrokeJoin(Paint.Join.ROUND);

        // 设置橡皮画笔端点
        mPaintEraser.setStrokeCap(Paint.Cap.ROUND);

        // The CLEAR transfer mode below makes eraser strokes remove pixels from the stroke cache,
        // whatever the paint's colour or alpha.
        mPaintEraser.setAlpha(0);

        // 设置橡皮画笔混合模式
        mPaintEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 设置橡皮画笔颜色
        mPaintEraser.setColor(mEraserColor);

        // 创建触点画笔对象
        mPaintTouchPoint = new Paint();

        // 设置触点画笔抗锯齿
        mPaintTouchPoint.setAntiAlias(true);

        // 设置触点画笔抖动
        mPaintTouchPoint.setDither(true);

        // 设置触点画笔风格
        mPaintTouchPoint.setStyle(Paint.Style.FILL);

        // 设置触点画笔颜色
        mPaintTouchPoint.setColor(TOUCH_POINT_COLOR_VALUE);

        // 创建未完成笔迹列表对象
        mIncompletePaths = new HashMap<>();

        // 创建全量数据包对象
        mFullDataPacket = new FullDataPacket();

        // 初始化全量数据包对象
        mFullDataPacket.disposal();

        // 更新当前页对象
        updateCurrentPage(false);
    }

    /**
     * Reloads the current page from the model and redraws the stroke cache; pass true during
     * scroll or pinch so the background file is not decoded again when only offset or scale
     * changed.
     */
    private void updateCurrentPage(boolean onlyPageOffsetAndScale) {
        mCurrentPage = mFullDataPacket.getFullData().getCurrentPage();

        // With no page the zoom goes back to 1; the offset is left as it is.
        if (mCurrentPage == null) {
            // 设置页面缩放比例
            mPageScale = 1f;
        }

        if (!onlyPageOffsetAndScale) {
            // 更新当前页白板背景
            updateCurrentBg();
        }

        // 更新当前页白板内容
        updateCurrentPath();
    }

    /**
     * Resolves the page's file id to a path through the listener and decodes it into mBitmapFile:
     * jpg, jpeg and png through ImageUtils, pdf through MuPDF; no page, file id, listener, path or
     * known extension clears the background.
     */
    private void updateCurrentBg() {
        if (mCurrentPage == null) {
            // 回收文件位图
            recycleBitmapFile();
            return;
        }

        if (StringUtils.isNullOrEmpty(mCurrentPage.getFileId())) {
            // 回收文件位图
            recycleBitmapFile();
            return;
        }

        // 获取当前页文件路径
        String filePath = null;
        if (mListener != null) {
            filePath = mListener.onGetFilePath(mCurrentPage.getFileId());
        }
        if (StringUtils.isNullOrEmpty(filePath)) {
            // 回收文件位图
            recycleBitmapFile();
            return;
        }

        // 获取文件扩展名
        String extension = FileUtils.getFileExtension(filePath).toLowerCase();

        // The extension was lower-cased above, so upper-case file names match too.
        if (StringUtils.isEquals(extension, "jpg")
            || StringUtils.isEquals(extension, "jpeg")
            || StringUtils.isEquals(extension, "png")) {
            // 回收文件位图
            if (mBitmapFile != null && !mBitmapFile.isRecycled()) {
                mBitmapFile.recycle();
                System.gc();
            }

            // 获取适合当前尺寸的图片
            mBitmapFile = ImageUtils.createScaledBitmapFromFile(filePath, getWidth(), getHeight());
            // Centres the fitted bitmap: a 1440×1080 image in a 1920×1080 view gets left 240 and
            // top 0.
            mBitmapFileLeft = (int) ((getWidth() - mBitmapFile.getWidth()) / 2f);
            mBitmapFileTop = (int) ((getHeight() - mBitmapFile.getHeight()) / 2f);

        } else if (StringUtils.isEquals(extension, "pdf")) {
            // 回收文件位图
            if (mBitmapFile != null && !mBitmapFile.isRecycled()) {
                // The page record's PDF page number is 1-based and loadPage takes a 0-based index,
                // so page 1 loads index 0; the MuPDF page and document are destroyed once the page
                // has been drawn into a bitmap.
                mBitmapFile.recycle();
                System.gc();
            }

            // 打开PDF文档
            Document document = Document.openDocument(filePath);

            // 加载PDF文档页面
            Page page = document.loadPage(mCurrentPage.getFilePage() - 1);

            // 绘制适合当前尺寸的PDF页面
            mBitmapFile = AndroidDrawDevice.drawPage(page, AndroidDrawDevice.fitPage(page, getWidth(), getHeight()));

            // 回收PDF文档页面
            page.destroy();

            // 回收PDF文档
            document.destroy();

            mBitmapFileLeft = (int) ((getWidth() - mBitmapFile.getWidth()) / 2f);
            mBitmapFileTop = (int) ((getHeight() - mBitmapFile.getHeight()) / 2f);
        } else {
            // 回收文件位图
            recycleBitmapFile();
        }
    }

    /**
     * Nothing changes, left and top included, when there is no bitmap or it is already recycled.
     */
    private void recycleBitmapFile() {
        if (mBitmapFile != null && !mBitmapFile.isRecycled()) {
            mBitmapFile.recycle();
            System.gc();
            mBitmapFile = null;
            mBitmapFileLeft = 0;
            mBitmapFileTop = 0;
        }
    }

    /**
     * Rebuilds the stroke cache from the current page: it clears the cache and the in-progress
     * map, reads offset and scale from the page, draws finished strokes into the cache and
     * collects unfinished ones by client id.
     */
    private void updateCurrentPath() {
        // Without a cache canvas, before the first size change, the page's offset and scale are
        // not read either.
        if (mCanvasPath == null) {
            return;
        }

        // 清空笔迹位图
        mCanvasPath.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // 清空未完成笔迹列表
        mIncompletePaths.clear();

        if (mCurrentPage == null) {
            return;
        }

        // Page offsets are stored in reference units and turned back into view pixels here.
        mPageOffsetX = mCurrentPage.getOffsetX() * mWhiteBoardScale;
        mPageOffsetY = mCurrentPage.getOffsetY() * mWhiteBoardScale;
        mPageScale = mCurrentPage.getScale();

        if (mCurrentPage.getPaths() != null) {
            for (FullDataPacket.Path path : mCurrentPage.getPaths()) {
                // Status 0 means finished, drawn once into the cache; status 1 means in progress,
                // drawn per frame; paths with any other status are skipped.
                if (path.getStatus() == 0) {
                    // 绘制单条笔迹
                    drawSinglePath(mCanvasPath, path);
                } else if (path.getStatus() == 1) {
                    // A second status-1 path from the same client replaces the first in the map.
                    mIncompletePaths.put(path.getClientId(), path);
                }
            }
        }
    }

    /**
     * Builds an Android Path from a stroke record and draws it on the given canvas with the paint
     * for its type; a null canvas draws nothing.
     */
    private void drawSinglePath(Canvas canvas, FullDataPacket.Path path) {
        if (canvas == null) {
            return;
        }

        float pathOffsetX = 0;
        float pathOffsetY = 0;
        // Strokes in progress keep zoom 1 and no offset, so they are drawn in the coordinates they
        // were recorded in.
        float pathZoomScale = 1;

        // 笔迹状态=已完成，需要处理位移和缩放
        if (path.getStatus() == 0) {
            // Finished strokes are moved from the page state they were recorded at to the current
            // one. Example with whiteboard scale 1: recorded at offset 40, scale 1, now offset
            // 100, scale 0.5 gives zoom 0.5 and offset 100 − 40×0.5 = 80, so a start x of 200
            // draws at 200×0.5 + 80 = 180.
            pathZoomScale = mPageScale / path.getScale();
            pathOffsetX = mPageOffsetX - path.getOffsetX() * mWhiteBoardScale * pathZoomScale;
            pathOffsetY = mPageOffsetY - path.getOffsetY() * mWhiteBoardScale * pathZoomScale;
        }

        // 创建笔迹路径对象
        Path path1 = new Path();

        // 添加路径起点
        path1.moveTo(
            path.getStart().getX() * mWhiteBoardScale * pathZoomScale + pathOffsetX,
            path.getStart().getY() * mWhiteBoardScale * pathZoomScale + pathOffsetY
        );

        // 添加路径贝塞尔曲线点
        if (path.getControls() != null && path.getControls().size() > 0) {
            // Each control record is one quadratic segment: (x1,y1) is the bend point and (x2,y2)
            // the segment end, as built by addPathControl.
            for (FullDataPacket.Control control : path.getControls()) {
                path1.quadTo(
                    control.getX1() * mWhiteBoardScale * pathZoomScale + pathOffsetX,
                    control.getY1() * mWhiteBoardScale * pathZoomScale + pathOffsetY,
                    control.getX2() * mWhiteBoardScale * pathZoomScale + pathOffsetX,
                    control.getY2() * mWhiteBoardScale * pathZoomScale + pathOffsetY
                );
            }
        }

        // 添加路径终点
        FullDataPacket.End end = path.getEnd();
        // The end record adds a straight segment to the last touch point; a stroke without one
        // ends at its last control point.
        if (end != null) {
            path1.lineTo(
                end.getX() * mWhiteBoardScale * pathZoomScale + pathOffsetX,
                end.getY() * mWhiteBoardScale * pathZoomScale + pathOffsetY
            );
        }

        // 画笔类型=笔刷
        if (path.getType() == PAINT_TYPE_BRUSH) {
            // 设置笔刷画笔颜色
            boolean highLight = isHighLight;
            // getColorValue reads isHighLight, so it is cleared for this call to get the opaque
            // colour for a brush stroke, then restored so the local tool state is unchanged.
            isHighLight = false;
            // Stroke width scales with both the view and the page zoom, e.g. size 5 at whiteboard
            // scale 0.5 and page scale 0.5 draws 1.25 pixels wide.
            mPaintBrush.setColor(getColorValue(path.getColor()));
            isHighLight = highLight;

            // 设置笔刷画笔粗细：根据白板缩放比例和页面缩放比例调整
            mPaintBrush.setStrokeWidth(path.getSize() * mWhiteBoardScale * mPageScale);

            // 绘制笔刷曲线
            canvas.drawPath(path1, mPaintBrush);
        } else if (path.getType() == PAINT_TYPE_HIGH_LIGHT) {
            // 设置笔刷画笔颜色
            mPaintBrush.setColor(Color.parseColor("#47" + path.getColor()));

            // 设置笔刷画笔粗细：根据白板缩放比例和页面缩放比例调整
            mPaintBrush.setStrokeWidth(path.getSize() * mWhiteBoardScale * mPageScale);

            // 绘制笔刷曲线
            canvas.drawPath(path1, mPaintBrush);
        } else {
            // 设置橡皮画笔粗细：根据白板缩放比例和页面缩放比例调整
            mPaintEraser.setStrokeWidth(path.getSize() * mWhiteBoardScale * mPageScale);

            // 绘制橡皮曲线
            canvas.drawPath(path1, mPaintEraser);
        }
    }

    /**
     * Maps a six-digit colour text to an int colour, giving the translucent 47-alpha version while
     * isHighLight is set; a null text throws, since Java's switch on a String dereferences it.
     */
    private int getColorValue(String colorText) {
        switch (colorText) {
            case BRUSH_COLOR_BLACK_TEXT:
                return isHighLight ? BRUSH_COLOR_BLACK_VALUE1 : BRUSH_COLOR_BLACK_VALUE;

            case BRUSH_COLOR_RED_TEXT:
                return isHighLight ? BRUSH_COLOR_RED_VALUE1 : BRUSH_COLOR_RED_VALUE;

            case BRUSH_COLOR_GREEN_TEXT:
                return isHighLight ? BRUSH_COLOR_GREEN_VALUE1 : BRUSH_COLOR_GREEN_VALUE;

            case BRUSH_COLOR_PURPLE_TEXT:
                return isHighLight ? BRUSH_COLOR_PURPLE_VALUE1: BRUSH_COLOR_PURPLE_VALUE;

            case BRUSH_COLOR_ORANGE_TEXT:
                return isHighLight ? BRUSH_COLOR_ORANGE_VALUE1: BRUSH_COLOR_ORANGE_VALUE;

            case BRUSH_COLOR_BLUE_TEXT:
                return isHighLight ? BRUSH_COLOR_BLUE_VALUE1 : BRUSH_COLOR_BLUE_VALUE;

            case BRUSH_COLOR_WHITE_TEXT:
                return isHighLight ? BRUSH_COLOR_WHITE_VALUE1 : BRUSH_COLOR_WHITE_VALUE;

            default:
                // Other six-character texts are parsed as hex, so they must be valid hex digits;
                // texts of any other length fall back to black.
                if (colorText.length() == 6) {
                    return Color.parseColor((isHighLight ? "#47" : "#") + colorText);
                }

                return isHighLight ? BRUSH_COLOR_BLACK_VALUE1 : BRUSH_COLOR_BLACK_VALUE;
        }
    }

    public void setHandBackWipeOn(boolean handBackWipeOn) {
        this.mIsHandBackWipeOn = handBackWipeOn;
    }

    public void setThreeFingerScrollOn(boolean threeFingerScrollOn) {
        this.mIsThreeFingerScrollOn = threeFingerScrollOn;
    }

    public void setTwoFingerScaleOn(boolean twoFingerScaleOn) {
        this.mIsTwoFingerScaleOn = twoFingerScaleOn;
    }

    /**
     * Takes effect at the next stroke start; strokes already begun keep their type.
     */
    public void setPaintType(int paintType) {
        this.mPaintType = paintType;
    }

    /**
     * Turning highlight on saves the brush size and forces 30; turning it off restores the saved
     * size if one was saved. Example: 5 → on gives 30 → off gives 5. A size set through
     * setBrushSize while highlight is on is replaced on exit.
     */
    public void setHighLight(boolean isHighLight) {
        if (this.isHighLight != isHighLight) {
            this.isHighLight = isHighLight;

            if (isHighLight) {
                this.mBrushSizeCopy = mBrushSize;
                this.mBrushSize = 30;
            } else {
                if (this.mBrushSizeCopy > 0) {
                    this.mBrushSize = mBrushSizeCopy;
                }
            }
        }
    }

    /**
     * Only the seven opaque BRUSH_COLOR_*_VALUE colours survive getColorText; any other int is
     * recorded and sent as black.
     */
    public void setBrushColor(int color) {
        this.mBrushColor = color;
    }

    public void setBrushSize(float size) {
        this.mBrushSize = size;
    }

    public void setEraserSize(float size) {
        if (this.mEraserSize != size) {
            this.mEraserSize = size;
        }
    }

    /**
     * Client id used as the key for this device's stroke in progress and passed to every model
     * operation.
     */
    public void setClientId(String clientId) {
        if (!StringUtils.isEquals(this.mClientId, clientId)) {
            this.mClientId = clientId;
        }
    }

    public void setOnWhiteBoardChangedListener(OnWhiteBoardChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Page count from the model, as reported to onPageChanged.
     */
    public int getPageNumber() {
        // 返回总页数
        return mFullDataPacket.getFullData().getPages().size();
    }

    public int getPageIndex() {
        // 返回页索引
        return mFullDataPacket.getFullData().getPageIndex();
    }

    // 白板数据包更新
    public void updateByPacket(BasePacket packet) {
        // Dispatches an incoming packet by its data type code, the same codes this view passes to
        // onPacketGenerated; the cast must match the packet's class, and codes not listed are
        // ignored.
        if (packet == null) {
            return;
        }

        switch (packet.getDataType()) {
            case 0:
                handlePathStartPacket((PathStartPacket) packet);
                break;

            case 1:
                handlePathEndPacket((PathEndPacket) packet);
                break;

            case 2:
                handlePathControlPacket((PathControlPacket) packet);
                break;

            case 3:
                handlePageNewPacket((PageNewPacket) packet);
                break;

            case 4:
                handlePageSwitchPacket((PageSwitchPacket) packet);
                break;

            case 5:
                handlePageClearPacket((PageClearPacket) packet);
                break;

            case 6:
                handlePageDeletePacket((PageDeletePacket) packet);
                break;

            case 8:
                handleNotationEnterPacket((NotationEnterPacket) packet);
                break;

            case 9:
                handleNotationExitPacket((NotationExitPacket) packet);
                break;

            case 11:
                handleFullDataPacket((FullDataPacket) packet);
                break;
        }
    }

    /**
     * Page-changing handlers only refresh the view when the model reports a change, and tell the
     * listener first so page counters update before redrawing.
     */
    private void handlePageNewPacket(PageNewPacket packet) {
        // 添加页面数据包
        if (mFullDataPacket.getFullData().newPageByPacket(packet)) {
            if (mListener != null) {
                mListener.onPageChanged(getPageIndex(), getPageNumber());
            }

            updateCurrentPage(false);
            invalidate();
        }
    }

    private void handlePageSwitchPacket(PageSwitchPacket packet) {
        // 切换页面数据包
        if (mFullDataPacket.getFullData().switchPageByPacket(packet)) {
            if (mListener != null) {
                mListener.onPageChanged(getPageIndex(), getPageNumber());
            }

            updateCurrentPage(false);
            invalidate();
        }
    }

    /**
     * A cleared page only needs its cache and in-progress strokes wiped; the page itself and its
     * background stay the same.
     */
    private void handlePageClearPacket(PageClearPacket packet) {
        // 清空页面数据包
        if (mFullDataPacket.getFullData().clearPageByPacket(packet)) {
            // 清空笔迹位图
            if (mCanvasPath != null) {
                mCanvasPath.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }

            // 清空未完成笔迹列表
            mIncompletePaths.clear();

            invalidate();
        }
    }

    private void handlePageDeletePacket(PageDeletePacket packet) {
        // 删除页面数据包
        if (mFullDataPacket.getFullData().deletePageByPacket(packet)) {
            if (mListener != null) {
                mListener.onPageChanged(getPageIndex(), getPageNumber());
            }

            updateCurrentPage(false);
            invalidate();
        }
    }

    /**
     * A stroke start from another client may finish that client's previous stroke; the finished
     * stroke goes into the cache and the new one becomes that client's entry in the map.
     */
    private void handlePathStartPacket(PathStartPacket packet) {
        // 添加页面笔迹起点
        FullDataPacket.PathChangedResult result = mFullDataPacket.getFullData().addPathStartByPacket(packet);

        // Strokes on pages other than the one shown update only the model; they appear when their
        // page is loaded.
        if (result.getPathAddOrUpdate() != null && mCurrentPage != null && StringUtils.isEquals(mCurrentPage.getPageId(), packet.getPath().getPageId())) {
            if (result.getPathCompleted() != null) {
                // 数据包添加笔迹起点成功，会完成前一条笔迹
                // 绘制单条笔迹
                drawSinglePath(mCanvasPath, result.getPathCompleted());
                // 移除客户端ID对应的笔迹
                mIncompletePaths.remove(packet.getClientId());
            }

            if (result.getPathAddOrUpdate() != null) {
                // 数据包添加笔迹起点成功，会创建新笔迹
                // 添加客户端ID对应的笔迹
                mIncompletePaths.put(packet.getClientId(), result.getPathAddOrUpdate());
            }

            invalidate();
        }
    }

    /**
     * A finished remote stroke is drawn into the cache once and dropped from the per-frame map.
     */
    private void handlePathEndPacket(PathEndPacket packet) {
        // 添加页面笔迹终点
        FullDataPacket.PathChangedResult result = mFullDataPacket.getFullData().addPathEndByPacket(packet);

        if (result.getPathAddOrUpdate() != null && mCurrentPage != null && StringUtils.isEquals(mCurrentPage.getPageId(), packet.getPath().getPageId())) {
            // 绘制单条笔迹
            drawSinglePath(mCanvasPath, result.getPathAddOrUpdate());

            // 移除客户端ID对应的笔迹
            mIncompletePaths.remove(packet.getClientId());

            invalidate();
        }
    }

    /**
     * Remote control points only update the map entry; the stroke grows on screen through the
     * per-frame redraw in drawPagePath.
     */
    private void handlePathControlPacket(PathControlPacket packet) {
        // 添加页面笔迹控制点
        FullDataPacket.PathChangedResult result = mFullDataPacket.getFullData().addPathControlByPacket(packet);

        if (result.getPathAddOrUpdate() != null && mCurrentPage != null && StringUtils.isEquals(mCurrentPage.getPageId(), packet.getPath().getPageId())) {
            // 添加客户端ID对应的笔迹
            mIncompletePaths.put(packet.getClientId(), result.getPathAddOrUpdate());

            invalidate();
        }
    }

    /**
     * Entering and leaving notation reuse the model's add-page and delete-page operations.
     */
    private void handleNotationEnterPacket(NotationEnterPacket packet) {
        // 添加页面数据包
        if (mFullDataPacket.getFullData().newPageByPacket(packet)) {
            if (mListener != null) {
                mListener.onPageChanged(getPageIndex(), getPageNumber());
            }

            updateCurrentPage(false);
            invalidate();
        }
    }

    private void handleNotationExitPacket(NotationExitPacket packet) {
        // 删除页面数据包
        if (mFullDataPacket.getFullData().deletePageByPacket(packet)) {
            if (mListener != null) {
                mListener.onPageChanged(getPageIndex(), getPageNumber());
            }

            updateCurrentPage(false);
            invalidate();
        }
    }

    /**
     * Replaces the whole model with the received snapshot, then rebuilds the bitmaps at the
     * current size so no strokes from the old model stay in the cache.
     */
    private void handleFullDataPacket(@NonNull FullDataPacket packet) {
        // 设置全量数据包
        mFullDataPacket = packet;

        // 初始化全量数据包对象
        mFullDataPacket.disposal();

        // 创建图片
        createBitmap(getWidth(), getHeight());

        if (mListener != null) {
            mListener.onPageChanged(getPageIndex(), getPageNumber());
        }

        updateCurrentPage(false);
        invalidate();
    }

    /**
     * Recreates the stroke cache and wipe icon for a new view size and sets the whiteboard scale
     * from the width; a zero or negative size returns before anything is created, with the cache
     * already released, so later stroke drawing is skipped.
     */
    private void createBitmap(int width, int height) {
        // 回收笔迹位图
        if (mBitmapPath != null && !mBitmapPath.isRecycled()) {
            mBitmapPath.recycle();
            System.gc();
            mBitmapPath = null;
            mCanvasPath = null;
        }

        // 回收手背擦除位图
        if (mBitmapWipe != null && !mBitmapWipe.isRecycled()) {
            mBitmapWipe.recycle();
            System.gc();
        }

        if (width <= 0 || height <= 0) {
            return;
        }

        // 创建笔迹位图
        mBitmapPath = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建笔迹画布
        mCanvasPath = new Canvas(mBitmapPath);

        // 设置笔迹画布抗锯齿
        mCanvasPath.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // 创建手背擦除位图
        mBitmapWipe = BitmapFactory.decodeResource(getResources(), R.drawable.ic_whiteboard_wipe);

        // Created alongside mBitmapPath, so drawTouchPoint, which needs both, has it once it finds
        // the cache non-null.
        mMatrixWipe = new Matrix();

        // 设置白板缩放比例
        mWhiteBoardScale = width / WHITE_BOARD_FIT_WIDTH;
        // Keeps the move threshold in step with the new scale, e.g. 5 × 0.667 ≈ 3.3 pixels on a
        // 1280-wide view.
        mMoveMinDistance = MOVE_MIN_DISTANCE * mWhiteBoardScale;
    }

    /**
     * Adds a page for a local image or PDF file and sends the new-page packet (code 3); the PDF
     * variant also passes the path to the model. Empty paths, files without an extension and other
     * extensions are ignored.
     */
    public void openFile(String title, String path) {
        if (StringUtils.isNullOrEmpty(path)) {
            return;
        }

        // 获取文件扩展名
        String extension = FileUtils.getFileExtension(path).toLowerCase();

        if (StringUtils.isNullOrEmpty(extension)) {
            return;
        }

        if (StringUtils.isEquals(extension, "jpg")
            || StringUtils.isEquals(extension, "jpeg")
            || StringUtils.isEquals(extension, "png")) {

            // 添加页面数据包
            PageNewPacket packet = mFullDataPacket.getFullData().newPageByOpenImage(mClientId, mFullDataPacket.getDataState(), title);
            if (packet != null) {
                if (mListener != null) {
                    mListener.onPageChanged(getPageIndex(), getPageNumber());
                    mListener.onPacketGenerated(3, packet);
                }

                updateCurrentPage(false);
                invalidate();
            }
        } else if (StringUtils.isEquals(extension, "pdf")) {
            // 添加页面数据包
            PageNewPacket packet = mFullDataPacket.getFullData().newPageByOpenPdf(mClientId, mFullDataPacket.getDataState(), title, path);
            if (packet != null) {
                if (mListener != null) {
                    mListener.onPageChanged(getPageIndex(), getPageNumber());
                    mListener.onPacketGenerated(3, packet);
                }

                updateCurrentPage(false);
                invalidate();
            }
        }
    }

    /**
     * Local page operations follow one pattern: the model builds a packet, and when it returns one
     * the listener gets the page change and the packet with its data type code, then the view
     * reloads.
     */
    public void newPage() {
        // 添加页面数据包
        PageNewPacket packet = mFullDataPacket.getFullData().newPageByOperation(mClientId, mFullDataPacket.getDataState());
        if (packet != null) {
            if (mListener != null) {
                mListener.onPageChanged(getPageIndex(), getPageNumber());
                mListener.onPacketGenerated(3, packet);
            }

            updateCurrentPage(false);
            invalidate();
        }
    }

    /**
     * The model decides whether pageIndex is acceptable; a null packet leaves the view as it is.
     */
    public void switchPage(int pageIndex) {
        // 切换页面数据包
        PageSwitchPacket packet = mFullDataPacket.getFullData().switchPageByOperation(mClientId, mFullDataPacket.getDataState(), pageIndex);
        if (packet != null) {
            if (mListener != null) {
                mListener.onPageChanged(getPageIndex(), getPageNumber());
                mListener.onPacketGenerated(4, packet);
            }

            updateCurrentPage(false);
            invalidate();
        }
    }

    /**
     * Steps only within 0..pageCount−1; at either end nothing happens and no packet is sent.
     */
    public void prevPage() {
        int pageIndex = mFullDataPacket.getFullData().getPageIndex() - 1;

        if (pageIndex >= 0) {
            switchPage(pageIndex);
        }
    }

    public void nextPage() {
        int pageIndex = mFullDataPacket.getFullData().getPageIndex() + 1;

        if (pageIndex <= mFullDataPacket.getFullData().getPages().size() - 1) {
            switchPage(pageIndex);
        }
    }

    /**
     * Sends code 5 but does not call onPageChanged, since the page index and count stay the same.
     */
    public void clearPage() {
        // 清空页面数据包
        PageClearPacket packet = mFullDataPacket.getFullData().clearPageByOperation(mClientId, mFullDataPacket.getDataState());
        if (packet != null) {
            if (mListener != null) {
                mListener.onPacketGenerated(5, packet);
            }

            // 清空笔迹位图
            if (mCanvasPath != null) {
                mCanvasPath.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }

            // 清空未完成笔迹列表
            mIncompletePaths.clear();

            invalidate();
        }
    }

    public void deletePage() {
        // 删除页面数据包
        PageDeletePacket packet = mFullDataPacket.getFullData().deletePageByOperation(mClientId, mFullDataPacket.getDataState());
        if (packet != null) {
            if (mListener != null) {
                mListener.onPageChanged(getPageIndex(), getPageNumber());
                mListener.onPacketGenerated(6, packet);
            }

            updateCurrentPage(false);
            invalidate();
        }
    }

    /**
     * Drops the client id and starts an empty model; the bitmaps are kept, and updateCurrentPage
     * wipes the stroke cache.
     */
    public void reset() {
        this.mClientId = null;
        this.mFullDataPacket = new FullDataPacket();

        // 初始化全量数据包对象
        mFullDataPacket.disposal();

        updateCurrentPage(false);
        invalidate();
    }

    /**
     * Recreates the bitmaps first so the new whiteboard scale and cache are in place when the page
     * is re-rendered.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 创建图片
        createBitmap(w, h);

        // 更新当前页对象
        updateCurrentPage(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored with no page or when not the host, so no packet is
        // made.
        if (mCurrentPage == null || !mIsSelfHost) {
            return true;
        }

        // For pointer-down and pointer-up this index names the pointer that changed; for
        // ACTION_MOVE it is just pointer 0.
        int actionIndex = event.getActionIndex();
        int pointerId = event.getPointerId(actionIndex);

        switch (event.getActionMasked()) {
            // The first finger always goes into the first slot and begins a stroke, though its
            // start record is held back.
            case MotionEvent.ACTION_DOWN:
                mPointerIds.add(pointerId);
                mFirstPointerId = pointerId;

                // 保存笔迹起点
                savePathStart(event);

                Log.d(TAG, "按下第一个指针=>指针ID=" + pointerId + "，指针ID数量=" + mPointerIds.size());
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                mPointerIds.add(pointerId);

                // A second finger turns the gesture into a pinch unless a wipe, scroll or pinch is
                // already running, and ends the local stroke first: a stroke whose start was held
                // back still gets its start and end, so even a tap leaves a dot.
                if (mSecondPointerId == -1) {
                    mSecondPointerId = pointerId;

                    if (mDrawMode != DRAW_MODE_HAND_BACK_WIPE && mDrawMode != DRAW_MODE_THREE_FINGER_SCROLL && mDrawMode != DRAW_MODE_TWO_FINGER_SCALE) {
                        mDrawMode = DRAW_MODE_TWO_FINGER_SCALE;

                        Log.d(TAG, "涂画模式变更=>涂画模式=双指缩放模式");

                        // 当前笔迹不为空，且未添加笔迹起点时，先添加笔迹起点，再添加笔迹终点
                        if (mPathId != null && !mIsAddPathStart) {
                            // 添加笔迹起点
                            addPathStart();
                        }

                        // 添加笔迹终点
                        addPathEnd();

                        // 清空笔迹起点标记
                        clearPathStart();

                        // 保存缩放起始距离
                        mStartDistance = getScaleDistance(event);

                        // 设置缩放中心
                        setScaleCenter(event);

                        // Redraws so the ended stroke, now in the cache, shows and the touch
                        // indicator is removed.
                        invalidate();
                    }
                } else if (mThirdPointerId == -1) {
                    // A third finger switches to scrolling unless wiping or already scrolling;
                    // scrolling follows the second finger from its current position.
                    mThirdPointerId = pointerId;

                    if (mDrawMode != DRAW_MODE_HAND_BACK_WIPE && mDrawMode != DRAW_MODE_THREE_FINGER_SCROLL) {
                        mDrawMode = DRAW_MODE_THREE_FINGER_SCROLL;

                        Log.d(TAG, "涂画模式变更=>涂画模式=三指滑动模式");

                        // 保存偏移起点
                        int secondPointerIndex = event.findPointerIndex(mSecondPointerId);
                        mLastOffsetX = event.getX(secondPointerIndex);
                        mLastOffsetY = event.getY(secondPointerIndex);
                    }
                }

                Log.d(TAG, "按下其它指针=>指针ID=" + pointerId + "，指针ID数量=" + mPointerIds.size() + "，第一个指针ID=" + mFirstPointerId + "，第二个指针ID=" + mSecondPointerId + "，第三个指针ID=" + mThirdPointerId);
                break;

            // Lifting a tracked finger shifts the slots up and refills the third from the list.
            // Example: pointers [0,1,2,3] with slots 0,1,2; lifting 1 leaves [0,2,3], the second
            // slot becomes 2 and the third becomes list index 2, which is 3.
            case MotionEvent.ACTION_POINTER_UP:
                mPointerIds.remove((Integer) pointerId);

                if (pointerId == mFirstPointerId || pointerId == mSecondPointerId || pointerId == mThirdPointerId) {
                    if (pointerId == mFirstPointerId) {
                        mFirstPointerId = mSecondPointerId;
                        mSecondPointerId = mThirdPointerId;
                    }

                    if (pointerId == mSecondPointerId) {
                        mSecondPointerId = mThirdPointerId;
                    }

                    if (mPointerIds.size() > 2) {
                        mThirdPointerId = mPointerIds.get(2);
                    } else {
                        mThirdPointerId = -1;
                    }

                    // The pinch reference distance and centre are measured again for the new pair,
                    // so the zoom does not jump.
                    if (mSecondPointerId != -1) {
                        // 保存缩放起始距离
                        mStartDistance = getScaleDistance(event);

                        // 设置缩放中心
                        setScaleCenter(event);
                    }
                }

                Log.d(TAG, "放开其它指针=>指针ID=" + pointerId + "，指针ID数量=" + mPointerIds.size() + "，第一个指针ID=" + mFirstPointerId + "，第二个指针ID=" + mSecondPointerId + "，第三个指针ID=" + mThirdPointerId);
                break;

            // Last finger up: the gesture ends and a stroke still open gets its start (if held
            // back) and end, so it is stored and sent.
            case MotionEvent.ACTION_UP:
                mIsMoving = false;
                mDrawMode = DRAW_MODE_NONE;

                Log.d(TAG, "涂画模式变更=>涂画模式=无模式");

                mPointerIds.remove((Integer) pointerId);
                mFirstPointerId = -1;

                Log.d(TAG, "放开最后一个指针=>指针ID=" + pointerId + "，指针ID数量=" + mPointerIds.size());

                // 当前笔迹不为空，且未添加笔迹起点时，先添加笔迹起点，再添加笔迹终点
                if (mPathId != null) {
                    if (!mIsAddPathStart) {
                        // 添加笔迹起点
                        addPathStart();
                    }

                    // 添加笔迹终点
                    addPathEnd();

                    invalidate();
                }
                break;

            // A cancelled gesture drops every pointer and forgets the stroke id; no end record is
            // made here.
            case MotionEvent.ACTION_CANCEL:
                mDrawMode = DRAW_MODE_NONE;

                Log.d(TAG, "涂画模式变更=>涂画模式=无模式");

                mPointerIds.clear();
                mFirstPointerId = -1;
                mSecondPointerId = -1;
                mThirdPointerId = -1;

                Log.d(TAG, "取消触摸，指针ID数量=" + mPointerIds.size());

                // 清空笔迹起点标记
                clearPathStart();

                invalidate();
                break;

            // The scroll and pinch branches below only move the page when their switch is on,
            // their mode is active and their pointers exist; otherwise only wipe or normal drawing
            // extends the stroke.
            case MotionEvent.ACTION_MOVE:
                if (!mIsMoving) {
                    mIsMoving = true;
                }

                // 检测三指是否滚动
                if (mIsThreeFingerScrollOn && mDrawMode == DRAW_MODE_THREE_FINGER_SCROLL && mThirdPointerId != -1) {
                    // 检测偏移是否变化
                    if (checkScroll(event)) {
                        FullDataPacket.FullData fullData = mFullDataPacket.getFullData();
                        // The new pan and zoom go into the model in reference units, then
                        // updateCurrentPage(true) re-renders finished strokes from the page record
                        // without decoding the background again.
                        fullData.updatePageOffsetAndScale(mPageOffsetX / mWhiteBoardScale, mPageOffsetY / mWhiteBoardScale, mPageScale);

                        updateCurrentPage(true);
                        invalidate();
                    }
                } else if (mIsTwoFingerScaleOn && mDrawMode == DRAW_MODE_TWO_FINGER_SCALE && mSecondPointerId != -1) {
                    // 检测缩放是否变化
                    if (checkScale(event)) {
                        FullDataPacket.FullData fullData = mFullDataPacket.getFullData();
                        fullData.updatePageOffsetAndScale(mPageOffsetX / mWhiteBoardScale, mPageOffsetY / mWhiteBoardScale, mPageScale);

                        updateCurrentPage(true);
                        invalidate();
                    }
                } else {
                    // 手背擦除模式或正常涂画模式
                    if (mDrawMode == DRAW_MODE_HAND_BACK_WIPE || mDrawMode == DRAW_MODE_NORMAL_DRAW) {
                        if (mFirstPointerId != -1 && mPathId != null) {
                            // 判断指针是否移动
                            int firstPointerIndex = event.findPointerIndex(mFirstPointerId);
                            // Only the first pointer draws, and a sample is kept only when it
                            // moves at least mMoveMinDistance on either axis from the last kept
                            // one; smaller jitter is dropped.
                            float pathX = event.getX(firstPointerIndex);
                            float pathY = event.getY(firstPointerIndex);
                            if (mLastPathX != pathX || mLastPathY != pathY) {
                                // 检测移动距离是否大于最小增量
                                if (Math.abs(pathX - mLastPathX) >= mMoveMinDistance || Math.abs(pathY - mLastPathY) >= mMoveMinDistance) {
                                    if (!mIsAddPathStart) {
                                        // 添加笔迹起点
                                        addPathStart();
                                    }

                                    // 添加笔迹控制点
                                    addPathControl(pathX, pathY);
                                    invalidate();
                                }
                            }
                        }
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Records the touch-down point and picks the draw mode, but sends nothing; mPathId is set so a
     * later move, release or second finger can start the stroke.
     */
    private void savePathStart(MotionEvent event) {
        mIsAddPathStart = false;

        // getSize is a 0..1 fraction of the touch area, turned into pixels by multiplying by the
        // view area. Example: 0.01 on a 1920×1080 view is 20736 px², above the 140² = 19600 wipe
        // threshold at scale 1, so hand-back wipe starts.
        int firstPointerIndex = event.findPointerIndex(mFirstPointerId);

        // 触摸面积
        float brushSize = event.getSize(firstPointerIndex) * getWidth() * getHeight();

        // 手背擦除触发面积
        double wipeArea = Math.pow(HAND_BACK_WIPE_SIZE * mWhiteBoardScale, 2);

        mLastPathX = event.getX(firstPointerIndex);
        mLastPathY = event.getY(firstPointerIndex);
        // The stroke id comes from the x position: the cast binds before the division, so x 250.7
        // at scale 0.5 gives 250 / 0.5 = 500.0, and the id is "500.0".
        mPathId = String.valueOf((int) mLastPathX / mWhiteBoardScale);

        // A second touch-down while another mode is active leaves that mode unchanged.
        if(mDrawMode == DRAW_MODE_NONE){
            mDrawMode = DRAW_MODE_NORMAL_DRAW;
            Log.d(TAG, "涂画模式变更=>涂画模式=正常涂画模式");
        }

        // Hand-back wipe can only begin when enabled, and then overrides normal drawing for this
        // stroke.
        if (mIsHandBackWipeOn) {
            // 触摸面积>=手背擦除触发面积
            if (brushSize >= wipeArea) {
                if (mDrawMode != DRAW_MODE_HAND_BACK_WIPE) {
                    mDrawMode = DRAW_MODE_HAND_BACK_WIPE;
                }
                Log.d(TAG, "涂画模式变更=>涂画模式=手背擦除模式");
            }

            Log.d(TAG, "保存路径起点=>触摸面积=" + brushSize + "，手背擦除触发面积=" + wipeArea + "，是否手背擦除模式=" + (mDrawMode == DRAW_MODE_HAND_BACK_WIPE));
        }
    }

    /**
     * Sends the held-back start record, with the page offset, zoom and start point in reference
     * units so other clients can redraw it at any view size; the type and size depend on wipe
     * mode, the eraser tool or the brush and highlight state.
     */
    private void addPathStart() {
        mIsAddPathStart = true;

        FullDataPacket.PathChangedResult result;

        // Wipe strokes are erasers of the fixed 140 size, whatever eraser size is selected.
        if (mDrawMode == DRAW_MODE_HAND_BACK_WIPE) {
            // 添加笔迹起点，返回页面改变结果
            FullDataPacket.FullData fullData = mFullDataPacket.getFullData();
            result = fullData.addPathStartByOperation(
                    mClientId,
                    mFullDataPacket.getDataState(),
                    mPathId,
                    PAINT_TYPE_ERASER,
                    getColorText(mEraserColor),
                    HAND_BACK_WIPE_SIZE,
                    mPageOffsetX / mWhiteBoardScale,
                    mPageOffsetY / mWhiteBoardScale,
                    mPageScale,
                    mLastPathX / mWhiteBoardScale,
                    mLastPathY / mWhiteBoardScale
            );
        } else {
            if (mPaintType == PAINT_TYPE_ERASER) {
                // 添加笔迹起点，返回页面改变结果
                FullDataPacket.FullData fullData = mFullDataPacket.getFullData();
                result = fullData.addPathStartByOperation(
                    mClientId,
                    mFullDataPacket.getDataState(),
                    mPathId,
                    PAINT_TYPE_ERASER,
                    getColorText(mEraserColor),
                    mEraserSize,
                    mPageOffsetX / mWhiteBoardScale,
                    mPageOffsetY / mWhiteBoardScale,
                    mPageScale,
                    mLastPathX / mWhiteBoardScale,
                    mLastPathY / mWhiteBoardScale
                );
            } else {
                // 添加笔迹起点，返回页面改变结果
                FullDataPacket.FullData fullData = mFullDataPacket.getFullData();

                result = fullData.addPathStartByOperation(
                    mClientId,
                    mFullDataPacket.getDataState(),
                    mPathId,
                    isHighLight ? PAINT_TYPE_HIGH_LIGHT : PAINT_TYPE_BRUSH,
                    getColorText(mBrushColor),
                    mBrushSize,
                    mPageOffsetX / mWhiteBoardScale,
                    mPageOffsetY / mWhiteBoardScale,
                    mPageScale,
                    mLastPathX / mWhiteBoardScale,
                    mLastPathY / mWhiteBoardScale
                );
            }
        }

        // The start packet is passed to the listener without a null check here.
        if (mListener != null) {
            // 返回笔迹起点数据包
            mListener.onPacketGenerated(0, result.getPathStartPacket());
        }

        // The model may finish this client's previous stroke when a new one starts; that stroke
        // goes into the cache before the new one takes its place in the map.
        if (result.getPathCompleted() != null) {
            // 前一条笔迹已完成，绘制单条笔迹
            drawSinglePath(mCanvasPath, result.getPathCompleted());

            // 移除客户端ID对应的笔迹
            mIncompletePaths.remove(mClientId);
        }

        if (result.getPathAddOrUpdate() != null) {
            // 添加客户端ID对应的笔迹
            mIncompletePaths.put(mClientId, result.getPathAddOrUpdate());
        }
    }

    private void clearPathStart() {
        mPathId = null;
        mIsAddPathStart = true;
    }

    /**
     * Adds one smoothed segment: the previous sample is the bend point and the midpoint to the new
     * sample is the segment end. Example: last (100,100), new (110,120) gives bend (100,100) and
     * end (105,110), and the new sample becomes the last.
     */
    private void addPathControl(float pathX, float pathY) {
        float controlX = (mLastPathX + pathX) / 2;
        float controlY = (mLastPathY + pathY) / 2;
        
        // 添加笔迹控制点，返回页面改变结果
        FullDataPacket.FullData fullData = mFullDataPacket.getFullData();
        FullDataPacket.PathChangedResult result = fullData.addPathControlByOperation(
            mClientId,
            mFullDataPacket.getDataState(),
            mPathId,
            mLastPathX / mWhiteBoardScale,
            mLastPathY / mWhiteBoardScale,
            controlX / mWhiteBoardScale,
            controlY / mWhiteBoardScale
        );

        if (result.getPathControlPacket() != null && mListener != null) {
            // 返回笔迹控制点数据包
            mListener.onPacketGenerated(2, result.getPathControlPacket());
        }

        // 设置路径上一个控制点位置
        mLastPathX = pathX;
        // The new sample becomes the next bend point and, if the stroke ends here, the final
        // straight line's end.
        mLastPathY = pathY;

        if (result.getPathAddOrUpdate() != null) {
            // 添加客户端ID对应的笔迹
            mIncompletePaths.put(mClientId, result.getPathAddOrUpdate());
        }
    }

    /**
     * Finishes the local stroke at the last kept sample, sends the end packet, and moves the
     * stroke from the map into the cache.
     */
    private void addPathEnd() {
        // 添加笔迹终点，返回页面改变结果
        FullDataPacket.FullData fullData = mFullDataPacket.getFullData();
        FullDataPacket.PathChangedResult result = fullData.addPathEndByOperation(
            mClientId,
            mFullDataPacket.getDataState(),
            mPathId,
            mLastPathX / mWhiteBoardScale,
            mLastPathY / mWhiteBoardScale
        );

        if (result.getPathEndPacket() != null && mListener != null) {
            // 返回笔迹终点数据包
            mListener.onPacketGenerated(1, result.getPathEndPacket());
        }

        // 清空笔迹唯一标识
        mPathId = null;

        if (result.getPathAddOrUpdate() != null) {
            // 绘制单条笔迹
            drawSinglePath(mCanvasPath, result.getPathAddOrUpdate());

            // 移除客户端ID对应的笔迹
            mIncompletePaths.remove(mClientId);
        }
    }

    /**
     * Moves the page by how far the second pointer moved since the last event and returns whether
     * the offset changed. Example: last (500,300), now (520,290) adds (20,−10) to the offset; the
     * reference is updated even when nothing changed.
     */
    private boolean checkScroll(MotionEvent event) {
        boolean hasChanged = false;

        int secondPointerIndex = event.findPointerIndex(mSecondPointerId);

        float pageOffsetX = event.getX(secondPointerIndex);
        float pageOffsetY = event.getY(secondPointerIndex);

        if (pageOffsetX != mLastOffsetX || pageOffsetY != mLastOffsetY) {
            float tempX = mPageOffsetX + pageOffsetX - mLastOffsetX;
            float tempY = mPageOffsetY + pageOffsetY - mLastOffsetY;

            if (tempX != mPageOffsetX || tempY != mPageOffsetY) {
                mPageOffsetX = tempX;
                mPageOffsetY = tempY;

                hasChanged = true;
            }
        }

        mLastOffsetX = pageOffsetX;
        mLastOffsetY = pageOffsetY;

        return hasChanged;
    }

    /**
     * Turns the change in pinch distance into a new page zoom and an offset that keeps the pinch
     * centre fixed, returning whether anything changed; an unchanged distance returns false at
     * once.
     */
    private boolean checkScale(MotionEvent event) {
        boolean hasChanged = false;

        float tempDistance = getScaleDistance(event);
        if (tempDistance == mStartDistance) {
            return false;
        }
        float rawDistance = tempDistance;

        // Damps the finger movement by PAGE_SCALE_RESISTANCE. Example: start distance 200, now 300
        // -> effective 260, ratio 1.3. The ratio is measured against the previous reference
        // distance, which is then moved to the current distance for the next move event.
        if (tempDistance > mStartDistance) {
            tempDistance = mStartDistance + (tempDistance - mStartDistance) * PAGE_SCALE_RESISTANCE;
        } else {
            tempDistance = mStartDistance - (mStartDistance - tempDistance) * PAGE_SCALE_RESISTANCE;
        }

        float tempScale = tempDistance / mStartDistance * mPageScale;
        mStartDistance = rawDistance;
        // Clamps to 1/3..1, e.g. zoom 0.4 shrunk by 0.8 would be 0.32 and becomes 0.333; once
        // clamped, further pinching that way changes nothing.
        if(tempScale > PAGE_MAX_SCALE){
            tempScale = PAGE_MAX_SCALE;
        } else if (tempScale < PAGE_MIN_SCALE){
            tempScale = PAGE_MIN_SCALE;
        }

        if(tempScale != mPageScale){
            // The new page centre becomes the pinch centre plus the old centre-to-pinch vector
            // times the zoom ratio. Example: width 1000, zoom 1 → 0.5, offset 0, pinch x 200: old
            // centre 500, new offset 250 + (200 + 150) − 500 = 100, new centre 0.5×1000/2 + 100 =
            // 350 = 200 + 300×0.5.
            float adjustOffsetX = (mPageScale - tempScale) * mBitmapPath.getWidth() / 2;
            float adjustOffsetY = (mPageScale - tempScale) * mBitmapPath.getHeight() / 2;
            float pageCenterX = mBitmapPath.getWidth() * mPageScale / 2 + mPageOffsetX;
            float pageCenterY = mBitmapPath.getHeight() * mPageScale / 2 + mPageOffsetY;
            float tempX = adjustOffsetX + mPageOffsetX + (mScaleCenterX - (mScaleCenterX - pageCenterX) * (tempScale / mPageScale)) - pageCenterX;
            float tempY = adjustOffsetY + mPageOffsetY + (mScaleCenterY - (mScaleCenterY - pageCenterY) * (tempScale / mPageScale)) - pageCenterY;

            mPageScale = tempScale;

            if (tempX != mPageOffsetX || tempY != mPageOffsetY) {
                mPageOffsetX = tempX;
                mPageOffsetY = tempY;
            }

            hasChanged = true;
        }

        return hasChanged;
    }

    /**
     * Straight-line distance between the first and second pointers; both ids must be in the event,
     * since findPointerIndex gives −1 for a missing id.
     */
    private float getScaleDistance(MotionEvent event) {
        int firstPointerIndex = event.findPointerIndex(mFirstPointerId);
        float firstPointerX = event.getX(firstPointerIndex);
        float firstPointerY = event.getY(firstPointerIndex);

        int secondPointerIndex = event.findPointerIndex(mSecondPointerId);
        float secondPointerX = event.getX(secondPointerIndex);
        float secondPointerY = event.getY(secondPointerIndex);

        float x = secondPointerX - firstPointerX;
        float y = secondPointerY - firstPointerY;

        float distance = (float) Math.sqrt(x * x + y * y);
        return distance;
    }

    /**
     * Midpoint of the first two pointers, in view pixels.
     */
    private void setScaleCenter(MotionEvent event) {
        int firstPointerIndex = event.findPointerIndex(mFirstPointerId);
        float firstPointerX = event.getX(firstPointerIndex);
        float firstPointerY = event.getY(firstPointerIndex);

        int secondPointerIndex = event.findPointerIndex(mSecondPointerId);
        float secondPointerX = event.getX(secondPointerIndex);
        float secondPointerY = event.getY(secondPointerIndex);

        mScaleCenterX = (firstPointerX + secondPointerX) / 2;
        mScaleCenterY = (firstPointerY + secondPointerY) / 2;
    }

    /**
     * Reverse of getColorValue for the seven opaque colours only; highlight variants,
     * Color.TRANSPARENT and any other value give the black text.
     */
    private String getColorText(int colorValue) {
        String colorText = BRUSH_COLOR_BLACK_TEXT;

        if (colorValue == BRUSH_COLOR_BLACK_VALUE) {
            colorText = BRUSH_COLOR_BLACK_TEXT;
        } else if (colorValue == BRUSH_COLOR_RED_VALUE) {
            colorText = BRUSH_COLOR_RED_TEXT;
        } else if (colorValue == BRUSH_COLOR_GREEN_VALUE) {
            colorText = BRUSH_COLOR_GREEN_TEXT;
        } else if (colorValue == BRUSH_COLOR_PURPLE_VALUE) {
            colorText = BRUSH_COLOR_PURPLE_TEXT;
        } else if (colorValue == BRUSH_COLOR_ORANGE_VALUE) {
            colorText = BRUSH_COLOR_ORANGE_TEXT;
        } else if (colorValue == BRUSH_COLOR_BLUE_VALUE) {
            colorText = BRUSH_COLOR_BLUE_TEXT;
        } else if (colorValue == BRUSH_COLOR_WHITE_VALUE) {
            colorText = BRUSH_COLOR_WHITE_TEXT;
        }

        return colorText;
    }

    /**
     * Draw order matters: the background goes under the stroke cache, and the touch indicator goes
     * on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawPageBackground(canvas);
        drawPagePath(canvas);
        drawTouchPoint(canvas);
    }

    /**
     * The background takes the page offset and zoom from the canvas transform, while strokes
     * already include them, so the cache is drawn untransformed.
     */
    private void drawPageBackground(Canvas canvas) {
        if (mBitmapFile != null && !mBitmapFile.isRecycled()) {
            // 缩放之前记录画布
            canvas.save();

            // 根据页面偏移位移画布
            canvas.translate(mPageOffsetX, mPageOffsetY);
            // 根据页面缩放比例缩放画布
            canvas.scale(mPageScale, mPageScale);

            // 绘制文件位图
            canvas.drawBitmap(mBitmapFile, mBitmapFileLeft, mBitmapFileTop, mPaintBitmap);

            // 恢复之前记录的画布
            canvas.restore();
        }
    }

    private void drawPagePath(Canvas canvas) {
        // 笔迹位图为空
        if (mBitmapPath == null) {
            return;
        }

        // 当前页对象为空
        if (mCurrentPage == null) {
            return;
        }

        // 绘制笔迹位图
        canvas.drawBitmap(mBitmapPath, 0f, 0f, mPaintBitmap);

        // Brush and highlight strokes in progress are drawn on the view canvas every frame, so the
        // cache holds only finished ink. An eraser stroke is drawn into the cache instead, where
        // its CLEAR mode removes the ink below it.
        for (FullDataPacket.Path path : mIncompletePaths.values()) {
            if (path.getType() == PAINT_TYPE_BRUSH || path.getType() == PAINT_TYPE_HIGH_LIGHT) {
                // 笔刷：绘制在画布上
                drawSinglePath(canvas, path);
            } else if (path.getType() == PAINT_TYPE_ERASER) {
                // 橡皮：绘制在缓存位图上
                drawSinglePath(mCanvasPath, path);
            }
        }
    }

    /**
     * Shows where erasing happens: the wipe icon in hand-back wipe mode, or a translucent circle
     * the eraser's width for the eraser tool, both only while a local stroke is active.
     */
    private void drawTouchPoint(Canvas canvas) {
        // 笔迹位图为空
        if (mBitmapPath == null) {
            return;
        }

        // 当前页对象为空
        if (mCurrentPage == null) {
            return;
        }

        if (mDrawMode != DRAW_MODE_HAND_BACK_WIPE && (mDrawMode != DRAW_MODE_NORMAL_DRAW || mPaintType != PAINT_TYPE_ERASER)) {
            return;
        }

        if (mFirstPointerId == -1) {
            return;
        }

        // 当前笔迹为空
        if (mPathId == null) {
            return;
        }

        if (mDrawMode == DRAW_MODE_HAND_BACK_WIPE) {
            mMatrixWipe.reset();

            // Scales the icon so its width equals the wipe width on screen: a 70-pixel icon at
            // whiteboard and page scale 1 gets factor 2, is drawn 140 wide and is centred on the
            // last point by shifting 70 left and up.
            float wsr = HAND_BACK_WIPE_SIZE * mWhiteBoardScale * mPageScale / mBitmapWipe.getWidth();

            mMatrixWipe.setScale(wsr, wsr);

            float wipeWidth = mBitmapWipe.getWidth() * wsr;
            float wipeHeight = mBitmapWipe.getHeight() * wsr;

            mMatrixWipe.postTranslate(mLastPathX - wipeWidth / 2, mLastPathY - wipeHeight / 2);

            canvas.drawBitmap(mBitmapWipe, mMatrixWipe, mPaintBitmap);
        } else {
            // 绘制指针触点
            canvas.drawCircle(mLastPathX, mLastPathY, mEraserSize * mWhiteBoardScale * mPageScale / 2, mPaintTouchPoint);
        }
    }

    public void setIsSelfHost(boolean isSelfHost) {
        mIsSelfHost = isSelfHost;
    }

    /**
     * Link to the host: onPacketGenerated receives local packets with the same data type codes
     * updateByPacket reads, onPageChanged reports the page index and count after changes, and
     * onGetFilePath turns a page's file id into a local path or returns empty when none.
     */
    public interface OnWhiteBoardChangedListener {
        void onPacketGenerated(int dataType, BasePacket packet);

        void onPageChanged(int pageIndex, int pageNumber);

        String onGetFilePath(String fileId);
    }
}
