package com.valdatia.trackdrive.track;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.widget.VideoView;

import com.google.android.maps.GeoPoint;
import com.valdatia.commons.product.ProductInfo;
import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrive.DriveModeController;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.ViewIds;
import com.valdatia.trackdrive.control.MapViewControl;
import com.valdatia.trackdrive.control.RecordingControl;
import com.valdatia.trackdrive.export.ArchiveTask;
import com.valdatia.trackdrive.event.Event;
import com.valdatia.trackdrive.event.EventCollector;
import com.valdatia.trackdrive.tracking.TrackPath;
import com.valdatia.trackdrive.tracking.TrackRecorder;
import com.valdatia.trackdrive.video.VideoController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 *  Verwaltet alle (Roh-)Daten wie Koordinaten und anderes 
 */
public final class TrackData {

	private DriveModeController listener;

	/**
	 * All per-point arrays share a fixed capacity of 36000 points. Index i refers to the same
	 * sample in each array.
	 */
	public int flags[] = new int[36000];

	public GeoPoint points[] = new GeoPoint[36000];
	public float headings[] = new float[36000];
	public float distances[] = new float[36000];
	public long timestamps[] = new long[36000];
	public float altitudes[] = new float[36000]; // Höhe in m (der Recorder schreibt GPS-Höhe - 45 hierher)
	public float speeds[] = new float[36000]; // Geschwindigkeit in km/h (so schreibt sie der Recorder)
	public short rpms[] = new short[36000];

	public float lateralAccels[] = new float[36000];
	public float accelerations[] = new float[36000];
	public float[] fuelFlows = new float[36000];
	public float consumptions[] = new float[36000];
	public short [] powers = new short[36000];
	public short [] torques = new short[36000];
	public byte [] throttles = new byte[36000];
	public byte [] gears = new byte[36000];
	// dieselben Arrays unter den Namen der Diagrammbeschriftung (finishLoading setzt sie nach dem Laden neu)
	public short[] engineLoads = torques; public float[] forces = lateralAccels;

	public TrackPath trackPath = new TrackPath();

	public int lastIndex = -1;
	public int startIndex = 0;
	public int count = 0;

	public float totalDistance=0;

	public String weather = "";
	public float temperature = -1000;
	public boolean demoTrack;

	public String fileName = "";
	public String description = "";
	private int size = 0;
	public final boolean archived;
	public final boolean hasVideo; // Video aufgezeichnet oder abgespielt?
	private final long startTime; // zu welcher Zeit wurde die Fahrt gestartet

	// Objekt um Statistiken zu ermitteln:
	public TrackSummary summary;
	public TrackStatistics stats;
	public RecordingControl recordingSink;
	private VideoController videoController;
	public com.valdatia.trackdrive.control.PlaybackControl recordingSource;

	public EventCollector eventCollector, overlay; // enthält die Ereignisse der Fahrt
	public ProductInfo profile;
	public boolean active; // vom Recorder beim ersten Fix gesetzt

	private TrackRecorder recorder; // hier wird der eigentliche Track aufgezeichnet!
	private TrackDrive drive;

	private boolean saving = false;

	private String vehicleName;

	/**
	 * Konstruktor für eine neue Aufzeichnung
	 */
	public TrackData(TrackDrive td, boolean withVideo) {
		// archived is false here and true in the other constructor. hasVideo comes directly from the
		// flag.
		archived = false;
		drive = td;
		startTime = System.currentTimeMillis(); // notieren, wann die Aufzeichnung startet
		hasVideo = withVideo;

		summary = new TrackSummary(this);
		stats = new TrackStatistics(this);

		overlay = eventCollector = new EventCollector(this);

		if (hasVideo) {
			VideoView vidCap = (VideoView) (td.findViewById(ViewIds.videoView));
			videoController = new VideoController(td, vidCap, startTime);
			recordingSink = videoController;
		}

		profile = AppState.getPrimarySettings();
		vehicleName = profile.getAppName();

		// The recorder is handed these same array instances. getSize follows its count while it
		// exists.
		recorder = new TrackRecorder(
				flags, 
				points, 
				headings, 
				distances, 
				timestamps, 
				altitudes, 
				speeds, 
				rpms, 
				lateralAccels,
				accelerations, 
				fuelFlows, 
				consumptions, 
				powers, 
				torques, 
				throttles, 
				gears, 
				td, 
				eventCollector, 
				trackPath,
				this);
		// Only this constructor builds the filtered event list.
		refreshFilter();
	}

	public TrackData(TrackDrive td, long time, File vPath) {
		archived = true;
		drive = td;
		startTime = time;
		hasVideo = (vPath != null);

		summary = new TrackSummary(this);
		stats = new TrackStatistics(this);

		overlay = eventCollector = new EventCollector(this);

		VideoView vidCap = (VideoView) (td.findViewById(ViewIds.videoView));
		// The VideoController is created even when vPath is null. recorder stays null, so getSize
		// returns the value from setSize.
		videoController = new VideoController(vidCap, vPath, td);
		recordingSource = videoController;
		profile = AppState.getSecondarySettings();
	}
	
	
	public final void setListener(DriveModeController dmc) {
		listener = dmc;
	}

	public final String getVehicleName() {
		return vehicleName;
	}


	public final void setVehicleName(String vehicleName) {
		this.vehicleName = vehicleName;
		// Changing the name also switches profile to the secondary settings. save uses these for
		// the display name in the file name.
		profile = AppState.getSecondarySettings();
	}

	public final long getStartTime() {
		return startTime;
	}

	public final int getSize() {
		// While a recorder exists, its count wins. Without one, the value from setSize is used.
		return recorder!=null? recorder.getCount() : size; 
	}
	/**
	 * Setzt die Gesamtzahl gültiger Punkte in TrackData. 
	 */
	public final void setSize(int sz) {
		size = sz;
	}

	/**
	 * Ergänzt einen geladenen Track um das, was bei einer Aufzeichnung der Recorder füllt.
	 */
	public final void finishLoading() {
		// die Arrays wurden beim Laden ersetzt
		engineLoads = torques; forces = lateralAccels;
		// Höhengrenzen wie in TrackRecorder.addPoint: maxAltitude = höchster, minAltitude = tiefster Wert
		for(int i=0;i<size;++i) {
			if(altitudes[i] > overlay.maxAltitude) overlay.maxAltitude = altitudes[i];
			if(altitudes[i] < overlay.minAltitude) overlay.minAltitude = altitudes[i];
		}
	}

	/**
	 * Speichert die Daten ab!
	 * Zuerst wird die Aufzeichnung beendet, dann ein ArchiveTask erzeugt, der weitere Schritte durchführt
	 */

	public final void save(MapViewControl td) {
		// saving is never reset, so each instance is saved at most once and later calls do
		// nothing.
		if(!saving) {
			saving = true;

			// Recording is finished before the file name is built and the archive task starts.
			recorder.finish();

			Date d = new Date(startTime);
			SimpleDateFormat sdf = new SimpleDateFormat("HH.mm");
			java.text.DateFormat sdf0 = DateFormat.getDateFormat(AppState.getAppContext());
			String dateString = sdf0.format(d);		

			String settingString = profile!=null?
					" ("+profile.getDisplayName().replace("\n", "")+")":
						" ()";

					// "/" from the locale date format would act as a path separator, so it is
					// replaced. Newlines in the display name are removed.
					String filename = drive.getString(StringResources.TD_anfang_filename)+dateString.replace("/", ".")+" "+
							drive.getString(StringResources.TD_filename_datum_uhrzeit_trenner) +" "+ sdf.format(d) +" "+settingString;
					if (hasVideo) {
						// recordingSink is only set by the first constructor when hasVideo is
						// true.
						recordingSink.stop();
					}
					new ArchiveTask(drive,filename, this, td).execute();

		}

	}

	public final void close() {
		if(recorder!=null) {
			recorder.stop();
			// Nulling the recorder switches getSize over to the stored size.
			recorder = null;
		}
		if(videoController!=null) {
			videoController.release();
		}
	}


	// generiert die Liste der gefilterten Ereignisse
	public final void refreshFilter() {
		// Events of types 1 to 6 are kept only if the matching profile setting returns true. Other
		// types are dropped. The history list is cleared and reused rather than replaced.
		if(eventCollector.events != null) {
			if(eventCollector.filteredEvents == null) {
				eventCollector.filteredEvents = new ArrayList<Event>();
			}
			else {
				eventCollector.filteredEvents.clear();
			}
			int size = eventCollector.events.size();

			for(int i=0;i<size;++i) {
				Event e = eventCollector.events.get(i);
				switch(e.getType()) {
				case Event.SPEED:
					if(drive.profileSettings.isSpeedAssist()) {
						eventCollector.filteredEvents.add(e);
					}
					break;
				case Event.RPM:
					if(drive.profileSettings.isRpmAssist()) {
						eventCollector.filteredEvents.add(e);
					}
					break;
				case Event.DROP:
					if(drive.profileSettings.isPowerAssist()) {
						eventCollector.filteredEvents.add(e);
					}
					break;
				case Event.PEAK:
					if(drive.profileSettings.isLateralAssist()) {
						eventCollector.filteredEvents.add(e);
					}
					break;
				case Event.POS_LEVEL:
					if(drive.profileSettings.isAccelAssist()) {
						eventCollector.filteredEvents.add(e);
					}
					break;
				case Event.NEG_LEVEL:
					if(drive.profileSettings.isBrakingAssist()) {
						eventCollector.filteredEvents.add(e);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	public final void shiftCoordinates(int deltaLat, int deltaLon) {
		// The whole capacity is shifted, not only the used points. Offsets are in E6 units, so
		// 1000000 moves one degree.
		int size = points.length;

		GeoPoint p2[] = new GeoPoint[size];

		for(int i=0;i<size;++i) {
			if(points[i] != null) {
				// Null entries stay null in the new array.
				p2[i] = new GeoPoint(points[i].getLatitudeE6()+deltaLat,points[i].getLongitudeE6()+deltaLon);
			}			
		}

		// The field now holds a new array, so code still holding the old array does not see the
		// shift.
		points = p2;		
		// den Versatz speichern, TrackLoadTask verschiebt damit jeden geladenen Track
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(drive);
		prefs.edit().putInt("pref_td_options_lat_offset", prefs.getInt("pref_td_options_lat_offset", 0) + deltaLat)
				.putInt("pref_td_options_lon_offset", prefs.getInt("pref_td_options_lon_offset", 0) + deltaLon).commit();
	}

	public final void notifyStarted() {
		// setListener must have been called first. notifyStarted reports 1 and notifyStopped
		// reports 2.
		listener.setMode(1);
	}

	public final void notifyStopped() {
		listener.setMode(2);
	}

}
