/*
 * Loads clearable processes on a background thread and then shows them in the scan screen's
 * process list. doInBackground delegates to loadProcesses, which also refills the static
 * ScanActivity.ICONS_APP with non-null icons; onPostExecute, on the UI thread, passes the
 * resulting set to showProcesses, which fills the adapter and attaches it to the list.
 */
package unnamed;

import android.os.AsyncTask;

import com.github.xxa.systempanel.data.ProcessData;
import com.ixtalor.cooler.master.activity.ScanActivity;

import java.util.Set;

public class ProcessLoadTask extends AsyncTask<Void, Void, Set<ProcessData>> {

    final ScanActivity activity;
    final ProcessListAdapter adapter;

    public ProcessLoadTask(ScanActivity activity, ProcessListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    // Loads the clearable processes and collects their icons for the scan screen.
    protected Set<ProcessData> loadProcesses(Void... params) {
        // Cleared before loading so icons from an earlier scan don't pile up; the collection is
        // static, so it is shared by every ScanActivity instance.
        ScanActivity.ICONS_APP.clear();
        Set<ProcessData> onlyClearableProcess = new ProcessLister(activity).load(true);
        for (ProcessData process : onlyClearableProcess) {
            if (process.getIcon() != null) {
                ScanActivity.ICONS_APP.add(process.getIcon());
            }
        }
        return onlyClearableProcess;
    }

    protected void showProcesses(Set<ProcessData> processDataSet) {
        // Any exception while setting data or attaching the adapter is printed and not rethrown,
        // so the task ends without crashing the screen.
        try {
            adapter.setData(processDataSet);
            activity.mListProcess.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Set<ProcessData> doInBackground(Void... params) {
        return loadProcesses(params);
    }

    @Override
    protected void onPostExecute(Set<ProcessData> processDataSet) {
        showProcesses(processDataSet);
    }
}
