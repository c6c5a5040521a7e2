/*
 * Banner indicator that draws one rounded bar per page in a row. The current page is a wider,
 * shorter bar centred vertically, and the other pages are full-height bars. onMeasure sizes the
 * view to fit this row. Both methods skip their custom work when there is at most one page,
 * leaving the base class result.
 */
package com.zalvator.jsnlpt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zalvator.jsnlpt.util.UiHelper;
import com.youth.banner.indicator.BaseIndicator;

public class HomeBannerIndicator extends BaseIndicator {

    public HomeBannerIndicator(Context context) {
        this(context, null);
    }

    public HomeBannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取个数
        int count = config.getIndicatorSize();
        // 如果数量小于等于1，则不进行绘制
        if (count <= 1) {
            return;
        }

        float left = 0;

        for (int i = 0; i < count; i++) {
            // 根据position来判断当前颜色
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            // 判断当前是否被选中
            if (config.getCurrentPosition() == i) {

                // The selected bar is fixed at 5 dp high and centred in the configured height.
                // With a height of 15 px and 5 dp equal to 10 px, offsetSize is 5 and the bar
                // spans 2 to 12, because offsetSize / 2 is integer division.
                int selectHeight = UiHelper.dpToPx(5.0F);

                // 自身超出目标的高度
                int offsetSize = config.getHeight() - selectHeight;

                RectF rectF = new RectF(left, offsetSize / 2, left + config.getSelectedWidth(), (offsetSize / 2) + selectHeight);

                // 记录移动间距
                left += config.getIndicatorSpace() + config.getSelectedWidth();
                // 直接绘制
                canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
            } else {
                RectF rectF = new RectF(left, 0, left + config.getNormalWidth(), config.getHeight());
                // 记录移动间距
                left += config.getNormalWidth() + config.getIndicatorSpace();
                // 直接绘制
                canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取个数
        int count = config.getIndicatorSize();
        // 如果数量小于等于1，则不重新测量
        if (count <= 1) {
            return;
        }

        // 实际为：后面的所有指示点宽高加上间距+1个选中的指示点宽高
        float width = (count - 1) * config.getNormalWidth() + config.getSelectedWidth() + (count - 1) * config.getIndicatorSpace();
        // The width above counts (count - 1) normal bars and gaps plus one selected bar. For 3
        // pages with normal width 10, selected width 20 and gap 5, that gives 2*10 + 20 + 2*5 = 50
        // px. The height is the configured height.
        int height = config.getHeight();

        setMeasuredDimension((int) width, height);
    }
}
