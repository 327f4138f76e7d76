package demo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine, which this machine lacks: its view is a TextView that shows the
 * scripts handed to the JS side; runJS keeps each script as text; callNative is the JS side calling
 * a bridge method of the game activity by name, with one string argument or none.
 */
public class GameEngine {

    public final List<String> scripts = new ArrayList<>();
    private final Activity activity;
    private final TextView view;

    public GameEngine(Activity activity) {
        this.activity = activity;
        view = new TextView(activity);
        view.setText("game engine running");
    }

    public View getView() {
        return view;
    }

    public void runJS(String script) {
        scripts.add(script);
        view.setText(script);
    }

    public Object callNative(String name, String arg) throws Exception {
        for (Method method : activity.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return method.getParameterCount() == 0 ? method.invoke(activity) : method.invoke(activity, arg);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
