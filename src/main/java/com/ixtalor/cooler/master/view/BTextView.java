/*
 * Sets a TextView's typeface from bundled font assets. The regular face is applied first. Then an
 * integer from the FontText styled attribute picks one of five asset paths, and that face replaces
 * the regular one while the current style is kept. Any failure to load a font is swallowed,
 * leaving the earlier face in place. In the layout editor only the default face is tried.
 */
package com.ixtalor.cooler.master.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import unnamed.StyleableAttrs;

public class BTextView extends TextView {

    /**
     * Order matters: the attribute value is a position in this list, so 0 gives linotteregular and
     * 1 gives linottebold.
     */
    private List<String> fontPaths = Arrays.asList("fonts/linotteregular.ttf", "fonts/linottebold.ttf",
            "fonts/linotteheavy.ttf", "fonts/linottelight.ttf", "fonts/linottesemibold.ttf");

    public BTextView(Context context) {
        this(context, null);
    }

    public BTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setDefaultFont();

        if (!isInEditMode()) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                    StyleableAttrs.FontText, defStyleAttr, 0);
            if (attributes != null) {
                int fontPathIndex = attributes.getInt(0, 0);
                // Recycled right after the single value is read, since the TypedArray is not used
                // again.
                attributes.recycle();

                String fontPath = fontPaths.get(fontPathIndex);
                if (!TextUtils.isEmpty(fontPath)) {
                    try {
                        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
                        int style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
                        if (typeface != null) {
                            setTypeface(typeface, style);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }

    }

    private void setDefaultFont() {
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/linotteregular.ttf"));
        } catch (Exception e) {

        }
    }

}
