/*
 * One shared java.util.logging Logger, looked up once under the name prilerio.
 */
package prilerio

import java.util.logging.Logger

object Loggers {
  val logger: Logger = Logger.getLogger("prilerio")
}
