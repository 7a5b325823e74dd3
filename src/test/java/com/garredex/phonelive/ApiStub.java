package com.garredex.phonelive;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ProcessBuilder.Redirect;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the stub API server of stubs/ at R.string.api_url, logged in as the sample data's uid 1. */
public abstract class ApiStub {

    private Process mServer;
    private final List<ActivityController<?>> mOpen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        int port = new URL(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort();
        mServer = new ProcessBuilder("python3", "stubs/server.py", "" + port, "stubs/data.json").redirectError(Redirect.DISCARD).start();
        mServer.getInputStream().read(); // its "ready"
        login("1", "t1");
    }

    @After
    public void stopServer() throws InterruptedException {
        for (ActivityController<?> controller : mOpen) {
            controller.destroy();
        }
        mServer.destroy();
        mServer.waitFor();
    }

    protected static void login(String uid, String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("uid", uid).putString("token", token).commit();
    }

    /** Runs the main looper until done holds, three seconds at most. */
    protected static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(30);
        }
        return done.getAsBoolean();
    }

    /** Opens the screen that was started last, as the larger app would; closed after the test. */
    protected <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        mOpen.add(Robolectric.buildActivity(screen, intent).setup());
        return screen.cast(mOpen.get(mOpen.size() - 1).get());
    }

    protected static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
