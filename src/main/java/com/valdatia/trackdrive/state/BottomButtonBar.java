/*
 * Controls the activity's bottom button bar. It looks up the bar's buttons once and routes all
 * their clicks through one ButtonClickListener to the StateListener given to setCallback. Its show
 * and hide methods set which buttons appear and what the four text buttons say. The text buttons
 * change meaning from menu to menu, but the listener always maps button1 to start, button2 to
 * stop, button3 to pause and button4 to resume, so each label set here must match the handler in
 * the current listener.
 */
package com.valdatia.trackdrive.state;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.valdatia.commons.TextSizeHelper;
import com.valdatia.commons.product.Edition;
import com.valdatia.commons.product.ProductInfo;
import com.valdatia.trackdrive.ColorResources;
import com.valdatia.trackdrive.DrawableResources;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.ViewIds;
import com.valdatia.trackdrive.control.StateListener;
import com.valdatia.trackdrive.labels.StatsPanel;

public final class BottomButtonBar {
	
	/**
	 * One listener instance serves every button and tells them apart by view id.
	 */
	private View.OnClickListener buttonListener = new ButtonClickListener(this);

	//Klassenvariabeln
	TrackDrive activity;
	/**
	 * Stays null until setCallback runs, and ButtonClickListener ignores all clicks while it is
	 * null.
	 */
	StateListener listener; 

	/**
	 * Text colour of the highlighted text button, read once from the orange colour resource.
	 */
	private int buttonState1Color;
	private float buttonTextSize;

	//ToggleButton
	ImageButton speakerButton;

	private ImageButton backButton;
	ImageButton playButton;
	ImageButton stopButton;
	ImageButton backwardButton;

	Button  button1;
	Button  button2;
	Button  button3;
	Button  button4;

	//Settings Button
	ImageButton settingsButton;

	/**
	 * Each findViewById here needs the activity's current layout to hold these ids with the cast
	 * types. Otherwise construction fails with a NullPointerException or ClassCastException. The
	 * constructor also makes the bar visible.
	 */
	public BottomButtonBar(TrackDrive drive) {
		activity = drive;
		buttonState1Color = activity.getResources().getColor(
				ColorResources.orange);
		buttonTextSize = TextSizeHelper.getTextSize(drive, 0.064f, true);
		drive.findViewById(ViewIds.td_bottom_button_bar).setVisibility(View.VISIBLE);

		// Buttons
		backButton = (ImageButton) drive
				.findViewById(ViewIds.bbb_backbutton);
		backButton.setOnClickListener(buttonListener);

		button1 = (Button) drive.findViewById(ViewIds.bbb_button1);
		button1.setOnClickListener(buttonListener);
		button1.setTextSize(buttonTextSize);

		button2 = (Button) drive.findViewById(ViewIds.bbb_button2);
		button2.setOnClickListener(buttonListener);
		button2.setTextSize(buttonTextSize);

		button3 = (Button) drive.findViewById(ViewIds.bbb_button3);
		button3.setOnClickListener(buttonListener);
		button3.setTextSize(buttonTextSize);

		button4 = (Button) drive.findViewById(ViewIds.bbb_button4);
		button4.setOnClickListener(buttonListener);
		button4.setTextSize(buttonTextSize);

		speakerButton = (ImageButton) drive
				.findViewById(ViewIds.bbb_speaker);
		speakerButton.setOnClickListener(buttonListener);
		playButton = (ImageButton) drive.findViewById(ViewIds.bbb_play);
		playButton.setOnClickListener(buttonListener);
		stopButton = (ImageButton) drive.findViewById(ViewIds.bbb_stop);
		stopButton.setOnClickListener(buttonListener);
		backwardButton = (ImageButton) drive.findViewById(ViewIds.bbb_back);
		backwardButton.setOnClickListener(buttonListener);

		settingsButton = (ImageButton) drive
				.findViewById(ViewIds.bbb_settings);
		settingsButton.setOnClickListener(buttonListener);
	}

	/** Notify this about button presses: */
	public final void setCallback(StateListener callback) {
		this.listener = callback;
	}

	public final void showGraphBackground() {
		// The back button background switches between a graph-styled drawable and a plain one, and
		// nothing else in the bar changes.
		backButton.setBackgroundResource(DrawableResources.td_back_button_graph);
	}
	public final void showPlainBackground() {
		backButton.setBackgroundResource(DrawableResources.bg_ohne_strich);
	}

	/**
	 * Each highlight method sets exactly one of the four text buttons to the highlight colour and
	 * the other three to white, so only one button stays marked.
	 */
	public final void highlightButton1() {
		button1.setTextColor(buttonState1Color);
		button2.setTextColor(Color.WHITE);
		button3.setTextColor(Color.WHITE);
		button4.setTextColor(Color.WHITE);
	}
	public final void highlightButton2() {
		button1.setTextColor(Color.WHITE);
		button2.setTextColor(buttonState1Color);
		button3.setTextColor(Color.WHITE);
		button4.setTextColor(Color.WHITE);
	}

	public final void highlightButton3() {
		button1.setTextColor(Color.WHITE);
		button2.setTextColor(Color.WHITE);
		button3.setTextColor(buttonState1Color);
		button4.setTextColor(Color.WHITE);
	}
	public final void highlightButton4() {
		button1.setTextColor(Color.WHITE);
		button2.setTextColor(Color.WHITE);
		button3.setTextColor(Color.WHITE);
		button4.setTextColor(buttonState1Color);
	}



	//hide MainButtons
	private void hideMainButtons(){
		// GONE frees the layout space, unlike the INVISIBLE that hideAllButtons uses for
		// settingsButton.
		playButton.setVisibility(View.GONE);
		stopButton.setVisibility(View.GONE);
		backwardButton.setVisibility(View.GONE);
	}

	/*Voice-Button: zeigt an, ob die Sprachausgabe aus ist (TrackDrive.settings.isSpeechOff())*/
	public final void showSpeakerMenu() {
		// The speaker icon shows the current speech setting, and all text buttons and the play,
		// stop and back image buttons are removed. settingsButton is left unchanged.
		speakerButton.setVisibility(View.VISIBLE);
		if(TrackDrive.settings.isSpeechOff()) 
			speakerButton.setImageResource(DrawableResources.speaker_icon_off);
		else 
			speakerButton.setImageResource(DrawableResources.speaker_icon_on);
		this.hideMainButtons();

		button1.setVisibility(View.GONE);
		button2.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		button4.setVisibility(View.GONE);
	}

	public final void showWithMapButton(boolean videoAvail) {
		// With videoAvail true, the speaker button and button4, labelled as the map, remain. With
		// false, only the speaker button remains.
		speakerButton.setVisibility(View.VISIBLE);
		if(TrackDrive.settings.isSpeechOff()) 
			speakerButton.setImageResource(DrawableResources.speaker_icon_off);
		else 
			speakerButton.setImageResource(DrawableResources.speaker_icon_on);
		this.hideMainButtons();

		//hide/set custom button
		button1.setVisibility(View.GONE);
		button2.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		if(videoAvail){button4.setVisibility(View.VISIBLE);button4.setText(StringResources.TD_Karte);}
		else button4.setVisibility(View.GONE);
	}
	
	//Analysis Menu
	public final void showAnalysisButtons(){
		// Resets the stats panel with showStats(0) before showing all four analysis labels.
		StatsPanel.showStats(0);
		
		speakerButton.setVisibility(View.GONE);
		this.hideMainButtons();

		button1.setVisibility(View.VISIBLE);
		button1.setText(StringResources.TD_Graph);

		button2.setVisibility(View.VISIBLE);
		button2.setText(StringResources.TD_Detail);

		button3.setVisibility(View.VISIBLE);
		button3.setText(StringResources.TD_Replay);

		button4.setVisibility(View.VISIBLE);
		button4.setText(StringResources.TD_Maxima);
	}

	/* Alle Buttons ausblenden, auch Settings */
	public final void hideAllButtons(){

		speakerButton.setVisibility(View.GONE);
		this.hideMainButtons();

		button1.setVisibility(View.GONE);
		button2.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		button4.setVisibility(View.GONE);

		//Settings unsichtbar
		settingsButton.setVisibility(View.INVISIBLE);
	}

	/* Menü-Buttons ausblenden, Settings bleibt unverändert */
	public final void hideMenuButtons(){
		speakerButton.setVisibility(View.GONE);
		this.hideMainButtons();

		button1.setVisibility(View.GONE);
		button2.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		button4.setVisibility(View.GONE);
	}

	/* Unterschiedliche Buttons für Gps und Obd */
	public final void showForProduct(ProductInfo product) {
		// For Edition.GPS only button1 (TD_Leistung) and button3 (TD_Strecke) appear. Any other
		// edition also shows button2 (TD_Belastung) and button4 (TD_Verbrauch).
		boolean gps = product.getEdition() == Edition.GPS;

		speakerButton.setVisibility(View.GONE);
		this.hideMainButtons();

		button1.setVisibility(View.VISIBLE);
		button1.setText(StringResources.TD_Leistung);

		if(gps)
			button2.setVisibility(View.GONE);
		else{
			button2.setVisibility(View.VISIBLE);
			button2.setText(StringResources.TD_Belastung);
		}
		
		button3.setVisibility(View.VISIBLE);
		button3.setText(StringResources.TD_Strecke);

		if(gps)
			button4.setVisibility(View.GONE);
		else{
			button4.setVisibility(View.VISIBLE);
			button4.setText(StringResources.TD_Verbrauch);
		}
	}

}
