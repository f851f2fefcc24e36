/*
 * Gives a checkbox a two-state tint list built from the app's accent colour and a dark grey.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;

import com.ixtalor.cooler.master.R;

/**
 * Tints a checkbox: the accent colour when ticked, grey when not.
 */
public class CheckBoxStyler {

    public static void style(Context context, AppCompatCheckBox checkBox) {
        // A state list picks the first entry that matches, so the checked state goes first and the
        // empty state set catches every other case.
        checkBox.setSupportButtonTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(context, R.color.colorAccent),
                        ContextCompat.getColor(context, R.color.colorGreyDark)}));
    }
}
