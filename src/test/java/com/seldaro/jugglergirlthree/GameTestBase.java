package com.seldaro.jugglergirlthree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.microedition.khronos.opengles.GL10;

/**
 * Launches MainActivity as Robolectric does, plays the GL thread's part with a recording GL10
 * stand-in, taps in screen pixels and waits for the game thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected MyManageThread game;
	protected GLSurfaceView.Renderer renderer;
	/** Every GL call since the last clear: the method name, then its arguments. */
	protected final List<java.lang.Object[]> glCalls = new ArrayList<>();
	protected GL10 gl;
	private int nextTexture = 1;
	private Random savedRand;

	@Before
	public void launchBase() {
		savedRand = MyGlobal.rand;
		beforeLaunch();
		launch();
	}

	/** Runs before the launch: a test writes saved files here. */
	protected void beforeLaunch() {
	}

	protected void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = activity.mManageThread;
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					synchronized (glCalls) {
						java.lang.Object[] call = new java.lang.Object[(args == null ? 0 : args.length) + 1];
						call[0] = method.getName();
						if (args != null) System.arraycopy(args, 0, call, 1, args.length);
						glCalls.add(call);
					}
					if (method.getName().equals("glGenTextures")) {
						((int[]) args[1])[(int) args[2]] = nextTexture++;
					}
					return null;
				});
		renderer = ReflectionHelpers.getField(activity.mGlSurfaceView, "mRenderer");
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, activity.mGlSurfaceView.getWidth(), activity.mGlSurfaceView.getHeight());
	}

	/** One textured quad of a frame: its drawable, centre, size, colour and alpha. */
	protected static class Drawn {
		int res;
		float x, y, w, h, r, g, b, a;
	}

	/** Draws one frame as the GL thread would and returns its quads in drawing order. */
	protected List<Drawn> frame() {
		synchronized (glCalls) {
			glCalls.clear();
		}
		renderer.onDrawFrame(gl);
		Map<Integer, Integer> loaded = ReflectionHelpers.getStaticField(TextureManager.class, "mTextures");
		Map<Integer, Integer> resOf = new HashMap<>();
		loaded.forEach((res, tex) -> resOf.put(tex, res));
		List<Drawn> quads = new ArrayList<>();
		Drawn next = new Drawn();
		synchronized (glCalls) {
			for (java.lang.Object[] call : glCalls) {
				switch ((String) call[0]) {
				case "glBindTexture":
					next.res = resOf.get((Integer) call[2]);
					break;
				case "glColor4f":
					next.r = (Float) call[1];
					next.g = (Float) call[2];
					next.b = (Float) call[3];
					next.a = (Float) call[4];
					break;
				case "glTranslatef":
					next.x = (Float) call[1];
					next.y = (Float) call[2];
					break;
				case "glScalef":
					next.w = (Float) call[1];
					next.h = (Float) call[2];
					break;
				case "glDrawArrays":
					quads.add(next);
					Drawn following = new Drawn();
					following.res = next.res;
					next = following;
					break;
				}
			}
		}
		return quads;
	}

	@After
	public void stopGame() {
		if (!activity.isFinishing()) {
			controller.pause();
		}
		game.pauseGameThread();
		MyGlobal.rand = savedRand;
	}

	/** Sends a down and an up at the point given in game units, converted to pixels. */
	protected void tap(float glX, float glY) {
		touch(MotionEvent.ACTION_DOWN, glX, glY);
		touch(MotionEvent.ACTION_UP, glX, glY);
	}

	protected void tap(Object button) {
		tap(button.getX(), button.getY());
	}

	protected void touch(int action, float glX, float glY) {
		float w = activity.mGlSurfaceView.getWidth();
		float h = activity.mGlSurfaceView.getHeight();
		float px = (glX + 1.0f) / 2.0f * w;
		float py = (h / w - glY) * w / 2.0f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
		activity.mGlSurfaceView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** What the ad stand-in was asked, one line a call. */
	protected static String adLog() {
		return ShadowLog.getLogsForTag("ImobileSdkAd").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
	}

	/** Runs what the app posted to the main thread. */
	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Polls, idling the main looper, until the condition holds; fails after a generous bound. */
	protected void waitFor(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
			idle();
			sleep(5);
		}
		idle();
	}

	protected static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits until the doors have opened on the given mode. */
	protected void waitForMode(int mode) {
		waitFor("mode " + mode, () -> game.mMyMode.getMode() == mode && !game.mMyDoor.getIsRender());
	}

	/** Writes a saved file as the app would, also before the launch. */
	protected static void save(String name, String text) {
		try (java.io.FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, 0)) {
			out.write(text.getBytes());
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	protected String file(String name) {
		return activity.getFileData(name);
	}

	/** Starts a new game from the title and waits until the lever can be pulled. */
	protected void startGame() {
		waitForMode(ModeManager.MODE_TITLE);
		tap(game.mMyTitle.mStartButton);
		waitForMode(ModeManager.MODE_GAME);
		waitFor("lever ready", () -> game.mMySlot.getSlotState() == 2);
	}

	/** Stops the game thread's updates and lets the update in flight finish. */
	protected void holdStill() {
		game.pauseGameThread();
		sleep(40);
	}

	/** Pulls the lever and waits until the reels spin. */
	protected void pullLever() {
		tap(game.mMySlot.mMyLever.mLever);
		waitFor("reels spinning", () -> game.mMySlot.mMyReel[0].getIsRotate());
	}

	/**
	 * Presses reel i's stop button, with the game held still, at the moment its next check falls on
	 * symbol (any when -1), and waits until it stops.
	 */
	protected void stopReel(int i, int symbol) {
		ReelManager reel = game.mMySlot.mMyReel[i];
		while (true) {
			holdStill();
			int low = 0;
			for (int k = 1; k < ReelManager.KOMA_COUNT; k++) {
				if (reel.getKomaY(k) < reel.getKomaY(low)) low = k;
			}
			if (symbol < 0 || reel.getKomaIndex((low + 2) % ReelManager.KOMA_COUNT) == symbol) {
				tap(reel.mButton);
				game.resumeGameThread();
				break;
			}
			int index = game.mMySlot.getReelArrayIndex(i);
			game.resumeGameThread();
			waitFor("reel " + i + " moves on", () -> game.mMySlot.getReelArrayIndex(i) != index);
		}
		waitFor("reel " + i + " stops", reel::getIsStop);
	}

	/** Stops the three reels on the symbols given, releases, and waits for the game to settle. */
	protected void stopAll(int s0, int s1, int s2) {
		stopReel(0, s0);
		stopReel(1, s1);
		stopReel(2, s2);
		waitFor("game settles", () -> {
			int state = game.mMySlot.getSlotState();
			return state == 2 || state == 16 || state == 23 || state == 24;
		});
	}

	/** Plays one game with the draws and stops given and returns what it changed the coins by. */
	protected int play(int role, int rest, int s0, int s1, int s2) {
		MyGlobal.rand = draws(role, rest);
		int before = game.mMySlot.mMyCoinCount.getCoinCount();
		pullLever();
		stopAll(s0, s1, s2);
		return game.mMySlot.mMyCoinCount.getCoinCount() - before;
	}

	/**
	 * Plays the last ST game as a loss and waits until the game thread has ranked the result: the
	 * ranking's last step rewrites isfirstplay.txt.
	 */
	protected void playToGameOver() {
		activity.deleteFile("isfirstplay.txt");
		game.mMySlot.mMyST.setSTCounter(1);
		MyGlobal.rand = draws(30000, 99);
		pullLever();
		stopAll(-1, -1, -1);
		waitFor("game over ranked", () -> game.mMySlot.isGameOver() && file("isfirstplay.txt").equals("0"));
	}

	/** A Random whose role draw (nextInt(65536)) gives role and every other draw gives at most rest. */
	protected static Random draws(int role, int rest) {
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return bound == 65536 ? role : Math.min(rest, bound - 1);
			}

			@Override
			public boolean nextBoolean() {
				return rest != 0;
			}
		};
	}
}
