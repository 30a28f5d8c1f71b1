/*
 * The count changes under the lock and onComplete runs outside it, once for each decrement that
 * lands exactly on zero; for example, two increments followed by two decrements fire it once.
 */
package concurrency;

/** Counts pending requests; onComplete runs when the count falls back to zero. */
public class PendingCounter {

    public int count;
    public Runnable onComplete;

    public synchronized void increment() {
        count++;
    }

    public void decrement() {
        boolean done;
        synchronized (this) {
            done = --count == 0;
        }
        if (done && onComplete != null) onComplete.run();
    }
}
