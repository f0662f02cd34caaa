/*
 * Serializable description of one text box in a template, plus the code that applies it to a
 * TextView. apply multiplies position, size and font size by a scale factor and sets color,
 * typeface, gravity, line limit and click listener. It then picks the text: the current time when
 * timeFormat is set, or else the device name when useDeviceName is true and a name is found, or
 * else defaultText. The TextView is kept in a transient field that LogoTemplate.recycleAll clears.
 */
package com.TelvaNix.LogoMaker.model;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TelvaNix.LogoMaker.util.DateHelper;
import com.TelvaNix.LogoMaker.util.DeviceInfo;

import java.io.Serializable;

public class TextLayer implements Serializable {
    public Float width;
    public Float height;
    public Float x;
    public Float y;
    public Integer alignment;
    public Integer fontSize;
    public String fontPath;
    public Boolean bold;
    public Boolean italic;
    public String color;
    public String defaultText;
    public String textContent;
    public Integer maxLines;
    public transient TextView textView;
    public String timeFormat;
    public Boolean useDeviceName;

    public TextLayer(float x, float y, float width, float height, int alignment, int fontSize, String fontPath,
                     boolean bold, boolean italic, String color, String defaultText, int maxLines) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.alignment = alignment;
        this.fontSize = fontSize;
        this.fontPath = fontPath;
        this.bold = bold;
        this.italic = italic;
        this.color = color;
        this.defaultText = defaultText;
        this.maxLines = maxLines;
    }

    public void apply(TextView textView, Resources res, float scale, View.OnClickListener onClickListener) {
        this.textView = textView;
        // Box size is width and height times scale, truncated to int.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (this.width * scale), (int) (this.height * scale));

        // Any color string that fails to parse falls back to white.
        try {
            textView.setTextColor(Color.parseColor(this.color));
        } catch (Exception e) {
            textView.setTextColor(Color.WHITE);
        }

        // Font size is scaled, then reduced by 2%. For example, fontSize 50 at scale 2 gives 100 −
        // 2 = 98 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (this.fontSize * scale) - (this.fontSize * scale * 0.02f));

        // Paths starting with "fonts/", as in FontList, load from assets; any other path is read
        // as a file.
        Typeface typeface = this.fontPath.startsWith("fonts/")
                ? Typeface.createFromAsset(res.getAssets(), this.fontPath)
                : Typeface.createFromFile(this.fontPath);

        if (typeface != null) {
            textView.setTypeface(typeface);

            // The plain typeface is set first and then restyled. Bold with italic ends as
            // BOLD_ITALIC, because the italic branch checks bold.
            if (this.bold) {
                textView.setTypeface(typeface, Typeface.BOLD);
            }

            if (this.italic) {
                textView.setTypeface(typeface, this.bold ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
            }
        }

        // Alignment 1 is left and 3 is right, both vertically centered. Any other value, including
        // 2, centers both ways.
        if (this.alignment == 1) {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (this.alignment == 3) {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.CENTER);
        }

        textView.setX(this.x * scale);
        textView.setY(this.y * scale);
        textView.setLayoutParams(layoutParams);
        // Text beyond maxLines is cut with an ellipsis at the end.
        textView.setMaxLines(this.maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(onClickListener);

        String text = this.defaultText;
        // timeFormat wins over useDeviceName. If the device name is null, defaultText stays.
        if (this.timeFormat != null) {
            text = DateHelper.getInstance().format(System.currentTimeMillis(), this.timeFormat);
        } else if (this.useDeviceName != null && this.useDeviceName) {
            String deviceName = DeviceInfo.getInstance().getDeviceName(textView.getContext());
            if (deviceName != null) text = deviceName;
        }
        textView.setText(text);
    }
}
