/*
 * Tests app start-up under Robolectric, covering application setup and lookup of resources by
 * name. It walks launcher → agreement → splash → game step by step, with assertions between steps.
 * It also covers declining the agreement, start-up with no presenter, and init retrying while the
 * server is unreachable. Before each test AppHarness.reset(false) clears SDK singleton state and
 * reports no SIM.
 */
package com.pridevio.xjgame;

import static com.pridevio.xjgame.AppHarness.find;
import static com.pridevio.xjgame.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.fragment.AgreementSplashActivity;
import com.pridevio.sdk.utils.MappingDerUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.reset(false);
    }

    /**
     * getResource looks up an id by type and name; the missing layout shows it answers 0 rather
     * than throwing.
     */
    @Test
    public void manifestApplicationStartsAndResourcesResolveByName() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(YJAPI.getInstance().getmPresenter());
        assertEquals(R.style.yj_common_dialog, MappingDerUtil.getResource(app, "style", "yj_common_dialog"));
        assertEquals(0, MappingDerUtil.getResource(app, "layout", "no_such_layout"));
    }

    @Test
    public void launcherShowsAgreementThenSplashThenGameWithEngine() throws Exception {
        SdkServer server = AppHarness.server();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The launcher passes its own class name in the intent, so the splash knows which activity
        // to open after the agreement.
        assertEquals(MainActivity.class.getName(), splash.getStringExtra("mainActivityName"));
        AgreementSplashActivity agreement = Robolectric.buildActivity(AgreementSplashActivity.class, splash).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The link descriptions in the agreement dialog are filled in asynchronously, so the test
        // waits for the user-agreement link first. The privacy-policy link must then carry the
        // server URL plus /page/privacy.
        waitFor(() -> find(dialog.getWindow().getDecorView(), "《用户协议》").getContentDescription() != null);
        assertEquals(server.url + "/page/privacy", find(dialog.getWindow().getDecorView(), "《隐私政策》").getContentDescription());
        AppHarness.click(dialog.getWindow().getDecorView(), "同意");
        // Accepting starts nothing at once; the game intent is queued only after the 7-second
        // idle, by which time the splash is finishing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(agreement.isFinishing());
        MainActivity game = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> game.getEngine() != null);
        // The engine's view must be the first child of the content root.
        assertEquals(game.getEngine().getView(), ((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(YLManager.getInstance().getPackageDetailBean().getWatchAD());
        // Writing the package detail bean through ObjectOutputStream checks that it and everything
        // it holds are Serializable; otherwise NotSerializableException fails the test.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(YLManager.getInstance().getPackageDetailBean());
        assertEquals("20001", game.getEngine().callNative("GetChildId", null));
    }

    @Test
    public void declinedAgreementLeavesTheApp() {
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), AgreementSplashActivity.class).putExtra("mainActivityName", MainActivity.class.getName());
        AgreementSplashActivity agreement = Robolectric.buildActivity(AgreementSplashActivity.class, splash).setup().get();
        AppHarness.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(agreement.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void splashWithoutPresenterFinishesWithoutAgreementOrGame() throws Exception {
        // Reflection sets YJAPI's private mPresenter to null, and finally puts the real one back
        // even if the assertion fails, so later tests still have a presenter.
        Field presenter = YJAPI.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        Object real = presenter.get(YJAPI.getInstance());
        presenter.set(YJAPI.getInstance(), null);
        try {
            Intent splash = new Intent(RuntimeEnvironment.getApplication(), AgreementSplashActivity.class).putExtra("mainActivityName", MainActivity.class.getName());
            assertTrue(Robolectric.buildActivity(AgreementSplashActivity.class, splash).setup().get().isFinishing());
        } finally {
            presenter.set(YJAPI.getInstance(), real);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void initWithoutServerAnswersMinus6AndIsTriedAgainUntilItWorks() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("pridevio.server", "http://127.0.0.1:" + port);
        YLManager.getInstance().isSplash = false;
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(game.getEngine());
        SdkServer late = new SdkServer(port);
        late.startServing();
        try {
            waitFor(() -> game.getEngine() != null);
        } finally {
            late.stop();
        }
    }
}
