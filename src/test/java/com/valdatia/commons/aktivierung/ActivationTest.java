package com.valdatia.commons.aktivierung;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.valdatia.AppTest;
import com.valdatia.commons.IdRes;
import com.valdatia.commons.StringResources;
import com.valdatia.stubs.ActivationServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Software activation. The client's host is this machine (src/test/resources/hosts, given
 * to the JVM by surefire); the server stand-in there refuses every key.
 */
public class ActivationTest extends AppTest {

	private AktivierungActivity activity;

	/** A device not activated yet (the app marks itself activated at every start). */
	@Before
	public void openActivation() {
		prefs.edit().putBoolean("rdy", false).commit();
		activity = Robolectric.buildActivity(AktivierungActivity.class).setup().get();
	}

	/** Enters the key, taps the button and returns the toast the outcome shows. */
	private String activate(String key) {
		((EditText) activity.findViewById(IdRes.eingabe)).setText(key);
		activity.findViewById(IdRes.button).performClick();
		final String checking = activity.getString(StringResources.aktivierungsschluessel_wird_gechecked);
		await(() -> !toast().equals(checking));
		return toast();
	}

	@Test
	public void serverRefusesTheKey() throws Exception {
		final ActivationServer server = new ActivationServer(80).start();
		try {
			assertEquals(activity.getString(StringResources.dd_konnte_nicht_freigeschaltet_werden), activate("ABCDEF123456"));
			assertEquals("ABCDEF123456", server.getLastKey());
		} finally {
			server.stop();
		}
		assertFalse(prefs.getBoolean("rdy", false));
		assertNull(prefs.getString(ActivationClient.macPrefKey, null));
	}

	@Test
	public void shortKeyUnreachableServerAndNoNetworkGiveTheirMessages() {
		assertEquals(activity.getString(StringResources.bitte_einen_gueltigen_aktivierungsschluessel_eingeben_), activate("ABC123"));
		assertEquals(activity.getString(StringResources.drivedeck_server_nicht_erreichbar_), activate("ABCDEF123456"));
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(activity.getString(StringResources.aktivierung_nur_mit_internet), activate("ABCDEF123456"));
		assertFalse(prefs.getBoolean("rdy", false));
	}
}
