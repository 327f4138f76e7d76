/*
 * Callback given a context and a JSON payload on each checkbox click.
 */
package rich;

import android.content.Context;

import org.json.JSONObject;

public interface CheckBoxListener {
    void onCheckBoxClick(Context context, JSONObject jsonObject);
}
