/*
 * Callback reporting the new checked state; UIConfigBuild stores one as its listener.
 */
package rich;

public interface CheckedListener {
    void onCheckedChanged(boolean isCheck);
}
