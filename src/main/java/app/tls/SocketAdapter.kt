package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * Configures TLS on SSL sockets and reports the protocol they selected.
 */
interface SocketAdapter {

  /**
   * Returns true when this adapter can handle the given socket.
   */
  fun matchesSocket(sslSocket: SSLSocket): Boolean

  /**
   * Returns the protocol selected on the socket, or null.
   */
  fun getSelectedProtocol(sslSocket: SSLSocket): String?

  fun isSupported(): Boolean

  /**
   * Configure the given SSLSocket for the hostname and protocols.
   */
  fun configureTls(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  )
}
