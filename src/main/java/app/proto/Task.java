/*
 * Single-method callback contract: implementers run their work when execute is called.
 */
package app.proto;

public interface Task {

  void execute();
}
