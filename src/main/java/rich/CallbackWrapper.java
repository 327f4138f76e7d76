/*
 * Interface declaring no methods, so implementers take on no obligations.
 */
package rich;

public interface CallbackWrapper {
}
