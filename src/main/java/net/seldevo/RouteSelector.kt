package net.seldevo

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Route
import okhttp3.internal.connection.RouteDatabase
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.NoSuchElementException

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector(
    val address: Address,
    val routeDatabase: RouteDatabase,
    val call: Call,
    val eventListener: EventListener,
) {
    val failedRoutes = mutableListOf<Route>()
    var proxies = listOf<Proxy>()
    /* State for negotiating the next proxy to use. */
    var nextProxyIndex = 0

    /* State for negotiating the next socket address to use. */
    var inetSocketAddresses = listOf<InetSocketAddress>()

    init {
        // Runs in init, so proxies is filled before hasMoreProxies is first called.
        resetNextProxy(address.url, address.proxy)
    }

    /** Returns true if there's another set of routes to attempt. */
    fun hasMoreRoutes(): Boolean {
        // Stays true while any failed route is recorded, even after every proxy is used.
        return this.hasMoreProxies() || failedRoutes.isNotEmpty()
    }

    fun hasMoreProxies(): Boolean {
        // Becomes false once nextProxyIndex reaches proxies.size.
        return nextProxyIndex < this.proxies.size
    }

    /**
     * Replaces proxies with a list that is never empty and restarts the index at zero.
     */
    private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {
        if (proxy != null) {
            // If the user specifies a proxy, try that and only that.
            this.proxies = listOf(proxy)
        } else {
            // Otherwise ask the ProxySelector, falling back to a direct connection.
            val uri = url.toUri()
            // With no host there is nothing to ask the selector about, so connect directly.
            this.proxies = if (uri.host == null) {
                listOf(Proxy.NO_PROXY)
            } else {
                val proxiesOrNull = address.proxySelector.select(uri)
                // A null or empty answer from the selector falls back to a direct connection.
                if (proxiesOrNull.isNullOrEmpty()) listOf(Proxy.NO_PROXY) else proxiesOrNull.toList()
            }
        }
        nextProxyIndex = 0
    }

    /** A set of selected Routes. */
    class RouteIterator(selectedRoutes: List<Route>) {
        var nextIndex: Int = 0
        val routes: List<Route> = selectedRoutes
        /** Returns true if there's another route to attempt. */
        operator fun hasNext(): Boolean {
            return nextIndex < routes.size
        }

        operator fun next(): Route {
            if (!hasNext()) throw NoSuchElementException()
            // Post-increment returns the current route, then advances past it.
            return routes[nextIndex++]
        }
    }
}
