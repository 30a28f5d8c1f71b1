/*
 * Sets TLS options through reflected methods on sockets of one SSL socket class. configureTls
 * turns on session tickets, sets the hostname when one is given and writes the ALPN list, and
 * getSelectedProtocol reads back the protocol that was chosen. Sockets of other classes are left
 * alone.
 */
package app.tls

import okhttp3.Protocol
import java.io.ByteArrayOutputStream
import javax.net.ssl.SSLSocket

/** Sets up TLS through the methods of an SSL socket class, found by reflection. */
open class SocketClassAdapter(private val sslSocketClass: Class<in SSLSocket>) : SocketAdapter {
  /**
   * All four lookups run in the constructor, so a class that lacks any of them fails construction.
   * getDeclaredMethod finds only a method declared on this exact class.
   */
  private val setUseSessionTickets =
    sslSocketClass.getDeclaredMethod("setUseSessionTickets", Boolean::class.javaPrimitiveType)
  private val setHostname = sslSocketClass.getMethod("setHostname", String::class.java)
  private val getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol")
  private val setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", ByteArray::class.java)

  override fun isSupported(): Boolean = true

  override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocketClass.isInstance(sslSocket)

  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    if (!matchesSocket(sslSocket)) return
    setUseSessionTickets.invoke(sslSocket, true)
    if (hostname != null) setHostname.invoke(sslSocket, hostname)
    // ALPN wants each protocol name prefixed by its length; HTTP/1.0 has no ALPN id.
    val alpn = ByteArrayOutputStream()
    for (p in protocols) if (p != Protocol.HTTP_1_0) {
      val name = p.toString().toByteArray(Charsets.UTF_8)
      // For example, h2 is written as the byte 2 followed by its two letters.
      alpn.write(name.size)
      alpn.write(name)
    }
    setAlpnProtocols.invoke(sslSocket, alpn.toByteArray())
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    if (!matchesSocket(sslSocket)) return null
    val bytes = getAlpnSelectedProtocol.invoke(sslSocket) as ByteArray? ?: return null
    return String(bytes, Charsets.UTF_8)
  }
}
