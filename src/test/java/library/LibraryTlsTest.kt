/*
 * Tests DelegatingSocketAdapter with a factory that builds an AndroidSocketAdapter on demand for
 * TicketSslSocket. PlainSslSocket fills every abstract SSLSocket method with a fixed answer, and
 * TicketSslSocket adds the setters and getter that the adapter calls by reflection and records
 * their arguments. The tests check session tickets, hostname, ALPN bytes and the selected
 * protocol, that a non-matching socket is left alone, and that the delegate is built only once.
 */
package library

import app.tls.AndroidSocketAdapter
import app.tls.DelegatingSocketAdapter
import app.tls.SocketAdapter
import okhttp3.Protocol
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.net.ssl.HandshakeCompletedListener
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Every method does nothing or returns a fixed value, so the class can be instantiated without a
 * real TLS connection.
 */
open class PlainSslSocket : SSLSocket() {
    override fun getSupportedCipherSuites() = arrayOf<String>()
    override fun getEnabledCipherSuites() = arrayOf<String>()
    override fun setEnabledCipherSuites(s: Array<String>) = Unit
    override fun getSupportedProtocols() = arrayOf<String>()
    override fun getEnabledProtocols() = arrayOf<String>()
    override fun setEnabledProtocols(s: Array<String>) = Unit
    override fun getSession(): SSLSession? = null
    override fun addHandshakeCompletedListener(l: HandshakeCompletedListener) = Unit
    override fun removeHandshakeCompletedListener(l: HandshakeCompletedListener) = Unit
    override fun startHandshake() = Unit
    override fun setUseClientMode(b: Boolean) = Unit
    override fun getUseClientMode() = true
    override fun setNeedClientAuth(b: Boolean) = Unit
    override fun getNeedClientAuth() = false
    override fun setWantClientAuth(b: Boolean) = Unit
    override fun getWantClientAuth() = false
    override fun setEnableSessionCreation(b: Boolean) = Unit
    override fun getEnableSessionCreation() = true
}

/** Has the methods of an Android SSL socket that the adapter reaches by reflection. */
class TicketSslSocket : PlainSslSocket() {
    /**
     * These fields record what the adapter's reflective calls passed in; selected is what the
     * socket reports back as the negotiated protocol.
     */
    var tickets = false
    var host: String? = null
    var alpn: ByteArray? = null
    var selected: ByteArray? = null
    fun setUseSessionTickets(b: Boolean) { tickets = b }
    fun setHostname(h: String) { host = h }
    fun setAlpnProtocols(p: ByteArray) { alpn = p }
    fun getAlpnSelectedProtocol(): ByteArray? = selected
}

class LibraryTlsTest {
    /**
     * Counts how many times the factory built a delegate, which shows whether the delegate is
     * cached.
     */
    private var builds = 0
    /**
     * The socket class is widened to Class<in SSLSocket> to fit AndroidSocketAdapter's
     * constructor; only TicketSslSocket reaches it, because matchesSocket checks that first.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter = DelegatingSocketAdapter(object : DelegatingSocketAdapter.SocketAdapterFactory {
        // Decides which sockets get a delegate at all; any other SSLSocket is skipped.
        override fun matchesSocket(sslSocket: SSLSocket) = sslSocket is TicketSslSocket
        override fun buildAdapter(sslSocket: SSLSocket): SocketAdapter {
            builds++
            return AndroidSocketAdapter(TicketSslSocket::class.java as Class<in SSLSocket>,
                SSLSocketFactory::class.java, Any::class.java)
        }
    })

    @Test
    fun configuresAMatchingSocketThroughItsMethods() {
        val socket = TicketSslSocket()
        // HTTP/1.0 is among the requested protocols.
        adapter.configureTls(socket, "example.com", listOf(Protocol.HTTP_2, Protocol.HTTP_1_0, Protocol.HTTP_1_1))
        assertTrue(socket.tickets)
        assertEquals("example.com", socket.host)
        // ALPN wire format: each name follows its length byte, "h2" as 2 and "http/1.1" as 8, and
        // HTTP/1.0 is dropped from the list.
        assertArrayEquals(byteArrayOf(2) + "h2".toByteArray() + byteArrayOf(8) + "http/1.1".toByteArray(), socket.alpn)
        // No protocol has been negotiated yet, so null comes back.
        assertNull(adapter.getSelectedProtocol(socket))
        socket.selected = "h2".toByteArray()
        // The selected bytes are decoded back into the protocol name.
        assertEquals("h2", adapter.getSelectedProtocol(socket))
    }

    @Test
    fun socketThatDoesNotMatchIsLeftAlone() {
        val other = PlainSslSocket()
        // The adapter reports support even before any delegate exists.
        assertTrue(adapter.isSupported())
        // The socket does not match, so nothing is configured and the factory is not called.
        adapter.configureTls(other, "example.com", listOf(Protocol.HTTP_2))
        assertNull(adapter.getSelectedProtocol(other))
        // Zero builds shows that checking or skipping a socket never builds a delegate.
        assertEquals(0, builds)
        // Two matching sockets, with a null hostname, configured one after the other.
        adapter.configureTls(TicketSslSocket(), null, listOf(Protocol.HTTP_1_1))
        adapter.configureTls(TicketSslSocket(), null, listOf(Protocol.HTTP_1_1))
        // The single delegate built earlier is returned even for the plain socket, but the
        // delegate itself does not match it.
        assertEquals(false, adapter.getDelegate(other)!!.matchesSocket(other))
        assertNull(adapter.getDelegate(other)!!.getSelectedProtocol(other))
        // One build for two matching sockets: the delegate is created lazily and then reused.
        assertEquals(1, builds)
    }
}
