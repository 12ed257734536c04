/*
 * Holds app-wide settings in memory: voice mute and fuel price are backed by SharedPreferences,
 * while auto-zoom and online status live only in this object. The constructor registers the store
 * as a change listener, so a new fuel price in the settings is picked up and the consumption panel
 * refreshed; unregister stops those callbacks. On every construction the beep setting is switched
 * off.
 */
package com.valdatia.trackdrive.prefs;

import android.content.SharedPreferences;

import com.valdatia.trackdrive.labels.StatsPanel;

public final class PreferenceStore implements SharedPreferences.OnSharedPreferenceChangeListener{
	
	private boolean voiceMuted = false;
	private boolean autoZoom=true;
	private boolean online=false;
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor mEditor; 
	
	
	public float fuelPrice;
	
	public PreferenceStore(SharedPreferences pPrefs){
		prefs=pPrefs;
		prefs.registerOnSharedPreferenceChangeListener(this);
		mEditor = prefs.edit();
		// Pieptoene beim Start immer ausschalten
		mEditor.putBoolean("pref_global_pieptoene_checkbox", false);
		mEditor.commit();
		// Muted is the inverse of the speech checkbox, whose default true means speech on.
		voiceMuted=!prefs.getBoolean("pref_global_sprache_checkbox", true);
		fuelPrice=prefs.getFloat("pref_spritkosten", 1.6f);
	}
	
	/**
	 * Writes the inverse back so the speech checkbox in the settings matches the new state.
	 */
	public final void toggleMute() {
		voiceMuted = !voiceMuted;
		mEditor.putBoolean("pref_global_sprache_checkbox", !voiceMuted);
		mEditor.commit();
	}
	
	public final boolean isMuted() {
		return voiceMuted;
	}
	
	/**
	 * Same behaviour as toggleMute and isMuted, under other names.
	 */
	public final void toggleSpeech() { toggleMute(); }
	public final boolean isSpeechOff() { return isMuted(); }
	
    public final boolean isAutoZoom(){
    	return autoZoom;
    }
	

	public final void setOnline(boolean b){
		online=b;
	}
	
	
    public final void enableAutoZoom(){
            autoZoom = true;
    }
    public final void disableAutoZoom(){
            autoZoom = false;
    }
    
	public final boolean isConnected(){
		return online;
	}
	public final boolean isOnline() { return isConnected(); }
	
	// A manual zoom ends the speed-dependent auto-zoom until the live view is shown again.
	public final void prepareMapChange() { disableAutoZoom(); }
	public final void onVideoUpdate() { disableAutoZoom(); }
	public final void onVideoShow() { enableAutoZoom(); }
    
	
	public final void unregister(){
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}
	
	public final void reloadFuelPrice(){
		this.fuelPrice=prefs.getFloat("pref_spritkosten", 1.6f);
        return;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Only the fuel price key is handled; other changes, such as the speech checkbox, are not
		// re-read here, so voiceMuted follows the settings only through toggleMute or a new store.
		if (key.compareTo("pref_spritkosten")==0) {
			fuelPrice=prefs.getFloat("pref_spritkosten", 1.6f);
			StatsPanel.refreshConsumption();
		}
	}
}
