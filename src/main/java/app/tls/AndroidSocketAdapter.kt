/*
 * Passes only the SSL socket class on to SocketClassAdapter and takes all of its behavior from it.
 */
package app.tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class AndroidSocketAdapter(
  sslSocketClass: Class<in SSLSocket>,
  sslSocketFactoryClass: Class<in SSLSocketFactory>,
  paramClass: Class<*>
) : SocketClassAdapter(sslSocketClass)
