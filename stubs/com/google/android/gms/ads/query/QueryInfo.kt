// Stand-in for the Google Mobile Ads SDK (not available here): query (signal) generation for an ad
// format; the query is an opaque token, delivered on the main looper.
package com.google.android.gms.ads.query

import android.content.Context
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.onMain
import java.util.UUID

class QueryInfo private constructor(val query: String) {
    companion object {
        /**
         * Generation always succeeds here, unlike the SDK's, which can call onFailure.
         */
        @JvmStatic
        fun generate(context: Context, format: AdFormat, request: AdRequest, callback: QueryInfoGenerationCallback) =
            onMain { callback.onSuccess(QueryInfo("${format.name.lowercase()}:${UUID.randomUUID()}")) }
    }
}

abstract class QueryInfoGenerationCallback {
    abstract fun onSuccess(queryInfo: QueryInfo)
    abstract fun onFailure(errorMessage: String)
}
