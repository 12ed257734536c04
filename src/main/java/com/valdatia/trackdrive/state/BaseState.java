package com.valdatia.trackdrive.state;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.valdatia.commons.ToastHelper;
import com.valdatia.trackdrive.ExitDialogManager;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.control.ModeSwitcher;
import com.valdatia.trackdrive.control.Refreshable;
import com.valdatia.trackdrive.control.StateListener;
import com.valdatia.trackdrive.track.TrackCursor;
import com.valdatia.trackdrive.track.TrackData;
import com.valdatia.trackdrive.map.overlay.MapOverlay;
import com.valdatia.trackdrive.map.overlay.TouchOverlay;
import com.valdatia.trackdrive.labels.StatsPanel;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * Implementierung für abstrakte uns simple Methoden.
 */

public abstract class BaseState implements StateListener,Refreshable {

	public abstract void onShow(); // Was soll bei Aktivierung geschehen

	public abstract void onHide(); // Was soll bei Deaktivierung geschehen

	private final String name;
	
	/**
	 * Every control is in both lists; addWidget entries are only drawn. List order is the draw
	 * order and the order in which a press is offered.
	 */
	private final ArrayList<MapOverlay> visibleWidgets;
	private final ArrayList<TouchOverlay> activeWidgets;

	// ************************ Konstruktor *****************************************************

	/**
	 * Konstruktor
	 * 
	 * @param n
	 *            name des States
	 */
	public BaseState(String n) {
		name = n;
		visibleWidgets = new ArrayList<MapOverlay>();
		activeWidgets = new ArrayList<TouchOverlay>();
	}

	/**
	 * Widget zur Liste der sichtbaren Widgets hinzufügen
	 */
	protected final void addWidget(MapOverlay widget) {
		visibleWidgets.add(widget);
	}

	/**
	 * Widget zur Liste der sichtbaren und der bedienbaren Widgets hinzufügen
	 */
	protected final void addControl(TouchOverlay control) {
		// A control is drawn with the other widgets and can also take touches. On a press, the
		// earliest added control that accepts it wins.
		visibleWidgets.add(control);
		activeWidgets.add(control);
	}

	// ************************ Methoden *****************************************************

	protected static void notifyListener(int state) {
		// Does nothing while no listener is set, either before init or after release.
		if (listener != null)
			listener.setMode(state);
	}

	/**
	 * Initialisierung der statischen Klassenvariablen.
	 */
	public static void init(ModeSwitcher p, BottomButtonBar actButtons,
			TrackData d, TrackCursor startPos, TrackCursor endPos,
			MapViewControl controller, ExitDialogManager exitDialogs, TrackDrive t) {
		// Must run before any state is built: some constructors read driveState or trackDrive.
		listener = p;
		views = actButtons;
		driveState = d;
		startPosition = startPos;
		endPosition = endPos;
		dialogs = exitDialogs;
		mapController = controller;
		trackDrive = t;
		// setzen der minimalen Verschiebe-Distanz für Gesten auf Teil der
		// Bildschirmbreite
		touchSlop = 0.025f * TrackDrivePaints.screenWidth;
	}

	/**
	 * After this, every static-based method except notifyListener throws a NullPointerException
	 * until init runs again.
	 */
	public static void release() {
		listener = null;
		views = null;
		driveState = null;
		startPosition = null;
		endPosition = null;
		dialogs = null;
		mapController = null;
		trackDrive = null;
	}

	public void drawWidgets(Canvas c) {
		// Widgets added later are drawn over earlier ones.
		Iterator<MapOverlay> it = visibleWidgets.iterator();
		while (it.hasNext()) {
			(it.next()).draw(c);
		}
	}

	private TouchOverlay activeWidget;

	/**
	 * Only a DOWN picks the active widget. MOVE and UP go to that widget alone and are ignored
	 * before any accepted DOWN. Any other action returns false.
	 */
	public boolean onTouch(MotionEvent e) {
		if ((e.getAction()) == MotionEvent.ACTION_DOWN) {
			Iterator<TouchOverlay> it = activeWidgets.iterator();
			while (it.hasNext()) {
				TouchOverlay x = (it.next());
				if (x.onPress((int) e.getX(), (int) e.getY())) {
					activeWidget = x;
					return true;
				}
			}
			return false;
		}
		if (activeWidget != null && (e.getAction()) == MotionEvent.ACTION_MOVE) {
			activeWidget.onDrag((int) e.getX(), (int) e.getY());
			return true;
		}
		if (activeWidget != null && (e.getAction()) == MotionEvent.ACTION_UP) {
			// A release that reports true plays the button sound. Either way the widget stops
			// being active.
			if ((activeWidget.onRelease((int) e.getX(), (int) e.getY())))
				TrackDrive.playButtonSound();
			activeWidget = null;
			return true;
		}
		return false;
	}

	/**
	 * Only an archived drive with video reaches notifyListener(8). The other two cases show a toast
	 * instead.
	 */
	protected static void showReplay() {
		if (!driveState.archived) {
			ToastHelper
					.showShortToast(
							trackDrive,
							trackDrive
									.getString(StringResources.TD_bei_aufnahme_nicht_mglich));
		} else {
			if (!driveState.hasVideo)
				ToastHelper.showShortToast(trackDrive, trackDrive
						.getString(StringResources.TD_kein_video));
			else
				notifyListener(8);
		}
	}

	/**
	 * The segment mode is set on StatsPanel before notifying, so the next state can read it.
	 */
	protected static void showStats(boolean segmentMode) {
		if (!driveState.archived) {
			ToastHelper
					.showShortToast(
							trackDrive,
							trackDrive
									.getString(StringResources.TD_bei_aufnahme_nicht_mglich));
		} else {
			StatsPanel.setSegmentMode(segmentMode);
			notifyListener(7);
		}
	}

	/** Listener für Zugriff auf und Steuerung der TrackDrive-Activity */
	protected static ModeSwitcher listener = null;

	/** Sicht der Buttons am unteren Rand */
	protected static BottomButtonBar views = null;

	/** Zugriff auf aktuell angezeigte Daten */
	protected static TrackData driveState = null;

	/** aktuelle Positionen */
	protected static TrackCursor startPosition = null;
	protected static TrackCursor endPosition = null;

	/** Kontrolle der Mapview */
	protected static MapViewControl mapController = null;

	/** Dialoge bei Abfragen */
	protected static ExitDialogManager dialogs = null;

	/** Region die bei `onTouch` als Bewegung erkannt wird */
	protected static float touchSlop = 0;

	/** Hauptklasse */
	protected static TrackDrive trackDrive;
}
