/*
 * Computes statistics for a range of track points off the UI thread while an indeterminate,
 * non-cancellable dialog is shown. Constructing the task executes it at once with the start and
 * end index. doInBackground first brings the whole-track summary up to date, then computes the
 * range. onPostExecute closes the dialog and opens the stats panel.
 */
package com.valdatia.trackdrive.export;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.labels.StatsPanel;
import com.valdatia.trackdrive.track.TrackData;

/**
 * AsyncTask, der die Statistik für einen Bereich des Tracks berechnet und
 * dabei einen Wartedialog anzeigt.
 */
public final class StatsTask extends AsyncTask {

    private ProgressDialog progressDialog;
    private TrackData trackData;

    @Override
    protected final Object doInBackground(Object... params) {
        // The constructor always passes exactly two indices, start then end.
        Integer[] dpIndex = (Integer[]) params;

        // The full summary is recalculated only when it isn't marked as calculated for the current
        // point count.
        if (!trackData.summary.isCalculated(trackData.getSize()))
        {
        	trackData.summary.calculate(trackData);
        }
        trackData.summary.calculateRange(trackData, dpIndex[0], dpIndex[1]);
        return true;
    }

    public StatsTask(Context context, TrackData trackData, int startIndex, int endIndex) {
        progressDialog = new ProgressDialog(context);

        progressDialog.setMessage(context.getString(StringResources.TD_Stats_Task_Message));
        progressDialog.setTitle(context.getString(StringResources.TD_Stats_Task_Header));

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false); // nicht abbrechenbar

        this.trackData = trackData;

        // starte die AS-Task
        Integer[] dpIndex = {startIndex, endIndex};

        // Execution starts from the constructor, so the object must be created on the UI thread
        // and cannot be executed a second time.
        this.execute(dpIndex);
    }

    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object ergebnis) {
        Boolean mBoolean = (Boolean) ergebnis;
        progressDialog.dismiss();
        if (mBoolean) {
            StatsPanel.showStats(1);
        }
    }
}
