/*
 * Starts one query-info generation per interstitial ID and per rewarded ID. Each request registers
 * a holder in the shared store under its ID and bumps a pending counter that its callback later
 * decrements. SignalsReporter is attached as the counter's completion action. It reads every
 * holder in the store and sends JSON of ID to query string, an empty string, or the error to the
 * handler.
 */
package app.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import concurrency.PendingCounter;

import providers.SignalsProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class  SignalsCollector implements SignalsProvider {

    /**
     * Static, so each constructor call replaces the store seen by every instance and by every
     * reporter.
     */
    public static QueryStore store;

    public SignalsCollector(QueryStore store) {
        this.store = store;
    }

    @Override
    public void collectSignals(Context context,
                               String[] interstitials,
                               String[] rewardedVideos,
                               SignalsHandler signalsHandler) {

        PendingCounter counter = new PendingCounter();

        for (String interstitialId : interstitials) {
            // The counter is raised before the request is issued, once per ID, so the count
            // matches the number of callbacks expected.
            counter.increment();
            loadQueryInfo(context, interstitialId, AdFormat.INTERSTITIAL, counter);
        }

        for (String rewardedId : rewardedVideos) {
            counter.increment();
            loadQueryInfo(context, rewardedId, AdFormat.REWARDED, counter);
        }

        SignalsReporter reporter = new SignalsReporter(signalsHandler);
        counter.onComplete = reporter;
        // Nothing is pending, so report right away.
        if (counter.count <= 0) {
            reporter.run();
        }
    }

    public class SignalsReporter implements Runnable {

        public SignalsHandler handler;

        public SignalsReporter(SignalsHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {

            String error = null;
            // The static map is replaced on each report, not cleared.
            queries = new HashMap<>();

            // Walks every holder in the store, including those left from earlier collectSignals
            // calls.
            for (Map.Entry<String, QueryHolder> entry : store.holders.entrySet()) {
                QueryHolder holder = entry.getValue();
                // A holder whose generation failed or has not finished maps to a null value.
                queries.put(holder.key, holder.queryInfo != null ? holder.queryInfo.getQuery() : null);

                // With several failures, the error kept is the last one met in the map's iteration
                // order.
                if (holder.error != null)
                    error = holder.error;
            }

            // Any holder in the store makes the map non-empty, so JSON is sent even when every
            // value is null.
            if (queries.size() > 0) {
                JSONObject result = new JSONObject(queries);
                handler.onSignalsCollected(result.toString());
            }
            else if (error == null) handler.onSignalsCollected("");
            else handler.onSignalsCollectionFailed(error);
        }
    }

    public static Map<String, String> queries;

    /**
     * The holder is put into the store before generation starts, so the reporter can find it
     * whatever the callback's outcome. A repeated ad unit ID replaces the earlier holder.
     */
    public final void loadQueryInfo(Context context, String adUnitId, AdFormat format, PendingCounter counter) {
        AdRequest request = new AdRequest.Builder().build();

        QueryHolder holder = new QueryHolder(adUnitId);
        SignalCallback callback = new SignalCallback(holder, counter);
        store.holders.put(adUnitId, holder);

        QueryInfo.generate(context, format, request, callback);
    }
}
