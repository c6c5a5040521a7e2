/*
 * Draws a circular progress indicator: a full background ring, a foreground arc that starts at the
 * top and sweeps clockwise in proportion to a percentage, and that value as centred text. Sizes
 * come from onSizeChanged. setProgress updates the text and angle and requests a redraw.
 */
package com.zalvator.jsnlpt.course;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.util.UiHelper;

public class CourseLearnProgressView  extends View {

    /**
     * Horizontal centre and full height, set in onSizeChanged; both stay 0 until the first size
     * change.
     */
    private int halfWidth;
    private int height;
    private Paint progressPaint;
    private Paint trackPaint;
    private RectF arcRect;
    private Paint textPaint;
    private String progressText;
    private int progress;

    public CourseLearnProgressView(Context context) {
        this(context, null);
    }

    private void initPaints() {

        //百分比文字
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(0.7f);
        textPaint.setTextSize(UiHelper.dpToPx(8));
        textPaint.setColor(getContext().getResources().getColor(R.color.c1f83f1));

        //圆环背景进度条
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        arcRect = new RectF();
        trackPaint.setColor(getContext().getResources().getColor(R.color.clearn_progress_background));    //圆环的颜色
        trackPaint.setStyle(Paint.Style.STROKE);    //空心
        trackPaint.setStrokeWidth(UiHelper.dpToPx(1.5f));    //圆环的宽度

        //圆环的前景进度条
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        arcRect = new RectF();
        progressPaint.setColor(getContext().getResources().getColor(R.color.color70bfff));    //圆环的颜色
        progressPaint.setStyle(Paint.Style.STROKE);    //空心
        progressPaint.setStrokeWidth(UiHelper.dpToPx(1.5f));    //圆环的宽度

        // Starting at 0 and "0%" means a draw before any setProgress shows an empty ring.
        progress = 0;
        progressText = "0%";

    }

    private void drawPercentText(Canvas canvas) {
        // 文字垂直居中
        float top = height / 2f + Math.abs(textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(progressText, halfWidth, top, textPaint);
    }

    /**
     * 绘制圆环的前景，进度
     */
    private void drawProgressArc(Canvas canvas) {
        //绘制圆弧的范围
        arcRect.left = UiHelper.dpToPx(1);
        // The 1dp inset on every side keeps the 1.5dp stroke inside the view, because the stroke
        // is centred on the oval and only half of it (0.75dp) extends outward.
        arcRect.top = UiHelper.dpToPx(1);
        arcRect.right = halfWidth * 2 - UiHelper.dpToPx(1);   //这里halfWidth*2是宽
        arcRect.bottom = height - UiHelper.dpToPx(1);

        // Integer arithmetic truncates: 37 gives 37 * 360 / 100 = 133 degrees. Values above 100
        // are capped at a full 360, and negative values are not clamped.
        int progressAngle = progress * 360 / 100;
        progressAngle = progressAngle > 360 ? 360 : progressAngle;
        /**
         * 参数如下：
         * 第一个参数是RectF对象，一个矩形，我们圆弧的轮廓，依托它来画圆弧
         * 第二个是圆弧的起始角度
         * 第三个参数圆弧扫过的角度，顺时针方向，单位为“度”
         * 第四个参数是确定是否画线到圆心
         * 第五个参数Paint参数；这个对象中定义了一些绘制的定义，如圆弧的颜色等
         */
        canvas.drawArc(arcRect, -90, progressAngle, false, progressPaint);
    }

    /**
     * 绘制圆环背景
     */
    private void drawBackgroundArc(Canvas canvas) {
        //绘制圆弧的范围
        arcRect.left = UiHelper.dpToPx(1);
        arcRect.top = UiHelper.dpToPx(1);
        arcRect.right = halfWidth * 2 - UiHelper.dpToPx(1);   //这里halfWidth*2是宽
        arcRect.bottom = height - UiHelper.dpToPx(1);

        /**
         * 参数如下：
         * 第一个参数是RectF对象，一个矩形，我们圆弧的轮廓，依托它来画圆弧
         * 第二个是圆弧的起始角度
         * 第三个参数圆弧扫过的角度，顺时针方向，单位为“度”
         * 第四个参数是确定是否画线到圆心
         * 第五个参数Paint参数；这个对象中定义了一些绘制的定义，如圆弧的颜色等
         */
        canvas.drawArc(arcRect, -90, 360, false, trackPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is drawn first, then the full track, then the progress arc on top of the track.
        drawLabel(canvas);
        drawBackgroundArc(canvas);
        drawProgressArc(canvas);
    }

    private void drawLabel(Canvas canvas) {
        drawPercentText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Truncated to whole pixels: a width of 45 gives halfWidth 22, so the arc's right edge is
        // computed from 44 rather than 45.
        halfWidth = (int) (w / 2f);
        height = h;
    }

    /**
     * 设置进度
     * @param progress 百分比进度
     */
    public void setProgress(int progress) {
        // The text shows the raw value, so 120 shows "120%" while the arc stops at a full circle.
        progressText = progress + "%";
        this.progress = progress;
        invalidate();
    }

    public CourseLearnProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseLearnProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
}
