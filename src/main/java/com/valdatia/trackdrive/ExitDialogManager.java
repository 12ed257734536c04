/*
 * Shows confirmation dialogs for ending a recording or an analysis, with or without a low-battery
 * warning, and routes the button presses to three listeners built once in the constructor. Each
 * show method builds a fresh dialog through DialogBuilder only when no dialog from this manager is
 * on screen, then stores it in currentDialog and shows it. The two-choice dialogs pair ja with the
 * discard listener and nein with the cancel listener, and the three-choice dialogs add the save
 * listener. clear drops the dialog and all listeners, so it belongs after the last show call.
 */
package com.valdatia.trackdrive;

import android.content.Context;
import android.content.DialogInterface;

import com.valdatia.commons.CustomDialog;
import com.valdatia.commons.DialogBuilder;

/**
 * Kapselt die Dialoge für die Fälle:<br/>
 * <ul>
 * 
 * <li>Beenden der Aufnahme</li>
 * <li>Beenden der Aufnahme mit Auswahl Speichern / Nicht speichern / Abbrechen</li>
 * <li>Beenden der Analyse</li>
 * <li>Warnung wenn der Akku schwach ist</li>
 * 
 * </ul>
 * 
 * @see TrackDrive
 * 
 */
public final class ExitDialogManager {

	/**
	 * Last dialog this manager created; null until the first show call and again after clear. It
	 * is read only through isShowing, so a dialog that has been dismissed lets the next request
	 * through.
	 */
	private CustomDialog currentDialog = null;

	/**
	 * Shared by every ja button and every nicht-speichern button, so both answers reach the same
	 * listener.
	 */
	private DialogInterface.OnClickListener yesListener;
	private DialogInterface.OnClickListener saveListener;
	private DialogInterface.OnClickListener cancelListener;

	/**
	 * Konstruktor.
	 * 
	 * @param td
	 *            {TrackDrive}
	 */
	protected ExitDialogManager(TrackDrive td) {
		// Each listener gets this manager, and the discard and save listeners also get td, which
		// they call when their button is pressed.
		yesListener = new DiscardExitListener(this, td);
		saveListener = new SaveExitListener(this, td);
		cancelListener = new CancelDialogListener(this);
	}

	/**
	 * Dialog zum Beenden der Aufnahme (Ja / Nein).
	 */
	public void showStopRecordingDialog(Context c) {
		// A request made while a dialog is still showing is dropped, not queued: calling
		// showStopAndSaveDialog while the ja/nein dialog is open does nothing, so this manager has
		// at most one dialog visible.
		if ((currentDialog == null) || (!currentDialog.isShowing())) {
			DialogBuilder adb = new DialogBuilder(c);
			adb.setTitle(c.getString(StringResources.TD_dialog_beenden_aufnahme_header))
				.setMessage((c.getString(StringResources.TD_dialog_beenden_aufnahme_message)))
				.setPositiveButton(c.getString(StringResources.ja), yesListener)
				.setNegativeButton(c.getString(StringResources.nein), cancelListener);
			// The reference is replaced only after the guard found the old dialog null or closed,
			// so no open dialog loses its tracking.
			currentDialog = adb.create();
			currentDialog.show();
		}
	}

	/**
	 * Dialog zum Beenden der Aufnahme mit Speichern / Nicht speichern / Abbrechen.
	 */
	public void showStopAndSaveDialog(Context c) {
		if ((currentDialog == null) || (!currentDialog.isShowing())) {
			DialogBuilder adb = new DialogBuilder(c);
			adb.setTitle(c.getString(StringResources.TD_dialog_beendenspeichern_aufnahme_header))
				.setMessage(c.getString(StringResources.TD_dialog_beendenspeichern_aufnahme_message))
				.setPositiveButton(c.getString(StringResources.TD_dialog_option_speichern), saveListener)
				.setNeutralButton(c.getString(StringResources.TD_dialog_option_nichtspeichern), yesListener)
				.setNegativeButton(c.getString(StringResources.TD_dialog_option_abbrechen), cancelListener);
			currentDialog = adb.create();
			currentDialog.show();
		}
	}

	/**
	 * Dialog zum Beenden der Analyse (Ja / Nein).
	 */
	public void showStopAnalysisDialog(Context c) {
		if ((currentDialog == null) || (!currentDialog.isShowing())) {
			DialogBuilder adb = new DialogBuilder(c);
			adb.setTitle(c.getString(StringResources.TD_dialog_beenden_analyse_header))
				.setMessage(c.getString(StringResources.TD_dialog_beenden_analyse_message))
				.setPositiveButton(c.getString(StringResources.ja), yesListener)
				.setNegativeButton(c.getString(StringResources.nein), cancelListener);
			currentDialog = adb.create();
			currentDialog.show();
		}
	}

	/**
	 * Akku-Warnung beim Beenden der Aufnahme (Ja / Nein).
	 */
	public void showLowBatteryDialog(Context c) {
		if ((currentDialog == null) || (!currentDialog.isShowing())) {
			DialogBuilder adb = new DialogBuilder(c);
			adb.setTitle(c.getString(StringResources.TD_dialog_low_batt_header))
				.setMessage(c.getString(StringResources.TD_dialog_low_batt_message)
						+ c.getString(StringResources.TD_dialog_beenden_aufnahme_message))
				.setPositiveButton(c.getString(StringResources.ja), yesListener)
				.setNegativeButton(c.getString(StringResources.nein), cancelListener);
			currentDialog = adb.create();
			currentDialog.show();
		}
	}

	/**
	 * Akku-Warnung beim Beenden der Aufnahme mit Speichern / Nicht speichern / Abbrechen.
	 */
	public void showLowBatterySaveDialog(Context c) {
		if ((currentDialog == null) || (!currentDialog.isShowing())) {
			DialogBuilder adb = new DialogBuilder(c);
			adb.setTitle(c.getString(StringResources.TD_dialog_low_batt_header))
				.setMessage(c.getString(StringResources.TD_dialog_low_batt_message)
						+c.getString(StringResources.TD_dialog_beendenspeichern_aufnahme_message))
				.setPositiveButton(c.getString(StringResources.TD_dialog_option_speichern), saveListener)
					.setNeutralButton(c.getString(StringResources.TD_dialog_option_nichtspeichern), yesListener)
					.setNegativeButton(c.getString(StringResources.TD_dialog_option_abbrechen), cancelListener);
			currentDialog = adb.create();
			currentDialog.show();
		}
	}

	
	/**
	 * Akku-Warnung beim Beenden der Analyse (Ja / Nein).
	 */
	public void showLowBatteryAnalysisDialog(Context c) {
		if ((currentDialog == null) || (!currentDialog.isShowing())) {
			DialogBuilder adb = new DialogBuilder(c);
			adb.setTitle(c.getString(StringResources.TD_dialog_low_batt_header))
				.setMessage(c.getString(StringResources.TD_dialog_low_batt_message)
						+ c.getString(StringResources.TD_dialog_beenden_analyse_message))
				.setPositiveButton(c.getString(StringResources.ja), yesListener)
				.setNegativeButton(c.getString(StringResources.nein), cancelListener);
			currentDialog = adb.create();
			currentDialog.show();
		}
	}

	/**
	 * Gibt Dialog und Listener frei.
	 */
	public void clear() {
		// Nulling the listeners releases this manager's references to them and to the TrackDrive
		// they hold.
		currentDialog = null;
		yesListener = null;
		saveListener = null;
		cancelListener = null;
	}
}
