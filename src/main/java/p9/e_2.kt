/*
 * Declares another exception type that holds only its message text.
 */
package p9

class e_2 constructor(msg: String): Exception(msg)
