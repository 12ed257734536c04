/*
 * Holds int view ids as literal compile-time constants that Java copies into every class reading
 * them, so a changed value needs those classes recompiled. All but iconpref lie in 2131427328 to
 * 2131427449, and no value repeats. Several names look alike or also occur in LayoutIds, so match
 * ids by class and value, not by name alone.
 */
package com.valdatia.trackdrive;

/**
 * Enthält Deklarationen der statischen int-Konstanten und enthält ids zum Auffinden der Views (z.b. Buttons) in jeweiliger Layoutdatei
 */

public final class ViewIds {

	public static final int main=2131427329;
	public static final int eingabe=2131427331;
	public static final int aktivieren=2131427330;
	public static final int icon=2131427399;
	public static final int toast_text=2131427344;
	public static final int td_a_cvGallery=2131427339;
	public static final int td_a_datum_uhrzeit=2131427337;
	public static final int td_a_fzgname=2131427341;
	public static final int td_a_startpunkt=2131427338;
	public static final int td_a_strecke=2131427340;
	/**
	 * bbb_button1 to bbb_button4 take consecutive values 2131427347 to 2131427350, but only the
	 * first is declared here and the others further down.
	 */
	public static final int bbb_button1 = 2131427347;
	/**
	 * Distinct from top_header_bar (2131427367) and top_header_bar_ (2131427328); the three differ
	 * only by prefix or a trailing underscore, so pick by value when matching a layout.
	 */
	public static final int td_a_top_header_bar=2131427336;
	public static final int infoicon=2131427343;
	public static final int InfoContent=2131427371;
	public static final int title=2131427355;
	public static final int content=2131427356;


	public static final int bbb_back=2131427441;
	public static final int max_popup_text=2131427378;
	public static final int bottom_button_bar=2131427342;
	public static final int strut=2131427385;
	public static final int dd_logo_header=2131427443;
	public static final int bbb_backbutton=2131427345;
	public static final int checkboxes_1_title=2131427388;
	public static final int td_stat_rechts=2131427436;
	public static final int td_mainlayout=2131427445;
	public static final int stats_ueberschrift=2131427404;
	/**
	 * Differs from linearLayout1 (2131427426) only in the case of one letter; Java treats them as
	 * separate constants with separate values.
	 */
	public static final int linearlayout1=2131427370;
	public static final int bbb_button_layout=2131427346;
	public static final int bbb_speaker=2131427438;
	public static final int header=2131427354;
	public static final int menue_activity_ok_back=2131427381;
	public static final int td_stats=2131427434;
	public static final int bbb_play=2131427439;
	public static final int bbb_stop=2131427440;
	public static final int bbb_button3=2131427349;
	public static final int bbb_settings=2131427353;
	public static final int neutralButton=2131427360;
	public static final int bbb_lsIcon = 2131427351;
	public static final int menu_activity_title=2131427382;
	public static final int positiveButton=2131427359;
	public static final int negativeButton=2131427361;
	public static final int seekbar_pref_title=2131427396;
	public static final int td_stat_links=2131427435;
	public static final int td_draw_layer=2131427448;
	/**
	 * Same name as LayoutIds.td_bottom_button_bar, whose value 2130903060 is a layout id; this one
	 * is 2131427449, the highest value in this class.
	 */
	public static final int td_bottom_button_bar=2131427449;
	public static final int bt_SettingsButtonLayout=2131427352;
	public static final int message=2131427357;

	public static final int buttons=2131427358;

	public static final int td_bbb_layout=2131427437;

	public static final int kalibrierung=2131427364;
	public static final int TDMenuPanel=2131427427;

	public static final int disclaimertext = 2131427362;

	public static final int linearLayout1 = 2131427426;
	public static final int root=2131427425;

	public static final int kalibScreen=2131427375;
	public static final int calib=2131427363;

	public static final int button = 2131427332;
	public static final int buttonOK=2131427365;
	public static final int einAus = 2131427335;
	public static final int buttonAbbr=2131427366;
	/**
	 * The three confirmCarDialog ids are not in declaration order: OK is 2131427372, Abbr
	 * 2131427373 and Automatic 2131427374.
	 */
	public static final int confirmCarDialog_buttonOK=2131427372;
	public static final int confirmCarDialog_buttonAutomatic = 2131427374;
	public static final int confirmCarDialog_buttonAbbr = 2131427373;

	public static final int unit_seekbar_checkbox_pref=2131427400;
	public static final int top_header_bar=2131427367;
	public static final int min_value=2131427401;
	public static final int max_value=2131427402;

	public static final int topbar=2131427442;

	/**
	 * Named like LayoutIds.max_overlay but with an unrelated value; max_overlay_pic and
	 * max_popup_text follow at 2131427377 and 2131427378.
	 */
	public static final int Max_Overlay=2131427376;
	public static final int max_overlay_pic=2131427377;

	public static final int seek_bar = 2131427398;

	public static final int ScrollView01 = 2131427369;
	public static final int battery = 2131427384;
	public static final int battery_level = 2131427383;
	public static final int bbb_button2 = 2131427348;
	public static final int bbb_button4 = 2131427350;
	public static final int bbbnew_layout = 2131427433;
	/**
	 * The stats rows use four consecutive ids each, in the order trennstrich, beschreibung,
	 * einheit, wert, starting at trennstrich_1 = 2131427405; row n starts 4*(n-1) higher, e.g.
	 * wert3 = 2131427408 + 8 = 2131427416.
	 */
	public static final int beschreibung1 = 2131427406;
	public static final int beschreibung2 = 2131427410;
	public static final int beschreibung3 = 2131427414;
	public static final int beschreibung4 = 2131427418;
	public static final int beschreibung5 = 2131427422;
	public static final int buttons_fin_decoder = 2131427368;
	/**
	 * The checkbox block alternates box and title: checkbox_n is 2131427385 + 2n and
	 * checkboxes_n_title is one more, e.g. checkbox_3 = 2131427391 and checkboxes_3_title =
	 * 2131427392; checkbox_single and checkbox_pref_title sit apart at 2131427333 and 2131427334.
	 */
	public static final int checkbox_1 = 2131427387;
	public static final int checkbox_2 = 2131427389;
	public static final int checkbox_3 = 2131427391;
	public static final int checkbox_4 = 2131427393;
	public static final int checkbox_pref_title = 2131427334;
	public static final int checkbox_single = 2131427333;
	public static final int checkboxes_2_title = 2131427390;
	public static final int checkboxes_3_title = 2131427392;
	public static final int checkboxes_4_title = 2131427394;
	public static final int checkboxes_pref_title = 2131427386;
	public static final int current_value = 2131427397;
	public static final int current_value_g = 2131427403;
	public static final int einheit1 = 2131427407;
	public static final int einheit2 = 2131427411;
	public static final int einheit3 = 2131427415;
	public static final int einheit4 = 2131427419;
	public static final int einheit5 = 2131427423;
	public static final int einstellungen_slider_dialog_checkBox = 2131427395;
	public static final int header_title = 2131427444;
	/**
	 * The only value far below all the others, so it does not belong to the numbered range that
	 * every other constant here falls in.
	 */
	public static final int iconpref = 16842752;
	public static final int mapView = 2131427447;
	public static final int menue_activity_ok_button = 2131427380;
	public static final int settings_bottom_bar = 2131427379;
	/**
	 * Holds the lowest value of that range, 2131427328.
	 */
	public static final int top_header_bar_ = 2131427328;
	public static final int trennstrich_1 = 2131427405;
	public static final int trennstrich_2 = 2131427409;
	public static final int trennstrich_3 = 2131427413;
	public static final int trennstrich_4 = 2131427417;
	public static final int trennstrich_5 = 2131427421;
	public static final int videoView = 2131427446;
	public static final int wert1 = 2131427408;
	public static final int wert2 = 2131427412;
	public static final int wert3 = 2131427416;
	public static final int wert4 = 2131427420;
	public static final int wert5 = 2131427424;
}
