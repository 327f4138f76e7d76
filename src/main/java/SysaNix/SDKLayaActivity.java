/*
 * Base game page: subclasses implement the abstract account, payment, role-data and ad bridge, and
 * InitLaya builds the engine and shows its view as the page content.
 */
package SysaNix;

import android.app.Activity;

import demo.GameEngine;

/**
 * 游戏页面基类：JS 按名字调用下面的桥接方法，InitLaya 启动引擎，SendToJs 把结果交给 JS。
 */
public abstract class SDKLayaActivity extends Activity {

    protected GameEngine engine;

    public abstract void InitPlatformSDK();

    protected abstract void InitSDK();

    public abstract String GetChildId();

    public abstract void Login();

    public abstract void ChangeAccout();

    public abstract void LoginOut();

    public abstract void ExitGame();

    public abstract void Pay(String json);

    public abstract void UploadPlayInfo(String json);

    public abstract void PlayAd(String json);

    public abstract void DeleteAccount();

    public void InitLaya() {
        engine = new GameEngine(this);
        setContentView(engine.getView());
    }

    public GameEngine getEngine() {
        return engine;
    }

    public void SendToJs(String key, String json) {
        if (engine != null) {
            // The key is wrapped in double quotes and json is inserted as-is, so json must already
            // be a script value: key "login" with json {"code":0} runs onNativeMessage("login",
            // {"code":0}). Before InitLaya the engine is null and the message is dropped.
            engine.runJS("onNativeMessage(\"" + key + "\", " + json + ")");
        }
    }
}
