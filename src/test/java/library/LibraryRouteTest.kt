/*
 * Tests how RouteSelector decides which proxies to try for an address and when it runs out of
 * routes. The selector helper builds an OkHttp client, an address and a call around a
 * ProxySelector that returns a fixed answer, with an optional explicit proxy. The tests set
 * nextProxyIndex and failedRoutes by hand to reach end-of-proxy states without making connections.
 */
package library

import net.seldevo.RouteSelector
import okhttp3.Address
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import okhttp3.internal.connection.RouteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

class LibraryRouteTest {
    /**
     * Both proxy addresses are unresolved, so building them does no DNS lookup.
     */
    private val proxyA = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("a.proxy.test", 8080))
    private val proxyB = Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("b.proxy.test", 1080))

    /**
     * Returns a selector whose ProxySelector always answers with answer (possibly null or empty)
     * and whose address carries proxy as its explicit proxy.
     */
    private fun selector(proxy: Proxy?, answer: List<Proxy>?): RouteSelector {
        val asked = object : ProxySelector() {
            override fun select(uri: URI): List<Proxy>? = answer
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        }
        // The explicit proxy is set on the client only when given; otherwise the client relies on
        // the ProxySelector.
        val client = OkHttpClient.Builder().proxySelector(asked).apply { if (proxy != null) proxy(proxy) }.build()
        // The TLS arguments are null, and the same explicit proxy and ProxySelector go into the
        // address, which is what RouteSelector reads.
        val address = Address("example.com", 443, client.dns, client.socketFactory, null, null, null,
            client.proxyAuthenticator, proxy, client.protocols, client.connectionSpecs, asked)
        val call = client.newCall(Request.Builder().url("https://example.com/").build())
        // A fresh RouteDatabase means no route starts out marked as failed.
        return RouteSelector(address, RouteDatabase(), call, EventListener.NONE)
    }

    @Test
    fun explicitProxyIsTheOnlyOneTriedElseTheSelectorAnswers() {
        val explicit = selector(proxyA, listOf(proxyB))
        // With an explicit proxy, the selector's answer of proxyB is ignored and only proxyA is
        // tried.
        assertEquals(listOf(proxyA), explicit.proxies)
        assertTrue(explicit.hasMoreProxies() && explicit.hasMoreRoutes())
        // Moving the index past the single proxy, with no failed routes and no current routes,
        // leaves nothing to try.
        explicit.nextProxyIndex = 1
        assertFalse(explicit.hasMoreRoutes())

        // Without an explicit proxy, the selector's whole answer is used in its own order.
        assertEquals(listOf(proxyA, proxyB), selector(null, listOf(proxyA, proxyB)).proxies)
    }

    @Test
    fun selectorAnsweringNothingFallsBackToDirect() {
        // A null answer falls back to a direct connection.
        assertEquals(listOf(Proxy.NO_PROXY), selector(null, null).proxies)
        val empty = selector(null, emptyList())
        assertEquals(listOf(Proxy.NO_PROXY), empty.proxies)
        // With the only proxy used up, the next line adds a failed route.
        empty.nextProxyIndex = 1
        // A failed route recorded on the selector is retried last, so hasMoreRoutes stays true
        // after the proxies run out.
        empty.failedRoutes += Route(empty.address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("example.com", 443))
        assertTrue(empty.hasMoreRoutes())
    }

    @Test
    fun routeIteratorWalksItsRoutesThenThrows() {
        // Used only for its address, to build routes.
        val s = selector(null, null)
        val routes = listOf(proxyA, proxyB).map { Route(s.address, it, InetSocketAddress.createUnresolved("example.com", 443)) }
        // The iterator walks a fixed list in order and ignores the selector's state.
        val it = RouteSelector.RouteIterator(routes)
        assertEquals(routes, listOf(it.next(), it.next()))
        assertFalse(it.hasNext())
        // After the last route, next() throws NoSuchElementException rather than returning null.
        try { it.next(); throw AssertionError("no throw") } catch (e: NoSuchElementException) { }
    }
}
