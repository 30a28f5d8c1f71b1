/*
 * Defines an exception that holds just a message string and nothing else.
 */
package p9

class b_2 constructor(msg: String): Exception(msg)
