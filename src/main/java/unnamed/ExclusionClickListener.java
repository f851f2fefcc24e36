/*
 * Turns a checkbox tap into the inverse exclusion setting for the row's process: checked means not
 * excluded, so ticking the box clears the exclusion and unticking it sets one.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.github.xxa.systempanel.data.Exclusions;
import com.github.xxa.systempanel.data.ProcessData;

class ExclusionClickListener implements View.OnClickListener {
    final ProcessListAdapter adapter;
    final ProcessData data;

    ExclusionClickListener(ProcessListAdapter adapter, ProcessData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
      // The box has already toggled by the time the click listener runs, so this reads the new
      // state.
      if (((CheckBox) view).isChecked()) {
          Exclusions.setExcluded(adapter.context, data.getProcessName(), false);
      } else {
          Exclusions.setExcluded(adapter.context, data.getProcessName(), true);
      }
  }
}
