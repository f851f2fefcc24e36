/*
 * Fills each row of a running-process list with the app's icon, name, CPU time, private resident
 * memory and an exclusion checkbox. The figures are read fresh from a ProcessState each time a row
 * is drawn. The checkbox shows the inverse of the stored exclusion, and an ExclusionClickListener
 * writes taps back.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.xxa.af.util.StringUtil;
import com.github.xxa.systempanel.data.Exclusions;
import com.github.xxa.systempanel.data.ProcessData;
import com.github.xxa.systempanel.device.ProcessState;
import com.ixtalor.cooler.master.R;

public class ProcessListAdapter extends BaseListAdapter<ProcessData> {
    /**
     * Package-visible so ExclusionClickListener can reach it when it writes exclusions.
     */
    Context context;

    public ProcessListAdapter(Context context) {
        super(context, R.layout.item_process_runnning);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Reuses a recycled row when one is offered; otherwise it inflates a fresh row without
        // attaching it to the parent.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        } else {
            view = convertView;
        }
        final ProcessData item = getItem(position);
        ImageView imgIcon = (ImageView) ViewFinder.findView(view, R.id.iv_app);
        TextView tvAppName = (TextView) ViewFinder.findView(view, R.id.tv_app_name);
        TextView tvCpuInfo = (TextView) ViewFinder.findView(view, R.id.tv_cpu_usage);
        TextView tvRamInfo = (TextView) ViewFinder.findView(view, R.id.tv_ram_usage);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewFinder.findView(view, R.id.cb_app_excluded);
        CheckBoxStyler.style(getContext(), checkBox);
        final ProcessState processState = new ProcessState(item.getPid());

        imgIcon.setImageDrawable(item.getIcon());
        tvAppName.setText(item.getDisplayName());
        tvCpuInfo.setText(StringUtil.formatDHMS(processState.getCpuTime(), true));
        tvRamInfo.setText(StringUtil.formatMemory(processState.getResidentNonSharedMemory()));
        // Both branches set the box explicitly, because a recycled row still carries the previous
        // item's checked state.
        if (Exclusions.isExcluded(context, item.getProcessName())) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
        // Replaces any listener left on a recycled checkbox, so each tap applies to this row's
        // process.
        checkBox.setOnClickListener(new ExclusionClickListener(this, item));

        return view;
    }
}
