/*
 * A menu page where start, stop, pause and resume each show one of stats pages 1 to 4 in
 * StatsPanel and highlight the matching bottom button. onShow sets the buttons for the drive's
 * profile and creates a StatsTask over the two cursor indexes; onHide whitens all four buttons and
 * shows page 0.
 */
package com.valdatia.trackdrive.state;

import android.graphics.Color;

import com.valdatia.trackdrive.export.StatsTask;
import com.valdatia.trackdrive.labels.StatsPanel;

/**
 * Hauptmenüseite, zeigt Statistiken
 *
 */
public final class MenuState extends BaseState {

	public MenuState(String name) {
		super(name);
	}

	@Override
	public void start() {
		StatsPanel.showStats(1);
		views.highlightButton1();
	}

	@Override
	public void stop() {
		StatsPanel.showStats(2);
		views.highlightButton2();
	}

	@Override
	public void pause() {
		StatsPanel.showStats(3);
		views.highlightButton3();
	}

	@Override
	public void resume() {
		StatsPanel.showStats(4);
		views.highlightButton4();
	}

	@Override
	public void reset() {
		// The target depends on the segment mode, which showStats sets.
		if (StatsPanel.isSegmentMode())
			notifyListener(5);
		else
			notifyListener(3);
	}

	@Override
	public void onShow() {
		views.showForProduct(driveState.profile);
		// The new StatsTask is not kept in a field; it gets the current start and end cursor
		// indexes.
		new StatsTask(trackDrive, driveState, startPosition.getIndex(),
				endPosition.getIndex());
		views.highlightButton1();
	}

	@Override
	public void onHide() {
		views.button1.setTextColor(Color.WHITE);
		views.button2.setTextColor(Color.WHITE);
		views.button3.setTextColor(Color.WHITE);
		views.button4.setTextColor(Color.WHITE);
		StatsPanel.showStats(0);
	}

	@Override
	public final void update() {}
	
	@Override
	public final boolean isActive() {
		return false;
	}


}
