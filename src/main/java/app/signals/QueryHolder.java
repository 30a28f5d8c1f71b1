/*
 * Mutable result slot for one key; the query info or error is filled in later by a generation
 * callback.
 */
package app.signals;

import com.google.android.gms.ads.query.QueryInfo;

public class QueryHolder {

    public String key;
    public QueryInfo queryInfo;
    public String error;

    public QueryHolder(String key) {
        this.key = key;
    }

}
