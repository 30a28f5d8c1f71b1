/*
 * Defines an exception that carries a message plus the exception that caused it.
 */
package p9

class c_2 constructor(msg: String, cause: Exception): Exception(msg, cause)
