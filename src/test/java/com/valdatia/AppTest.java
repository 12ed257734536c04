package com.valdatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.valdatia.commons.IdRes;
import com.valdatia.commons.app.AppState;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.commons.network.NetworkTracker;
import com.valdatia.trackdrivegps.status.LocationTracker;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The app as each test starts it: a landscape car screen, the manifest's application created, the
 * services it started running, storage mounted. Robolectric gives each test a new application, but
 * the app's statics live as long as the JVM: each test starts without those a new process would
 * not have. The app's classes are instrumented, so that their clock (System.currentTimeMillis) is
 * Robolectric's; waits are therefore counted, not timed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land", instrumentedPackages = "com.valdatia")
public abstract class AppTest {

	/**
	 * One storage folder for all tests, emptied before each: MarkerDatabase and GalleryItem fix
	 * their paths when their classes load, as on a device, where the folder never moves.
	 */
	public static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "app-storage-" + ProcessHandle.current().pid());

	protected final Application app = RuntimeEnvironment.getApplication();
	protected final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@Before
	public void newProcess() throws ReflectiveOperationException {
		for (Class<?> type : new Class<?>[] { NetworkTracker.class, LocationTracker.class }) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		Field menus = MenuActivity.class.getDeclaredField("activityStack");
		menus.setAccessible(true);
		((List<?>) menus.get(null)).clear();
		AppState.active = false;
		delete(STORAGE);
		new File(STORAGE, "DriveDeck").mkdirs(); // as the application made it
		ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		runStartedServices();
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	/** Android runs the services the app started (TD_GPS_App: GService and TtSService). */
	@SuppressWarnings("unchecked")
	public static void runStartedServices() {
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			try {
				Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper until the condition holds (background tasks run on their own threads), at most about 10 s. */
	public static void await(BooleanSupplier condition) {
		for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The text of the latest toast (the app's toasts have their own view). */
	public static String toast() {
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(IdRes.toast_text)).getText().toString();
	}

	/** A connectivity broadcast after the mobile network changed to the given state. */
	public static void mobile(NetworkInfo.State state) {
		Context app = RuntimeEnvironment.getApplication();
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, state);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
