/*
 * Wraps View.findViewById, which searches the view itself as well as its descendants.
 */
package unnamed;

import android.view.View;

public class ViewFinder {

    /**
     * The descendant of view with the given id, or null.
     */
    public static View findView(View view, int id) {
        return view.findViewById(id);
    }
}
