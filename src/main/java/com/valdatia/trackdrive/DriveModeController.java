package com.valdatia.trackdrive;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.control.ModeSwitcher;
import com.valdatia.trackdrive.control.Refreshable;
import com.valdatia.trackdrive.control.StateListener;
import com.valdatia.trackdrive.map.overlay.OverlayManager;
import com.valdatia.trackdrive.state.BaseState;
import com.valdatia.trackdrive.state.BottomButtonBar;
import com.valdatia.trackdrive.state.CenterState;
import com.valdatia.trackdrive.state.DetailScreen;
import com.valdatia.trackdrive.state.AnalysisState;
import com.valdatia.trackdrive.state.ReplayState;
import com.valdatia.trackdrive.state.MenuState;
import com.valdatia.trackdrive.state.RecordStartState;
import com.valdatia.trackdrive.state.TrackScrollState;
import com.valdatia.trackdrive.state.VideoState;
import com.valdatia.trackdrive.state.WaitScreen;
import com.valdatia.trackdrive.state.ZoomState;
import com.valdatia.trackdrive.track.TrackCursor;
import com.valdatia.trackdrive.track.TrackData;
import com.valdatia.trackdrive.event.EventListener;

/**
 * Verwaltet die Darstellungsmodi und setzt den aktiven Modus am {@link TD_draw_layer}.
 * 
 */
public final class DriveModeController implements SharedPreferences.OnSharedPreferenceChangeListener, StateListener, ModeSwitcher, Refreshable {
	// 0=INIT, 1=START, 2=LIVE, 3=GRAPH, 4=FINGER, 5=SEGMENT, 6=CENTER,7=STATS, 8=REPLAY, 9=OFFSET
	private static int activeModeIndex = 0;

	/** darstellungsmodus */
	private BaseState activeMode;

	/** neuer Modus für Analyse */
	private final BaseState analyseMode;
	/** Finger */
	private final BaseState fingerMode;
	/** Segmentmodus */
	private final BaseState segmentMode;
	/** Graph */
	private final BaseState graphMode;
	/** Statistik */
	private final BaseState statsMode;
	/** Offset */
	private final BaseState offsetMode;
	/** REplay */
	private final BaseState replayMode;
	
	/** init */
	private final BaseState initMode;
	/** start */
	private final BaseState startMode;
	/** live */
	private final BaseState liveMode;

	/**
	 * Shared overlay state handed to most modes. It is released in release.
	 */
	private final OverlayManager modeEnvironment;
	
	/** Standardwert für das aktuelle Menü */
	private String defaultClickedValue;
	private BottomButtonBar buttonBar;
	private TD_draw_layer drawLayer;

	/**
	 * Initialisiert eine neue DriveModeController-Instanz.<br>
	 * <br>
	 */
	public DriveModeController(TrackDrive td, TD_draw_layer drawLayer, BottomButtonBar buttonBar, TrackData trackData, TrackCursor startCursor,
			TrackCursor endCursor, MapViewControl mView, int width, int height, ExitDialogManager dialogs) {
		// Paired with the unregister call in release, which uses the same default preferences.
		PreferenceManager.getDefaultSharedPreferences(td).registerOnSharedPreferenceChangeListener(this);
		// Written back to "clicked" once the offset menu entry has been handled.
		defaultClickedValue = td.getString(StringResources.pref_nA);

		modeEnvironment = new OverlayManager(this, td, mView, startCursor, endCursor, trackData, width, height);

		this.drawLayer = drawLayer;

		this.buttonBar = buttonBar;
		buttonBar.setCallback(this);

		// Runs before any state below is constructed. BaseState.release in release is its
		// counterpart.
		BaseState.init(this, buttonBar, trackData, startCursor, endCursor, mView, dialogs, td);

		// Modus für die Drive Analyse
		analyseMode = new AnalysisState("Analyse", modeEnvironment);
		fingerMode = new DetailScreen("Finger", modeEnvironment);
		segmentMode = new TrackScrollState("Segment", modeEnvironment);
		graphMode = new CenterState("Graph",  modeEnvironment);
		statsMode = new MenuState("Stats");

		offsetMode = new ZoomState("Offset", modeEnvironment);
		replayMode = new ReplayState("Replay", modeEnvironment);

		initMode = new WaitScreen("Init");
		startMode = new RecordStartState("Start");
		liveMode = new VideoState("Live", modeEnvironment);

		// Livemodus beim Track anmelden
		trackData.overlay.addListener((EventListener) liveMode);

		// When trackData.archived is set, the controller opens straight in mode 3 (analysis). Otherwise it
		// starts at 0 (Init) and listens on the track data.
		if (trackData.archived)
			this.setMode(3);
		else {
			trackData.setListener(this);
			this.setMode(0);
		}
	}
	
	/**
	 * Prüft, ob der angegebene Modus aktiv ist.
	 * 
	 * @param i
	 *            {int}: 0=INIT, 1=START, 2=LIVE, 3=GRAPH, 4=FINGER, 5=SEGMENT, 6=CENTER 7=STATS 8=REPLAY 9=OFFSET
	 * 
	 * @returns true wenn Modus aktiv
	 * 
	 */
	public static boolean isActiveMode(int i) {
		// activeModeIndex is static, so this reports the last mode set by any controller instance.
		// It keeps that value after release.
		return (activeModeIndex==i);
	}
	
	
	/**
	 * The old mode is hidden before the new one is shown, and the draw layer receives the new mode
	 * only after onShow. On the first call activeMode is null, so nothing is hidden.
	 */
	private void switchMode(BaseState mode) {
		if (activeMode   != null)
			activeMode.onHide();	
		activeMode = mode;
		activeMode.onShow();
		drawLayer.setActiveMode(activeMode);
	}


	/**
	 * Legt den Darstellungsmodus fest.
	 * <p>
	 * Anschließend wird neu gezeichnet.
	 * 
	 * @param modeIndex
	 */
	@Override
	public void setMode(int modeIndex) {
		// An index outside 0–9 leaves the mode and activeModeIndex unchanged, but the layer is
		// still invalidated.
		switch (modeIndex) {
			// Init
			case 0:
				switchMode(initMode);
				activeModeIndex = 0;
				break;

			// Start
			case 1:
				switchMode(startMode);
				activeModeIndex = 1;
				break;

			// Live
			case 2:
				switchMode(liveMode);
				activeModeIndex = 2;
				break;

			// Analysemodus
			case 3:
				switchMode(analyseMode);
				activeModeIndex = 3;
				break;

			// Analysemodus: Finger
			case 4:
				switchMode(fingerMode);
				activeModeIndex = 4;
				break;

			// Analysemodus: Segmente
			case 5:
				switchMode(segmentMode);
				activeModeIndex = 5;
				break;
				
			// Analysemodus: Graph
			case 6:
				switchMode(graphMode);
				activeModeIndex = 6;
				break;
				
			// Analysemodus: Stats
			case 7:
				switchMode(statsMode);
				activeModeIndex = 7;
				break;
				
			// Analysemodus: Replay
			case 8:
				switchMode(replayMode);
				activeModeIndex = 8;
				break;

			// Analysemodus: Offset
			case 9:
				switchMode(offsetMode);
				activeModeIndex = 9;
				break;				
			}
		drawLayer.invalidate();
	}

	/**
	 * The constructor always sets a mode, so activeMode is non-null in these delegating calls.
	 */
	@Override
	public void start() {
		activeMode.start();
	}

	@Override
	public void stop() {
		activeMode.stop();
	}

	@Override
	public void pause() {
		activeMode.pause();
	}

	@Override
	public void resume() {
		activeMode.resume();
	}

	@Override
	public void reset() {
		activeMode.reset();
	}

	@Override
	public void update() {
		activeMode.update();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Other keys are ignored. A missing "clicked" value reads as "0".
		if (key.equals("clicked")) {
			// Offset-Modus anzeigen und den Menüwert zurücksetzen
			if (sharedPreferences.getString("clicked", "0").toString().equals("pref_td_options_track_offset")) {
				setMode(9);
			
				// Writing the key back fires this listener again with "clicked". It stops there as
				// long as defaultClickedValue differs from the offset menu value.
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("clicked", defaultClickedValue);
				editor.commit();
			}
		}
	}

	/**
	 * Reverses the constructor: overlays, the preference listener and BaseState's shared data.
	 */
	public void release(Context c) {
		modeEnvironment.release();
		PreferenceManager.getDefaultSharedPreferences(c).unregisterOnSharedPreferenceChangeListener(this);
		BaseState.release();
	}

	/**
	 * Aktualisiert die Marker.
	 */
	public void refreshMarkers() {
		// Only refreshes the overlay markers. The active mode is not hidden here.
		modeEnvironment.refreshMarkers();
	}

	@Override
	public boolean isActive() {
		return activeMode.isActive();
	}

}
