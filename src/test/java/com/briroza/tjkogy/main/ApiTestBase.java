package com.briroza.tjkogy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** Starts the stub API server on a free port and points the app at it through api.host. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {
    public static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(0);
        System.setProperty("api.host", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.host");
    }

    /** Runs what is left, such as the click debouncer's re-enabling, before the next test. */
    @After
    public void finishPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, checked to be of the given class. */
    public static Intent nextStarted(Class<?> activity) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger moved down (dy above 0) or up over the view. */
    public static void drag(View view, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
