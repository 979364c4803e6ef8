package com.lordalia.xiaoy.remote.task;

import android.os.AsyncTask;

/**
 * Range-based worker
 */
public class RangeTask extends AsyncTask<Void, Void, Void> {

    /** The start of the range */
    protected long from = 0;
    /** The last item in the range */
    protected long to = 0;
    /** The length of the range */
    protected long count = 0;
    /**
     * Start position for the work, set by setRange together with from and to.
     */
    protected long start = 0;

    /**
     * Performs the work for the task
     *
     * @param params Parameters for the async execute
     * @return The result of the work
     */
    @Override protected Void doInBackground(Void... params) {
        return doWork(params);
    }

    /**
     * Sets the range for the task to work over
     * @param start The start position for the work
     * @param from The start element in the range
     * @param to The end element in the range
     */
    public void setRange(long start, long from, long to) {
        // Call before execute, because onPreExecute computes count from from and to.
        this.start = start;
        this.from = from;
        this.to = to;
    }

    @Override protected void onPreExecute() {
        // Inclusive count: from 3 to 7 gives 5.
        count = (int)(to - from + 1);
    }

    /**
     * Subclasses override this. The base does no work and returns null.
     */
    protected Void doWork(Void... params) {
        return null;
    }

    @Override protected void onCancelled() {
    }
}
