/*
 * Keeps its rows in a private list that setData replaces wholesale, notifying the attached list
 * view each time. Subclasses still write getView, using getContext and getLayoutId.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a list of items whose rows inflate one layout.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();

    public BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public Context getContext() {
        return context;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the passed collection
     * do not show; an empty collection clears the list.
     */
    public void setData(Collection<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across setData calls.
        return position;
    }
}
