/*
 * Declares an exception type that carries only a message.
 */
package p9

class a_2 constructor(msg: String): Exception(msg)
