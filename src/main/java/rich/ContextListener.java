/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package rich;

public interface ContextListener {
}
