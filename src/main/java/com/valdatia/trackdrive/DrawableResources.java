/*
 * Gathers drawable resource IDs as public static final int constants, grouped loosely by blank
 * lines rather than by value. Each has a literal initializer, so Java inlines the number into
 * every class that reads it, and editing a value here only takes effect in callers once they are
 * recompiled. The class has no state and no methods, and nothing in the code ties one constant to
 * another except matching names.
 */
package com.valdatia.trackdrive;

/**
 * Ressourcen-IDs der Zeichnungen.
 * 
 */
public final class DrawableResources {
	
	public final static int dreieck = 2130837547;
	public final static int kringel = 2130837562;
	
	public final static int neuertrack = 2130837569;
	public final static int positionspfeil = 2130837571;
	public final static int max_overlay = 2130837564;
	public final static int maxmarker = 2130837565;
	public final static int maxmarker_klein = 2130837566;
	
	public final static int archivbg2_neu = 2130837507;
	public final static int archiv3 = 2130837506;
	
	public final static int video = 2130837609;
	
	public final static int archivbg_video_neu = 2130837508;
	public final static int bg_ohne_strich = 2130837527;
	
	public final static int td_offset_button = 2130837595;
	public final static int td_flagge_start = 2130837586;
	public final static int td_flagge_ziel = 2130837587;
	public final static int td_graph_button_blau = 2130837588;
	public final static int td_graph_button_gelb = 2130837589;
	public final static int td_graph_button_gruen = 2130837590;
	public final static int td_graph_button_off = 2130837591;
	public final static int td_back_button_graph = 2130837585;
	/**
	 * The pause and play IDs are separate values, so code toggling between the two buttons must
	 * pick each constant by name.
	 */
	public final static int td_video_button_pause = 2130837599;
	public final static int td_video_button_play = 2130837600;
	/**
	 * button_zoom and button_zoom_pressed form a normal/pressed pair; their values happen to be
	 * adjacent, but nothing derives one from the other, so each must be referenced directly.
	 */
	public final static int button_zoom = 2130837540;
	public final static int button_zoom_pressed = 2130837541;
	public final static int td_progressbar = 2130837596;
	
	public final static int speaker_icon_on = 2130837581;
	public final static int speaker_icon_off = 2130837580;
	
	public final static int seekbar_style = 2130837575;
	
	public final static int button_confirm = 2130837530;
	public final static int wheel_bg = 2130837619;
	public final static int wheel_val = 2130837620;
	
	/**
	 * btn_check_on holds the higher of the two adjacent values even though it is declared first,
	 * so the declaration order says nothing about value order.
	 */
	public final static int btn_check_on = 2130837529;
	public final static int btn_check_off = 2130837528;
	public final static int checkbox_style = 2130837542;
	public final static int seek_thumb_normal = 2130837574;
	
	/**
	 * The spaces and tabs that align these declarations are layout only and do not affect the
	 * values.
	 */
	public final static int anzeige              = 2130837504;
	public final static int dd_logo              = 2130837545;
	public final static int beenden             = 2130837523;
	public final static int speichern              = 2130837582;
	public final static int datum                = 2130837543;
	public final static int info_icon            = 2130837557;
	public final static int upgrade              = 2130837607;
	public final static int gangschaltung        = 2130837550;
	public final static int gps_offset			= 2130837551;
	public final static int td_sound_icon       = 2130837597;

	/**
	 * Like the other *_pressed constants further down, back_icon_pressed is a distinct ID paired
	 * with its plain counterpart only by name.
	 */
	public final static int back_icon				= 2130837510;
	public final static int back_icon_pressed    = 2130837511;
	
	public final static int standard_bg_toast	= 2130837584;
	public final static int standard_bg			= 2130837583;
	
	public final static int button_menu			= 2130837531;
	public final static int button_menu_pressed  = 2130837532;
	
	public final static int td_icon				= 2130837592;
	public final static int td_icon_pressed		= 2130837593;
	
	public final static int button_rest_template = 2130837537;
	public final static int button_rest_template_pressed = 2130837538;

	public final static int backbutton_icon		= 2130837512;
	
	public final static int info = 2130837556;
	
	public final static int fahrassistent = 2130837549;
	public final static int button_text = 2130837539;
	public final static int button_mit_strich = 2130837533;
	public final static int button_ohne_strich = 2130837535;
	public final static int button_mit_strich_pressed = 2130837534;
	public final static int button_ohne_strich_pressed = 2130837536;
	public final static int bg_mit_strich = 2130837526;

	public final static int phone = 2130837570;
	public final static int download = 2130837546;
	public final static int sdcard = 2130837573;
	public final static int refresh = 2130837572;
	public final static int td_video_button_back = 2130837598;
	public final static int td_video_button_stop = 2130837601;

	/**
	 * video_play, video_pause, video_stop and video_backm each have a _pressed twin declared in
	 * the block below, listed in a different order.
	 */
	public final static int video_play = 2130837614;
	public final static int video_pause = 2130837612;
	public final static int video_stop = 2130837616;

	public final static int video_backm = 2130837610;
	
	/**
	 * The pressed variants are separate constants; changing one of a pair leaves its partner
	 * untouched.
	 */
	public final static int video_play_pressed = 2130837615;
	public final static int video_pause_pressed = 2130837613;
	public final static int video_stop_pressed = 2130837617;
	public final static int video_backm_pressed = 2130837611;

	public final static int lineal = 2130837563;
	
	public final static int kalibrierung_gdrive = 2130837560;
	public final static int skin = 2130837579;
	public final static int benzinkosten = 2130837524;
	public final static int vid = 2130837608;
	
	/**
	 * The values do not rise with the level in the name: battery_100 is lower than battery_20, so
	 * a level cannot be turned into an ID by arithmetic and must be mapped name by name.
	 */
	public final static int battery_20 = 2130837514;
	public final static int battery_40 = 2130837515;
	public final static int battery_60 = 2130837516;
	public final static int battery_80 = 2130837517;
	public final static int battery_100 = 2130837513;
	/**
	 * The charged set follows the same pattern, with battery_charged_100 holding the lowest value
	 * of its group.
	 */
	public final static int battery_charged_20 = 2130837519;
	public final static int battery_charged_40 = 2130837520;
	public final static int battery_charged_60 = 2130837521;
	public final static int battery_charged_80 = 2130837522;
	public final static int battery_charged_100 = 2130837518;
	
	public final static int fadenkreuz = 2130837548;

	public final static int toene = 2130837603;
	/**
	 * toene and toene_pressed are another normal/pressed pair with adjacent but independent
	 * values.
	 */
	public final static int toene_pressed = 2130837604;

	public final static int settingsbutton_icon_hm = 2130837578;
	/**
	 * settings_icon_hm has a pressed variant, while settingsbutton_icon_hm has none.
	 */
	public final static int settings_icon_hm = 2130837576;
	public final static int settings_icon_hm_pressed = 2130837577;

	
}
