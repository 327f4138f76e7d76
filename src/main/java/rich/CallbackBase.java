/*
 * Empty marker interface that declares no methods to implement.
 */
package rich;

public interface CallbackBase {
}
