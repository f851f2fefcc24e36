package unnamed;

import com.ixtalor.cooler.master.R;

/**
 * Styleables of the app's custom views.
 */
public class StyleableAttrs {

    /** BTextView and LTextView's font index attribute; entry 0 is the index. */
    public static final int[] FontText = R.styleable.FontText;
}
