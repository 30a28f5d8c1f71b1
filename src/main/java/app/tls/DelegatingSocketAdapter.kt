/*
 * A SocketAdapter that defers to an adapter a factory builds lazily. matchesSocket asks the
 * factory, while getSelectedProtocol and configureTls go through getDelegate.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) :
  SocketAdapter {

  private var delegate: SocketAdapter? = null

  interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /** Only called when the provided socket actually matches the factory */
    fun buildAdapter(sslSocket: SSLSocket): SocketAdapter
  }

  override fun isSupported(): Boolean = true

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return socketAdapterFactory.matchesSocket(sslSocket)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
    getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

  override fun configureTls(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    getDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
  }

  /**
   * Synchronized so that concurrent callers build at most one delegate. Once set, the delegate is
   * returned for every later socket, whether it matches or not. While no socket has matched it
   * stays null, so the callers return null or do nothing.
   */
  @Synchronized
  fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
    if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
      delegate = socketAdapterFactory.buildAdapter(sslSocket)
    }
    return delegate
  }
}
