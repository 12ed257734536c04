/*
 * Activity that lists recorded tracks from the TrackDatabase in a cover-flow gallery and lets the
 * user open, export or delete the selected one. onCreate loads every track and drops entries whose
 * filename is missing or whose .dat or .png file exists in neither the external storage directory
 * nor the SD card path. It then either fills the ImageAdapter and gallery or shows an empty state.
 * The listener classes in this package read the shared package-private fields tracks, coverFlow,
 * adapter, deleteDialog and context, and call back into openTrack, showTrack, deleteTrackFiles and
 * the position helpers. The selected index is kept in default shared preferences, so onCreate can
 * start at the last opened track.
 */
package com.valdatia.trackdrive.archiv;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatia.commons.CoverFlow;
import com.valdatia.commons.CustomDialog;
import com.valdatia.commons.DialogBuilder;
import com.valdatia.commons.StoragePaths;
import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.ToastHelper;
import com.valdatia.commons.database.TrackDatabase;
import com.valdatia.commons.menu.MenuActivity;
import com.valdatia.commons.app.AppState;
import com.valdatia.trackdrive.LayoutIds;
import com.valdatia.trackdrive.PreferenceIds;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.ViewIds;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class LadeBildschirm extends Activity {
    
	/* options handler */
	private boolean useSdCard = false;
	/**
	 * Fixed 24-hour pattern: showTrack pairs it with the locale's date format, so a track at 14:05
	 * shows as the local date followed by 14:05 in every locale.
	 */
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Used in every track path as base, driveDeckDir, filename, separator, so each track has its
     * own directory named after its filename.
     */
    protected final static String fileSeparator = File.separator;

    /* data handler */
	private TrackDatabase database;
	/**
	 * Raw list of ContentValues rows, one per track, handed to ImageAdapter and indexed with
	 * gallery positions; a removal must hit both at the same index, as DeleteConfirmListener does.
	 */
	ArrayList tracks;
	
	/* needed to release resources */
	Context context = this;
	CoverFlow coverFlow;
	/**
	 * Stays null when onCreate finds no tracks, which is why onDestroy checks it.
	 */
	ImageAdapter adapter;
    
	private TextView dateView;
	private TextView startView;
	private TextView distanceView;
	private TextView carNameView;
    
    /**
     * Built once in onCreate; ButtonClickListener only shows it, and its yes button runs
     * DeleteConfirmListener.
     */
    CustomDialog deleteDialog;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Runs before AppState.typeface is read below and before showTrack reads
		// AppState.preferences.
		AppState.refreshConfig();
		
		setContentView(LayoutIds.coverflow);
		
        // Header
        TextView header = (TextView) findViewById(ViewIds.header_title);
        header.setTypeface(AppState.typeface);
        header.setText(StringResources.TD_Laden);
        header.setTextSize(TextSizeHelper.getTextSize(this, 0.053f, true));
        
        // Gallery
        dateView = (TextView) findViewById(ViewIds.td_a_datum_uhrzeit);
        startView = (TextView) findViewById(ViewIds.td_a_startpunkt);
		coverFlow = (CoverFlow) findViewById(ViewIds.td_a_cvGallery);
		carNameView = (TextView) findViewById(ViewIds.td_a_fzgname);
        distanceView = (TextView) findViewById(ViewIds.td_a_strecke);
        
        // text size
        dateView.setTextSize(TextSizeHelper.getTextSize(this, 0.0522f, true));
        startView.setTextSize(TextSizeHelper.getTextSize(this, 0.0381f, true));
        distanceView.setTextSize(TextSizeHelper.getTextSize(this, 0.0522f, true));
        carNameView.setTextSize(TextSizeHelper.getTextSize(this, 0.0381f, true));
        
        // Buttons
        findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_backbutton).setOnClickListener(clickListener);
        findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_settings).setOnClickListener(clickListener);
        
        Button openTrackButton = (Button) findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button1);
        openTrackButton.setOnClickListener(clickListener);
        openTrackButton.setText(StringResources.TD_oeffne_Track);
        openTrackButton.setTextSize(TextSizeHelper.getTextSize(this, 0.064f, true));
        openTrackButton.setVisibility(View.VISIBLE);
        
        Button exportTrackButton = (Button) findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button2);
        exportTrackButton.setOnClickListener(clickListener);
        exportTrackButton.setText(StringResources.TD_export_Track);
        exportTrackButton.setTextSize(TextSizeHelper.getTextSize(this, 0.064f, true));
        exportTrackButton.setVisibility(View.VISIBLE);
        
        Button deleteTrackButton = (Button) findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button3);
        deleteTrackButton.setOnClickListener(clickListener);
        deleteTrackButton.setText(StringResources.TD_loeschen_Track);
        deleteTrackButton.setTextSize(TextSizeHelper.getTextSize(this, 0.064f, true));
        deleteTrackButton.setVisibility(View.VISIBLE);
        
        // The fourth button is set to GONE, so it takes no space in the bar.
        findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button4).setVisibility(View.GONE);
        
        // Datenbank Zugriffsmanager
        database = new TrackDatabase();
        
        // SD-Karte?
        useSdCard = AppState.isSdCardAvailable();
        
        DialogBuilder db = new DialogBuilder(this);
    	db.setTitle(getString(StringResources.TD_Laden_loeschfrage_header))
    		.setMessage(getString(StringResources.TD_Laden_loeschfrage))
    		.setPositiveButton(getString(StringResources.TD_ja), new DeleteConfirmListener(this))
    		.setNegativeButton(getString(StringResources.TD_nein), new DialogDismissListener(this));
    	deleteDialog = db.create();
    	
    	// Einträge ohne zugehörige Dateien aussortieren
    	int size = -1;
        // getAllTracks may return null; size then stays at -1 and leads, like an empty list, to
        // the empty-state branch below.
        tracks = database.getAllTracks();
        if(tracks != null){
        	String sdCard = null;
        	if(useSdCard)
        		sdCard = AppState.getSdCardPath();
        	String internalSdCard = Environment.getExternalStorageDirectory().getPath();
        	// Entries are removed in place, and ii-- after each remove makes the next pass check
        	// the element that slid into slot ii. Example: with A, B, C and B invalid at ii=1, B
        	// is removed, ii drops to 0, the loop's ii++ brings it back to 1, and C is checked
        	// there.
        	for(int ii=0; ii<tracks.size(); ii++){
        		ContentValues dataset = (ContentValues) tracks.get(ii);
        		String filename = dataset.getAsString("filename");
        		if(filename == null){
        			tracks.remove(ii);
        			ii--;
        			continue;
        		}
        		// The .dat file counts as present if it exists under either the external storage
        		// directory or the SD card path; the thumbnail check below uses the same directory
        		// layout.
        		File dataFile = new File(internalSdCard + StoragePaths.driveDeckDir + filename + fileSeparator, filename + ".dat");
        		File secDataFile = new File(sdCard + StoragePaths.driveDeckDir + filename + fileSeparator, filename + ".dat");
        		if(!(dataFile.exists() || secDataFile.exists())){
        			tracks.remove(ii);
        			ii--;
        			continue;
        		}
        		File thumbFile = new File(internalSdCard + StoragePaths.driveDeckDir + filename + fileSeparator, filename + ".png");
        		File secThumbFile = new File(sdCard + StoragePaths.driveDeckDir + filename + fileSeparator, filename + ".png");
        		// A missing thumbnail also drops the entry; no continue is needed since this is
        		// the last check.
        		if(!(thumbFile.exists() || secThumbFile.exists())){
        			tracks.remove(ii);
        			ii--;
        		}
        		
        	}
        	size = tracks.size();
        }
        
        if(size > 0){        	
        	int startPosition = loadPosition();
        	// A saved position beyond the filtered list, e.g. 7 when only 4 tracks remain, falls
        	// back to the first track.
        	if(startPosition >= tracks.size()) startPosition = 0;
        	adapter = new ImageAdapter(this, tracks, startPosition, useSdCard);
        	adapter.setLastPosition(startPosition);
        	coverFlow.setAdapter(adapter);
        	coverFlow.setVisibility(View.VISIBLE);
        	// Enabled here and disabled in the else branch and in showTrack's empty case, so the
        	// buttons follow whether a track exists.
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button1).setEnabled(true);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button2).setEnabled(true);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button3).setEnabled(true);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_settings).setEnabled(true);
        	showTrack(0);
        	coverFlow.setCallbackDuringFling(true);	
            coverFlow.setOnItemClickListener(new ItemClickListener(this));
            coverFlow.setOnItemSelectedListener(itemSelectedListener);
            coverFlow.setSelection(startPosition, false);
            // Called directly after setSelection, so the text fields match the start item without
            // relying on the selection callback.
            showTrack(startPosition);
        } else {
        	// Empty state: the distance view carries the no-tracks message and gets a layout
        	// weight, while the other text views are cleared and set to GONE.
        	distanceView.setText(StringResources.TD_keine_Tracks);
        	distanceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1.44f));
        	startView.setText("");
        	dateView.setText("");
        	carNameView.setText("");
        	dateView.setVisibility(View.GONE);
        	startView.setVisibility(View.GONE);
        	carNameView.setVisibility(View.GONE);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button1).setEnabled(false);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button2).setEnabled(false);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button3).setEnabled(false);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_settings).setEnabled(false);
        	coverFlow.setVisibility(View.GONE);
        }
	}
	
	/**
	 * Static wrapper around AppState.playSound, called by ButtonClickListener after each handled
	 * button.
	 */
	static void playClickSound() {
		AppState.playSound();
	}
	
	/*******************************************************/
	/* 						Handler                        */
	/*******************************************************/
	
	AdapterView.OnItemSelectedListener itemSelectedListener = new ItemSelectionListener(this);
	
	View.OnClickListener clickListener = new ButtonClickListener(this);
	
	/*******************************************************/
	/* 						Methoden                       */
	/*******************************************************/
	
	/**
	 * speichert die Preference, dass nichts angeklickt wurde
	 */
	@Override
	protected final void onResume() {
		super.onResume();
		// clicked nach Start des Menues (nicht geclicked)
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString("clicked", getString(StringResources.pref_nA));
		// commit writes synchronously, so the reset value is stored before this method returns.
		editor.commit();		
	}
	
	@Override
	protected final void onDestroy(){
        // adapter exists only when onCreate found tracks; releaseAll leaves it to the adapter to
        // free what it holds.
        if(adapter != null){
        	adapter.releaseAll();
        	adapter = null;
        }
        coverFlow = null;
        database = null;
        context = null;
		super.onDestroy();
	}
	
	
	@Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent){
		// Volume keys are reported as handled without reaching the superclass, so their default
		// handling does not run on this screen.
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
			return true;
		return super.onKeyDown(keyCode, keyEvent);
    }
	
	@Override
	public final void onBackPressed() {
        // Plays the sound itself, which is why ButtonClickListener skips its own click sound for
        // the back button; releaseConfig runs before the activity finishes.
        AppState.playSound();
		AppState.releaseConfig();
		this.finish();
		super.onBackPressed();
	}
	
	/**
	 * Stores the gallery index under TD_Archiv_Position with a synchronous commit; openTrack saves
	 * the opened track, and DeleteConfirmListener shifts the value when an earlier track is
	 * deleted.
	 */
	final void savePosition(int position){
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    SharedPreferences.Editor editor = mPrefs.edit();
    	editor.putInt("TD_Archiv_Position", position);
    	editor.commit();
	}
	
	/**
	 * Returns the stored index, or 0 when none was saved; the value can exceed the current list,
	 * so onCreate clamps it.
	 */
	final int loadPosition(){
		// last selected position
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    return mPrefs.getInt("TD_Archiv_Position", 0);
	}
	
	final void openTrack(int position){
		// Track files live on external storage, so opening is refused with a toast while it is not
		// mounted.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			// Saved first, so the archive starts at this track the next time onCreate runs.
			savePosition(position);
			// neuen Screen starten
			Bundle bundle = new Bundle();
			bundle.putBoolean("gotFile", true);
			// ContentValues implements Parcelable, so the database row is passed as it stands
			// under the key parcel, alongside gotFile set to true.
			bundle.putParcelable("parcel", (Parcelable) tracks.get(position));
			Intent mIntent = new Intent(getApplicationContext(), TrackDrive.class);
			// With SINGLE_TOP, a TrackDrive already at the top of the stack receives the intent
			// instead of a new instance being created.
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mIntent.putExtras(bundle);
			startActivity(mIntent);
			AppState.playSound();
			// The archive closes itself after handing off the track.
			this.finish();
		} else {
			// can't open. SD-card not available anymore
			ToastHelper.showShortToast(this, getString(StringResources.TD_error_kein_zugriff_sdcard_wg_usb));
		}
	}
	
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Whenever the options menu is prepared, the settings MenuActivity is started with the
		// same extras the settings button uses; the superclass result is still returned.
		Intent mIntent = new Intent(getApplicationContext(), MenuActivity.class);
		mIntent.putExtra("infotitel", StringResources.info_titel_archiv_track);
		mIntent.putExtra("prefXml", PreferenceIds.pref_td_ladebildschirm);
		mIntent.putExtra("info", StringResources.info_td_archiv);
		mIntent.putExtra("title", StringResources.pref_td_auswahl_header);
		startActivity(mIntent);
		AppState.playSound();
		return super.onPrepareOptionsMenu(menu);
	}
	
	final void showTrack(int position){
		while(tracks.size() <= position) position--;
		// Reached when no track is left, e.g. after deleting the last one; the screen switches to
		// the same empty state onCreate uses and hides the gallery.
		if(position < 0){
			distanceView.setText(StringResources.TD_keine_Tracks);
        	distanceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1.44f));
			startView.setText("");
			startView.setVisibility(View.GONE);
			dateView.setText("");
			dateView.setVisibility(View.GONE);
			carNameView.setText("");
			carNameView.setVisibility(View.GONE);
			findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button1).setEnabled(false);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button2).setEnabled(false);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_button3).setEnabled(false);
        	findViewById(ViewIds.bottom_button_bar).findViewById(ViewIds.bbb_settings).setEnabled(false);
        	coverFlow.setVisibility(View.GONE);
		} else {
			Calendar c = Calendar.getInstance();
			// timestamp is read as epoch milliseconds; the date part uses the device's locale date
			// format and the time part the fixed HH:mm pattern, joined with a comma.
			c.setTimeInMillis(((ContentValues) tracks.get(position)).getAsLong("timestamp"));
			java.text.DateFormat df = DateFormat.getDateFormat(context);
			String date = df.format(new Date(c.getTimeInMillis()));
			String time = timeFormat.format(c.getTime());
			dateView.setText(date + ", " + time);
			
			String start = ((ContentValues) tracks.get(position)).getAsString("startpunkt");
			// A missing start name, nA or an empty string falls back to the no-name text.
			if(start == null || start.contentEquals("nA") || start.contentEquals("")){
				start = getString(StringResources.TD_No_Name_Strecke);
			}
			startView.setText(start);
			
			String filename = ((ContentValues) tracks.get(position)).getAsString("filename");
			filename = (filename==null)? "": filename;
			// The model is the text after the first ( in the filename with every ) removed; e.g.
			// track(Golf) gives Golf, and a filename without ( gives an empty model.
			String[] fzgNames = filename.split("\\(", 2);
			String model="";
			if (fzgNames.length>1)
				model = fzgNames[1].replace(")", "");
			carNameView.setText(model);
			
			// strecke is unboxed into an int and passed to the preferred distance unit for both
			// the converted number and its label.
			int distance = ((ContentValues) tracks.get(position)).getAsInteger("strecke");
			distanceView.setText(AppState.preferences.distanceUnit.convert(distance) + " " + AppState.preferences.distanceUnit.getLabel(distance));
		}
	}
	
	/**
	 * Deletes one track's files and its database row. The track directory is looked up on external
	 * storage first. Only if it is missing there and an SD card is in use does the assignment
	 * inside the condition switch directoryPath to the SD card location. If neither directory
	 * exists, nothing is deleted, not even the database row.
	 */
	final void deleteTrackFiles(ContentValues trackData){
		String filename = trackData.getAsString("filename");
		if(filename != null){
			String directoryPath = Environment.getExternalStorageDirectory() + StoragePaths.driveDeckDir + filename + File.separator;
			if(new File(directoryPath).exists() || (useSdCard && new File(directoryPath = AppState.getSdCardPath() + StoragePaths.driveDeckDir + filename + File.separator).exists())){
				File dataFile = new File(directoryPath, filename + ".dat");
				if(dataFile.exists())
					dataFile.delete();
				File pngFile = new File(directoryPath, filename + ".png");
				if(pngFile.exists())
					pngFile.delete();
				String videoFilename = trackData.getAsString("videoName");
				// A video is deleted only when the row names one; its file is videoName plus .mp4
				// in the same directory.
				if(videoFilename != null && !videoFilename.contentEquals("")){
					File videoFile = new File(directoryPath, videoFilename + ".mp4");
					if(videoFile.exists())
						videoFile.delete();
				}
				// File.delete on a directory succeeds only when the directory is empty, so any
				// other file left in it keeps the directory in place.
				File dir = new File(directoryPath);
				if(dir.exists())
					dir.delete();
				// The database row is removed by its _id, passed as a string; a row without _id
				// skips this step.
				Integer rowIndex = trackData.getAsInteger("_id");
				if(rowIndex != null)
					database.deleteTrack(Integer.toString(rowIndex));
			}
		}
	}
}
