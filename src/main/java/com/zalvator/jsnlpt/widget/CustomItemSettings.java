/*
 * Settings row inflated from its own layout with a title, an optional icon, a badge, right-hand
 * text, a right-hand image and a divider. The constructor sets all of these once from SettingsItem
 * attributes. After that only the right-hand text can be changed or read back, and it is trimmed
 * when read.
 */
package com.zalvator.jsnlpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalvator.jsnlpt.R;

public class CustomItemSettings extends ConstraintLayout {

    private final TextView badgeView;
    private final TextView rightTextView;

    public CustomItemSettings(Context context) {
        this(context, null);
    }

    public String getRightText() {
        return rightTextView.getText().toString().trim();
    }

    /**
     * Null and empty both end as an empty string, so the previous text is cleared either way.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            rightTextView.setText(text);
        } else {
            rightTextView.setText("");
        }
    }

    public CustomItemSettings(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomItemSettings(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating into this view makes the row's children its own, so the lookups below succeed.
        LayoutInflater.from(context).inflate(2131493017, this, true);

        TextView leftTextView = findViewById(R.id.title);
        ImageView iconView = findViewById(R.id.icon);
        badgeView = findViewById(2131296536);
        rightTextView = findViewById(2131297184);
        ImageView rightView = findViewById(2131296372);
        View divider = findViewById(2131296534);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zalvator.jsnlpt.R.styleable.SettingsItem);

        String labelStr = typedArray.getString(6);
        String rText = typedArray.getString(1);

        // Defaults when the attributes are absent: the right image and divider are shown and the
        // badge is hidden.
        boolean rightVisible = typedArray.getBoolean(2, true);
        boolean dividerVisible = typedArray.getBoolean(3, true);
        boolean badgeVisible = typedArray.getBoolean(4, false);

        Drawable iconDrawable = typedArray.getDrawable(0);

        if (!TextUtils.isEmpty(labelStr)) {
            leftTextView.setText(labelStr);
        }

        // The icon is hidden unless a drawable was given, so rows without one take no icon space.
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(rText)) {
            rightTextView.setText(rText);
        } else {
            rightTextView.setText("");
        }

        divider.setVisibility(dividerVisible ? VISIBLE : GONE);
        // The right image uses INVISIBLE, so it keeps its space in the layout, while the divider
        // and badge collapse with GONE.
        rightView.setVisibility(rightVisible ? VISIBLE : INVISIBLE);
        badgeView.setVisibility(badgeVisible ? VISIBLE : GONE);

        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }
}
