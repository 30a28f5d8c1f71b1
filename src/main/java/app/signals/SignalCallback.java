/*
 * Receives the outcome of one query generation and writes the info or the error message into its
 * holder. It then decrements the shared pending counter, which the collector uses to track
 * outstanding requests.
 */
package app.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import concurrency.PendingCounter;

public class SignalCallback extends QueryInfoGenerationCallback {

    public PendingCounter counter;
    public QueryHolder holder;

    public SignalCallback(QueryHolder holder, PendingCounter counter) {
        this.counter = counter;
        this.holder = holder;
    }

    @Override
    public void onFailure(String error) {
        // On failure queryInfo stays null and only the error is recorded.
        holder.error = error;
        counter.decrement();
    }

    @Override
    public void onSuccess(QueryInfo info) {
        holder.queryInfo = info;
        counter.decrement();
    }
}
