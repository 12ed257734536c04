/*
 * Gives fixed names to a flat table of int values; every field is a public static final int set to
 * a literal, and there are no methods and no state that changes at run time. Nothing calls
 * anything here, so there is no call order to keep; other code reads the fields through the class
 * name, and the class is final, so it cannot be subclassed. Each field is a compile-time constant,
 * so javac copies its value into every class that reads it, and a changed value reaches a caller
 * only once that caller is recompiled. Fields are grouped by blank lines and name prefix, and
 * declaration order often differs from value order.
 */
package com.valdatia.trackdrive;

/** Contains static integer constants corresponding to strings defined in res/values/strings.xml */
public final class StringResources {

	/**
	 * The five TD_speichern_dialog_ fields take 2131296688 to 2131296692, one apart, in
	 * declaration order; the TD_video_ group declared below them holds the three values just
	 * before this run.
	 */
	public static final int TD_speichern_dialog_header = 2131296688;
	public static final int TD_speichern_dialog_text = 2131296689;
	public static final int TD_speichern_dialog_speichern = 2131296690;
	public static final int TD_speichern_dialog_nichtspeichern = 2131296691;
	public static final int TD_speichern_dialog_abbrechen = 2131296692;

	/**
	 * Declared after the speichern group but numbered below it: 2131296685 + 3 = 2131296688, the
	 * value of TD_speichern_dialog_header, so a new field given the next value after
	 * TD_video_skin1 would share a value with that header.
	 */
	public static final int TD_video_header = 2131296685;
	public static final int TD_video_default_skin = 2131296686;
	public static final int TD_video_skin1 = 2131296687;

	/**
	 * Continues directly from TD_speichern_dialog_abbrechen (2131296692): the four beenden fields
	 * take 2131296693 to 2131296696.
	 */
	public static final int TD_beenden_dialog_header = 2131296693;
	public static final int TD_beenden_dialog_text = 2131296694;
	public static final int TD_beenden_dialog_positiv = 2131296695;
	public static final int TD_beenden_dialog_abbrechen = 2131296696;

	/**
	 * TD_lows_ (2131296697 to 2131296700) and TD_lowb_ (2131296701 to 2131296703) are separate
	 * groups whose prefixes differ by one letter; both are plain ints, so code that uses one in
	 * place of the other still compiles.
	 */
	public static final int TD_lows_dialog_header = 2131296697;
	public static final int TD_lows_dialog_text = 2131296698;
	public static final int TD_lows_dialog_speichern = 2131296699;
	public static final int TD_lows_dialog_beenden = 2131296700;
	public static final int TD_lowb_dialog_header = 2131296701;
	public static final int TD_lowb_dialog_text = 2131296702;
	public static final int TD_lowb_dialog_ok = 2131296703;

	/**
	 * Stands alone at 2131296704, between the TD_lowb_ run and the measurement labels that start
	 * at 2131296705.
	 */
	public static final int TD_EinfaerbMenuFrage = 2131296704;

	/**
	 * Declaration order and value order disagree here: TD_Geschwindigkeit (2131296705) is one
	 * below TD_Drehzahl (2131296706) though declared after it. From TD_Leistung (2131296707) to
	 * TD_Verbrauch (2131296715) the two orders match again.
	 */
	public static final int TD_Drehzahl = 2131296706;
	public static final int TD_Geschwindigkeit = 2131296705;
	public static final int TD_Leistung = 2131296707;
	public static final int TD_Querbeschleunigung = 2131296708;
	public static final int TD_Laengsbeschleunigung = 2131296709;
	public static final int TD_Beschleunigung = 2131296710;
	public static final int TD_Verzogerung = 2131296711;
	public static final int TD_Gang = 2131296712;
	public static final int TD_Drosselklappe = 2131296713;
	/**
	 * TD_Drosselklappe (2131296713) and TD_Drosselklappe_Diesel (2131296714) are separate ids;
	 * nothing in this class picks between them, so the caller chooses which one to use.
	 */
	public static final int TD_Drosselklappe_Diesel = 2131296714;
	public static final int TD_Verbrauch = 2131296715;

	/**
	 * Continues the run with no gap: 2131296716 follows TD_Verbrauch at 2131296715, and the run
	 * goes on one apart to TD_Karte at 2131296726.
	 */
	public static final int TD_Drehmoment = 2131296716;
	public static final int TD_Hoehe = 2131296717;
	public static final int TD_Detail = 2131296718;
	public static final int TD_Graph = 2131296719;
	public static final int TD_Replay = 2131296720;
	public static final int TD_Maxima = 2131296721;
	public static final int TD_Belastung = 2131296722;
	public static final int TD_Strecke = 2131296723;
	public static final int TD_No_Name_Strecke = 2131296724;
	public static final int TD_Video = 2131296725;
	public static final int TD_Karte = 2131296726;

	/**
	 * From here to TD_Stats_R4_9 the values cover 2131296727 to 2131296775 with no gap, though the
	 * R4 group below is declared out of value order.
	 */
	public static final int TD_video_gaspedal = 2131296727;
	public static final int TD_video_bremse = 2131296728;
	public static final int TD_noInetString = 2131296729;
	/**
	 * Lacks the TD_ prefix of its neighbours but sits inside their run, at 2131296730 between
	 * TD_noInetString and aufnahmeStartetSobaldBlaBla.
	 */
	public static final int GPS_warte_auf =  2131296730;
	public static final int aufnahmeStartetSobaldBlaBla = 2131296731;
	public static final int TD_kein_video = 2131296732;
	public static final int TD_bei_aufnahme_nicht_mglich = 2131296733;
	public static final int TD_oeffne_Track = 2131296734;
	public static final int TD_export_Track = 2131296735;
	public static final int TD_loeschen_Track = 2131296736;
	public static final int TD_keine_Tracks = 2131296737;
	public static final int TD_Livemode = 2131296738;
	public static final int TD_Analysemode = 2131296739;
	public static final int TD_Laden = 2131296740;
	/**
	 * The TD_Stats_ fields from here through TD_Stats_R4_9 hold 35 values, 2131296741 to
	 * 2131296775: 11 named ones, then 8 R2, 7 R3 and 9 R4.
	 */
	public static final int TD_Stats_nichtVerfugbar = 2131296741;
	public static final int TD_Stats_Strecke = 2131296742;
	public static final int TD_Stats_Zeit = 2131296743;
	public static final int TD_Stats_vMax = 2131296744;
	public static final int TD_Stats_vAvg = 2131296745;
	public static final int TD_Stats_DrehzahlMax = 2131296746;
	public static final int TD_Stats_DrehzahlAvg = 2131296747;
	public static final int TD_Stats_LeistungMax = 2131296748;
	public static final int TD_Stats_LeistungAvg = 2131296749;
	public static final int TD_Stats_DrehmomentMax = 2131296750;
	public static final int TD_Stats_DrehmomentAvg = 2131296751;
	/**
	 * For R2 the suffix matches the position: suffix n has value 2131296751 + n, so R2_1 is
	 * 2131296752 and R2_8 is 2131296759. This formula holds only for R2, not for R3 or R4.
	 */
	public static final int TD_Stats_R2_1 = 2131296752;
	public static final int TD_Stats_R2_2 = 2131296753;
	public static final int TD_Stats_R2_3 = 2131296754;
	public static final int TD_Stats_R2_4 = 2131296755;
	public static final int TD_Stats_R2_5 = 2131296756;
	public static final int TD_Stats_R2_6 = 2131296757;
	public static final int TD_Stats_R2_7 = 2131296758;
	public static final int TD_Stats_R2_8 = 2131296759;
	/**
	 * R3 suffixes skip 1, 4 and 9, but the values do not: R3_2 is 2131296760, R3_3 is 2131296761,
	 * and R3_5 is 2131296762 rather than 2131296764. A suffix is a label, not an offset, and a
	 * missing suffix has no value set aside for it.
	 */
	public static final int TD_Stats_R3_2 = 2131296760;
	public static final int TD_Stats_R3_3 = 2131296761;
	public static final int TD_Stats_R3_5 = 2131296762;

	public static final int TD_Stats_R3_6 = 2131296763;
	public static final int TD_Stats_R3_7 = 2131296764;
	public static final int TD_Stats_R3_8 = 2131296765;
	/**
	 * R3_10 (2131296766) is the last R3 value and sits directly below R4_1 (2131296767).
	 */
	public static final int TD_Stats_R3_10 = 2131296766;

	/**
	 * R4 values do not follow the suffixes: suffixes 1, 3 and 5 take 2131296767, 2131296768 and
	 * 2131296769, then suffixes 2 and 4 take 2131296770 and 2131296771, and 6 to 9 resume in order
	 * at 2131296772 to 2131296775. Moving these lines changes nothing, but renumbering them to
	 * match the suffixes would change the value each name yields.
	 */
	public static final int TD_Stats_R4_1 = 2131296767;
	public static final int TD_Stats_R4_2 = 2131296770;
	public static final int TD_Stats_R4_3 = 2131296768;
	public static final int TD_Stats_R4_4 = 2131296771;
	public static final int TD_Stats_R4_5 = 2131296769;
	public static final int TD_Stats_R4_6 = 2131296772;
	public static final int TD_Stats_R4_7 = 2131296773;
	public static final int TD_Stats_R4_8 = 2131296774;
	public static final int TD_Stats_R4_9 = 2131296775;

	/**
	 * Declared before TD_loadtask_fehler and TD_savetask_fehler but numbered after them. By value
	 * the run 2131296776 to 2131296781 goes savetask, loadtask, zuwenig_speicher,
	 * error_speichern_geladener_track, error_kein_zugriff_sdcard_wg_usb, error_play_video.
	 */
	public static final int TD_zuwenig_speicher_fehler = 2131296778;
	public static final int TD_error_speichern_geladener_track = 2131296779;
	public static final int TD_error_kein_zugriff_sdcard_wg_usb = 2131296780;
	public static final int TD_error_play_video = 2131296781;
	/**
	 * These two drop to 2131296672 and 2131296673, 109 below TD_error_play_video on the line
	 * above; a field's place in the file says nothing about its value.
	 */
	public static final int TD_Stats_Task_Message = 2131296672;
	public static final int TD_Stats_Task_Header = 2131296673;

	/**
	 * TD_loadtask_fehler is 2131296777, one above TD_savetask_fehler (2131296776), although it is
	 * declared first.
	 */
	public static final int TD_loadtask_fehler = 2131296777;
	public static final int TD_savetask_fehler = 2131296776;

	/**
	 * The value order is the reverse of the declaration order here: TD_Laden_loeschfrage is
	 * 2131296676 and its header is one above, at 2131296677.
	 */
	public static final int TD_Laden_loeschfrage_header = 2131296677;
	public static final int TD_Laden_loeschfrage = 2131296676;

	/**
	 * Text comes before title by value (2131296669, 2131296670), the same order as
	 * dialog_speichern_message and dialog_speichern_title (2131296783, 2131296784), while other
	 * groups put the header first; no single header-first rule holds across the class.
	 */
	public static final int TD_laden_dialog_text = 2131296669;
	public static final int TD_laden_dialog_title = 2131296670;

	public static final int TD_premenu_noGPS_dialog_positiv = 2131296667;
	public static final int TD_premenu_noGPS_dialog_abbrechen = 2131296668;

	/**
	 * TD_ja (2131296674) and TD_nein (2131296675) are separate from ja (2131296326) and nein
	 * (2131296327) further down; the names differ only by prefix, but the values differ.
	 */
	public static final int TD_geloescht_toast = 2131296671;
	public static final int TD_ja = 2131296674;
	public static final int TD_nein = 2131296675;
	/**
	 * The lower-case td_export_ fields hold 2131296805 to 2131296809 in the value order fahrzeug,
	 * start, stop, zeit, strecke, which is not the order they are declared in. The upper-case
	 * TD_export_ fields below are a separate run at 2131296678 to 2131296681.
	 */
	public static final int td_export_start = 2131296806;
	public static final int td_export_stop = 2131296807;
	public static final int td_export_fahrzeug = 2131296805;
	public static final int td_export_zeit = 2131296808;
	public static final int td_export_strecke = 2131296809;
	public static final int TD_export_header = 2131296678;
	public static final int TD_export_message = 2131296679;
	public static final int TD_export_toast = 2131296680;
	public static final int TD_export_toasterror = 2131296681;

	/**
	 * Continues from TD_export_toasterror (2131296681) with 2131296682 to 2131296684; the next
	 * value, 2131296685, belongs to TD_video_header far above.
	 */
	public static final int TD_speichern_zu_wenig_pkt = 2131296682;
	public static final int TD_anfang_filename = 2131296683;
	public static final int TD_filename_datum_uhrzeit_trenner = 2131296684;

	/**
	 * At 2131296849 this is one above the last TD_Report_ field, TD_Report_SpezifischerVerbrauch
	 * (2131296848), though it is declared well before that group.
	 */
	public static final int TD_Report = 2131296849;

	// Dialg mit den Optionen: spechern und nicht speichern
	public static final int TD_dialog_option_nichtspeichern = 2131296657;
	/**
	 * By value TD_dialog_option_speichern comes first (2131296656) and nichtspeichern is one above
	 * it (2131296657), the reverse of declaration order; abbrechen follows at 2131296658.
	 */
	public static final int TD_dialog_option_speichern = 2131296656;
	public static final int TD_dialog_option_abbrechen = 2131296658;

	/**
	 * This trio at 2131296351 to 2131296353 is a different set of values from TD_error_play_video
	 * (2131296781).
	 */
	public static final int TD_dialog_videoerror_header = 2131296351;
	public static final int TD_dialog_videoerror_message = 2131296352;
	public static final int TD_dialog_videoerror_button = 2131296353;

	/**
	 * app_name and app_name_pro take adjacent values, 2131296458 and 2131296459; choosing between
	 * them is left to the code that reads them.
	 */
	public static final int app_name = 2131296458;
	public static final int app_name_pro = 2131296459;

	/**
	 * From here to TD_dialog_low_batt_message the values run 2131296659 to 2131296666 in
	 * declaration order, one apart, continuing from TD_dialog_option_abbrechen at 2131296658.
	 */
	public static final int TD_dialog_beenden_analyse_header = 2131296659;
	public static final int TD_dialog_beenden_analyse_message = 2131296660;

	public static final int TD_dialog_beenden_aufnahme_header = 2131296661;
	public static final int TD_dialog_beenden_aufnahme_message = 2131296662;

	// aufnahme beenden + dialog mit den Optionen: spechern und nicht speichern
	public static final int TD_dialog_beendenspeichern_aufnahme_header = 2131296663;
	public static final int TD_dialog_beendenspeichern_aufnahme_message = 2131296664;

	// lowbattery
	public static final int TD_dialog_low_batt_header = 2131296665;
	/**
	 * TD_dialog_low_batt_message (2131296666) is followed by value by
	 * TD_premenu_noGPS_dialog_positiv (2131296667), declared higher up; the TD_dialog_low_batt_
	 * fields are separate from the TD_lowb_dialog_ ones at 2131296701 to 2131296703.
	 */
	public static final int TD_dialog_low_batt_message = 2131296666;

	/**
	 * Separate from TD_speichern_dialog_text (2131296689) and TD_speichern_dialog_header
	 * (2131296688); reading one of these pairs in place of the other gives a different value.
	 */
	public static final int dialog_speichern_message = 2131296783;
	public static final int dialog_speichern_title = 2131296784;
	
	/**
	 * stats_gesamtstrecke (2131296785) and td_stats_gesamtstrecke (2131296811) differ only by
	 * prefix yet hold different values; the same is true of stats_segment (2131296786) and
	 * td_stats_segment (2131296812).
	 */
	public static final int stats_gesamtstrecke = 2131296785;
	public static final int stats_segment = 2131296786;

	public static final int TD_no_zoom_ohne_internet = 2131296782;

	public static final int map_bezeichnung_black = 2131296790;
	public static final int map_bezeichnung_karte = 2131296791;
	public static final int map_bezeichnung_sat = 2131296792;

	public static final int profil_menu_wahltext = 2131296793;
	public static final int bezeichnung_minuten = 2131296794;

	/**
	 * Declared after profil_menu_wahltext and bezeichnung_minuten but numbered below them:
	 * 2131296787 to 2131296789, against 2131296793 and 2131296794.
	 */
	public static final int bezeichnung_gang = 2131296787;
	public static final int bezeichnung_throttle = 2131296788;
	public static final int bezeichnung_kurven = 2131296789;

	public static final int icontext_video_track = 2131296795;
	public static final int icontext_strecke = 2131296796;
	public static final int icontext_aufzeichnen = 2131296797;

	public static final int meldung_speicherplatz = 2131296798;
	/**
	 * einheit_drehzahl, bezeichnung_drehzahl and speech_drehzahl (2131296799 to 2131296801) are
	 * separate from unit_Drehzahl_Einheit, unit_Drehzahl_Bezeichnung and unit_Drehzahl_speech
	 * (2131296567, 2131296566, 2131296568).
	 */
	public static final int einheit_drehzahl = 2131296799;
	public static final int bezeichnung_drehzahl = 2131296800;
	public static final int speech_drehzahl = 2131296801;
	public static final int speech_gquer = 2131296802;
	public static final int speech_ms2 = 2131296803;

	/**
	 * At 2131296804 this is one below td_export_fahrzeug (2131296805), the lowest value in the
	 * lower-case td_export_ run.
	 */
	public static final int td_export_csvheadline = 2131296804;

	public static final int TD_no_camera_device = 2131296810;
	public static final int td_stats_gesamtstrecke = 2131296811;
	public static final int td_stats_segment = 2131296812;

	/**
	 * The menupanel_ fields run 2131296813 to 2131296816; menupanel_minuten is a different value
	 * from bezeichnung_minuten (2131296794).
	 */
	public static final int menupanel_trackaufzeichnen = 2131296813;
	public static final int menupanel_videotrackaufzeichnen = 2131296814;
	public static final int menupanel_archiv = 2131296815;
	public static final int menupanel_minuten = 2131296816;

	public static final int gps_akt = 2131296817;

	public static final int tx_TrackDrive = 2131296818;

	public static final int verbindung_zum_fahrzeug_verloren = 2131296819;

	/**
	 * The TD_Report_ fields take 2131296820 to 2131296848 in declaration order, 29 values, so the
	 * nth field from here has value 2131296819 + n; TD_Report_Wetter, the sixth, is 2131296819 + 6
	 * = 2131296825.
	 */
	public static final int TD_Report_Startort = 2131296820;
	public static final int TD_Report_Zielort = 2131296821;
	public static final int TD_Report_Distanz = 2131296822;
	public static final int TD_Report_Dauer = 2131296823;
	public static final int TD_Report_DatumZeit = 2131296824;
	public static final int TD_Report_Wetter = 2131296825;
	public static final int TD_Report_Fahrzeug = 2131296826;
	public static final int TD_Report_LaengsteGerade = 2131296827;
	public static final int TD_Report_AnzahlKurven = 2131296828;
	public static final int TD_Report_HoehenDifferenz = 2131296829;
	public static final int TD_Report_MaximaleSteigung = 2131296830;
	public static final int TD_Report_MaximalesGefaelle = 2131296831;
	public static final int TD_Report_Motorbelastung = 2131296832;
	public static final int TD_Report_AbgegebeneEnergie = 2131296833;
	public static final int TD_Report_AtemluftMotor = 2131296834;
	public static final int TD_Report_Vollgasanteil = 2131296835;
	public static final int TD_Report_Fahrerbelastung = 2131296836;
	public static final int TD_Report_Bremsbelastung = 2131296837;
	public static final int TD_Report_Gangwechsel = 2131296838;
	public static final int TD_Report_Bremsanteil = 2131296839;
	public static final int TD_Report_KraftstoffverbrauchMax = 2131296840;
	public static final int TD_Report_KraftstoffverbrauchAvg = 2131296841;
	public static final int TD_Report_KraftstoffverbrauchAbs = 2131296842;
	public static final int TD_Report_Co2EmissionMax = 2131296843;
	public static final int TD_Report_Co2EmissionAvg = 2131296844;
	public static final int TD_Report_Co2EmissionAbs = 2131296845;
	public static final int TD_Report_EnergieverbrauchBrutto = 2131296846;
	public static final int TD_Report_Wirkungsgrad = 2131296847;
	public static final int TD_Report_SpezifischerVerbrauch = 2131296848;

	/**
	 * These three are declared together but are not a run: 2131296408, 2131296414 and 2131296432.
	 */
	public static final int FD_Emission = 2131296408;
	public static final int Benzinverbrauch = 2131296414;
	public static final int ger_teinformationen = 2131296432;

	public static final int meldung_motor_starten = 2131296332;
	public static final int meldung_stillstand = 2131296333;

	public static final int massenspeicher_deaktivieren = 2131296549;
	
	/**
	 * From pref_cd_options_AnzeigedauerMax to pref_td_options_TrackSpeichern the fields are sorted
	 * by name, not by value, so neighbours can be far apart: this one is 2131296277 and the next
	 * is 2131296289.
	 */
	public static final int pref_cd_options_AnzeigedauerMax = 2131296277;
	public static final int pref_dd_option_u1_Lautstaerke = 2131296289;
	public static final int pref_dd_options_Einheiten = 2131296288;
	public static final int pref_fd_options_AnzeigedauerMax = 2131296282;
	public static final int pref_fd_options_Einheiten = 2131296283;
	public static final int pref_fd_options_benzin_korrektur = 2131296287;
	public static final int pref_fd_options_benzin_literkosten = 2131296284;
	public static final int pref_fd_u3einheit_BenzinVerbrauch = 2131296285;
	public static final int pref_fd_u3einheit_CO2Verbrauch = 2131296286;
	public static final int pref_gd_options_AnzeigedauerMax = 2131296266;
	public static final int pref_gd_options_Einheiten = 2131296267;
	public static final int pref_gd_options_Einstellungen = 2131296268;
	/**
	 * By value pref_gd_u1Dauer_5s (2131296269) comes before pref_gd_u1Dauer_10s (2131296270),
	 * though name sorting puts 10s first; pref_gd_u1Dauer_manuell follows at 2131296271.
	 */
	public static final int pref_gd_u1Dauer_10s = 2131296270;
	public static final int pref_gd_u1Dauer_5s = 2131296269;
	public static final int pref_gd_u1Dauer_manuell = 2131296271;
	public static final int pref_gd_u2einst_PopupEin = 2131296274;
	public static final int pref_gd_u2einst_SignalEin = 2131296273;
	public static final int pref_gd_u3einheit_laengs = 2131296276;
	public static final int pref_gd_u3einheit_quer = 2131296275;
	public static final int pref_global_anzeige = 2131296261;
	public static final int pref_global_display_helligkeit = 2131296263;
	public static final int pref_global_gangerkennung = 2131296265;
	public static final int pref_global_geraeteinfo = 2131296262;
	public static final int pref_global_sdcard = 2131296343;
	public static final int pref_global_toene = 2131296260;
	public static final int pref_global_tracks_sdcard = 2131296264;
	/**
	 * By value the videores fields run pref_global_videores, high, med, low at 2131296347 to
	 * 2131296350, unlike the name order high, low, med.
	 */
	public static final int pref_global_videores = 2131296347;
	public static final int pref_global_videores_high = 2131296348;
	public static final int pref_global_videores_low = 2131296350;
	public static final int pref_global_videores_med = 2131296349;
	/**
	 * At 2131296256, pref_nA has the lowest value in the pref_ block; pref_skin_default follows at
	 * 2131296257.
	 */
	public static final int pref_nA = 2131296256;
	public static final int pref_pd_options_AnzeigedauerMax = 2131296278;
	public static final int pref_pd_options_Einheiten = 2131296279;
	public static final int pref_pd_u3einheit_Drehmoment = 2131296281;
	public static final int pref_pd_u3einheit_Leistung = 2131296280;
	/**
	 * By value pref_reset (2131296272) falls between pref_gd_u1Dauer_manuell (2131296271) and
	 * pref_gd_u2einst_SignalEin (2131296273), not near the other names that start with r or s.
	 */
	public static final int pref_reset = 2131296272;
	public static final int pref_skin_default = 2131296257;
	/**
	 * The two pref_skin_ fields after the default take 2131296258 and 2131296259 in the reverse of
	 * their declaration order.
	 */
	public static final int pref_skin_porsche_schwarz = 2131296259;
	public static final int pref_skin_porsche_weiss = 2131296258;
	/**
	 * The pref_td_assist_ fields run 2131296302 to 2131296307 in the value order Geschwindigkeit,
	 * Drehzahl, Leistung, Querbeschleunigung, Beschleunigung, Bremsverzoegerung, not in the name
	 * order they are declared in.
	 */
	public static final int pref_td_assist_Beschleunigung = 2131296306;
	public static final int pref_td_assist_Bremsverzoegerung = 2131296307;
	public static final int pref_td_assist_Drehzahl = 2131296303;
	public static final int pref_td_assist_Geschwindigkeit = 2131296302;
	public static final int pref_td_assist_Leistung = 2131296304;
	public static final int pref_td_assist_Querbeschleunigung = 2131296305;
	public static final int pref_td_auswahl_header = 2131296290;
	public static final int pref_td_farbwahl_Drehzahl = 2131296292;
	public static final int pref_td_farbwahl_Drosselklappe = 2131296295;
	public static final int pref_td_farbwahl_Drosselklappe_Diesel = 2131296296;
	public static final int pref_td_farbwahl_Gang = 2131296294;
	public static final int pref_td_farbwahl_Geschwindigkeit = 2131296291;
	public static final int pref_td_farbwahl_Kurven = 2131296301;
	public static final int pref_td_farbwahl_Laengbeschleunigung = 2131296298;
	public static final int pref_td_farbwahl_Leistung = 2131296293;
	public static final int pref_td_farbwahl_Querbeschleunigung = 2131296297;
	public static final int pref_td_farbwahl_Verbrauch = 2131296299;
	/**
	 * The pref_td_fhrassist_ fields, 2131296308 to 2131296313, use another value order,
	 * Geschwindigkeit, Querbeschleunigung, Besch, Bremsv, Drehzahl, Leistung; a fhrassist field
	 * and an assist field with a matching suffix hold different values.
	 */
	public static final int pref_td_fhrassist_Besch = 2131296310;
	public static final int pref_td_fhrassist_Bremsv = 2131296311;
	public static final int pref_td_fhrassist_Drehzahl = 2131296312;
	public static final int pref_td_fhrassist_Geschwindigkeit = 2131296308;
	public static final int pref_td_fhrassist_Leistung = 2131296313;
	public static final int pref_td_fhrassist_Querbeschleunigung = 2131296309;
	public static final int pref_td_option_u1_Einheiten = 2131296315;
	public static final int pref_td_option_u1_Schwellwerte = 2131296316;
	/**
	 * The schwellwert fields run 2131296317 to 2131296321 in the value order geschwindigkeit,
	 * drehzahl, Leistung, querbeschl, laengsbeschl, starting the same way as the pref_td_assist_
	 * order.
	 */
	public static final int pref_td_option_u1_schwellwert_Leistung = 2131296319;
	public static final int pref_td_option_u1_schwellwert_drehzahl = 2131296318;
	public static final int pref_td_option_u1_schwellwert_geschwindigkeit = 2131296317;
	public static final int pref_td_option_u1_schwellwert_laengsbeschl = 2131296321;
	public static final int pref_td_option_u1_schwellwert_querbeschl = 2131296320;
	public static final int pref_td_options_Offset = 2131296314;
	public static final int pref_td_options_TrackSpeichern = 2131296300;
	/**
	 * These three break the name sorting used above; speichern (2131296385) is separate from
	 * TD_dialog_option_speichern (2131296656) and TD_speichern_dialog_speichern (2131296690).
	 */
	public static final int settings = 2131296382;
	public static final int stumm_schalten = 2131296384;
	public static final int speichern = 2131296385;

	/**
	 * From here to the end the fields are mostly sorted by name, while the values jump: this field
	 * is 2131296500, and abbrechen, five lines down, is 2131296509.
	 */
	public static final int _b_android_version_b_br_ = 2131296500;
	public static final int _b_drivedeck_sensor_mac_adresse_b_br_ = 2131296498;
	public static final int _b_drivedeck_sensor_version_b_br_ = 2131296499;
	public static final int _b_drivedeck_sport_pro_version_b_br_v = 2131296497;
	public static final int _b_drivedeck_sport_pro_version_b_br_v_pro = 2131296496;
	public static final int abbrechen = 2131296509;
	public static final int abs_kg = 2131296409;
	public static final int abs_liter = 2131296412;
	public static final int accel = 2131296421;
	public static final int activate = 2131296422;
	public static final int aendern = 2131296388;
	public static final int aktVersion = 2131296515;
	public static final int akt_schluessel_eintragen = 2131296334;
	public static final int aktivierung_nur_mit_internet = 2131296342;
	public static final int aktivierungsschluessel_wird_gechecked = 2131296335;
	public static final int aktualisiere_fahrzeugdaten_ = 2131296329;
	public static final int aktualisieren = 2131296510;
	public static final int alarme_waehlen = 2131296489;
	public static final int andere_hersteller = 2131296416;
	public static final int anzeige = 2131296355;
	/**
	 * The fields januar, februar, m_rz, april, mai, juni, juli, august, september, oktober,
	 * november and dezember are spread through the name sorting but hold 2131296469 to 2131296480
	 * in that order, one apart: januar + 3 = 2131296472, which is april.
	 */
	public static final int april = 2131296472;
	public static final int auf_grund_von_pr_zisionsanforderungen_bei_diesem_fahrzeugtyp_nicht_verf_gbar_ = 2131296328;
	public static final int august = 2131296476;
	public static final int aus = 2131296454;
	public static final int automatik_ = 2131296462;
	public static final int automatisch = 2131296455;
	public static final int batterie = 2131296442;
	public static final int belastung = 2131296441;
	public static final int benutzerprofil = 2131296411;
	public static final int benutzerprofil_beschr = 2131296365;
	public static final int benzin = 2131296389;
	public static final int benzin_manuelle_eingabe = 2131296551;
	public static final int bestaetigen = 2131296467;
	public static final int bitte_einen_g_ltigen_fahrzeugnamen_eingeben_ = 2131296557;
	public static final int bitte_einen_gueltigen_aktivierungsschluessel_eingeben_ = 2131296341;
	public static final int bordspannung = 2131296451;
	public static final int das_speichern_ihrer_eingabe_ist_nur_bei_bestehender_fahrzeugverbindung_m_glich_ = 2131296558;
	public static final int datum_uhrzeit_popup = 2131296547;
	public static final int datumunduhrzeit = 2131296357;
	public static final int datumunduhrzeit_beschr = 2131296362;
	public static final int dd_flasher_button_weiter = 2131296376;
	public static final int dd_flasher_dialog_text1 = 2131296378;
	public static final int dd_flasher_dialog_text2 = 2131296379;
	public static final int dd_flasher_dialog_titel = 2131296377;
	public static final int dd_flasher_fertig_erfolg = 2131296380;
	public static final int dd_flasher_fertig_fehler = 2131296381;
	public static final int dd_flasher_meldung = 2131296375;
	public static final int dd_flasher_sharedprefs = 2131296372;
	public static final int dd_flasher_text = 2131296374;
	public static final int dd_flasher_titel = 2131296373;
	public static final int dd_konnte_nicht_freigeschaltet_werden = 2131296339;
	/**
	 * Breaks the name sorting of the dd_ block around it; by value it sits next to
	 * keine_fahrzeugdatenbank_vorhanden (2131296330).
	 */
	public static final int tx_dd_no_connection = 2131296331;
	public static final int dd_pro_bereits_installiert = 2131296554;
	public static final int decel = 2131296423;
	public static final int dezember = 2131296480;
	public static final int diesel = 2131296435;
	public static final int diesel_manuelle_eingabe = 2131296552;
	public static final int disclaimer = 2131296543;
	public static final int dreiFragezeichen = 2131296487;
	public static final int drivedeck_server_nicht_erreichbar_ = 2131296340;
	public static final int ein = 2131296453;
	public static final int einlasstemperatur = 2131296446;
	public static final int erfolgreich_freigeschaltet = 2131296337;
	public static final int error_message_no_updateserver = 2131296503;
	public static final int fahrzeug = 2131296363;
	public static final int fahrzeugauswahl = 2131296390;
	public static final int fahrzeuge = 2131296386;
	public static final int fahrzeuginformation = 2131296387;
	public static final int fahrzeugname = 2131296556;
	public static final int fahrzeugprofil = 2131296410;
	public static final int fahrzeugprofil_beschr = 2131296364;
	public static final int februar = 2131296470;
	public static final int fin_abbrechen = 2131296431;
	public static final int fin_automatisch = 2131296493;
	public static final int fin_bestaetigen = 2131296430;
	public static final int fin_machmanuell = 2131296492;
	public static final int fz = 2131296443;
	public static final int fz_akt = 2131296371;
	public static final int fz_namen_angeben = 2131296550;
	public static final int fz_update = 2131296368;
	public static final int fz_update_erfolg = 2131296369;
	public static final int fz_update_kein_erfolg = 2131296370;
	public static final int fz_wird_verknuepft = 2131296553;
	public static final int gang_automatikgetriebe = 2131296465;
	public static final int gang_schaltgetriebe = 2131296466;
	public static final int gangauswahl = 2131296464;
	public static final int gemisch = 2131296463;
	public static final int geraet_info = 2131296461;
	public static final int gps_popup = 2131296546;
	public static final int gps_signal = 2131296439;
	public static final int hauptmenu = 2131296346;
	public static final int helligkeit = 2131296356;
	public static final int helligkeit_beschr = 2131296367;
	public static final int info = 2131296360;
	public static final int information = 2131296460;
	/**
	 * The info_ fields hold 2131296516 to 2131296533, declared by name rather than value:
	 * info_gdrive is 2131296516, info_pdrive 2131296517, info_fdrive 2131296518, and info_cdrive,
	 * declared first, is 2131296527.
	 */
	public static final int info_cdrive = 2131296527;
	public static final int info_dd_analyse = 2131296528;
	public static final int info_fdrive = 2131296518;
	public static final int info_gdrive = 2131296516;
	public static final int info_hm = 2131296533;
	public static final int info_pdrive = 2131296517;
	public static final int info_td_analyse_aufnahme = 2131296529;
	public static final int info_td_geladen = 2131296530;
	public static final int info_td_archiv = 2131296531;
	public static final int info_td_welcome = 2131296532;
	public static final int info_tdrive_analyse = 2131296525;
	public static final int info_tdrive_archiv = 2131296526;
	public static final int info_tdrive_beschl = 2131296520;
	public static final int info_tdrive_chal = 2131296523;
	public static final int info_tdrive_elast = 2131296521;
	public static final int info_tdrive_qm = 2131296522;
	public static final int info_tdrive_verz = 2131296524;
	public static final int info_tdrive_welcome = 2131296519;
	/**
	 * The info_titel_ fields continue the info_ run, from info_titel_hm at 2131296534 to
	 * info_titel_gd at 2131296542.
	 */
	public static final int info_titel_archiv_td = 2131296536;
	public static final int info_titel_archiv_track = 2131296535;
	public static final int info_titel_cored = 2131296541;
	public static final int info_titel_fueld = 2131296539;
	public static final int info_titel_gd = 2131296542;
	public static final int info_titel_hm = 2131296534;
	public static final int info_titel_powerd = 2131296540;
	public static final int info_titel_td = 2131296537;
	public static final int info_titel_testd = 2131296538;
	public static final int infos = 2131296359;
	public static final int internet_akt = 2131296338;
	public static final int internet_popup = 2131296548;
	public static final int internet_signal = 2131296440;
	public static final int ja = 2131296326;
	public static final int januar = 2131296469;
	public static final int juli = 2131296475;
	public static final int juni = 2131296474;
	/**
	 * The kalib_ fields take 2131296645 to 2131296655 in the value order menu, bar_ruhig,
	 * bar_unruhig, text_abbruch, text_lage_falsch, text_lage_richtig, text_lage_toast,
	 * text_erfolg1, text_erfolg2, text_1, text_2; kalibrierung is outside that run, at 2131296544.
	 */
	public static final int kalib_bar_ruhig = 2131296646;
	public static final int kalib_bar_unruhig = 2131296647;
	public static final int kalib_menu = 2131296645;
	public static final int kalib_text_1 = 2131296654;
	public static final int kalib_text_2 = 2131296655;
	public static final int kalib_text_abbruch = 2131296648;
	public static final int kalib_text_erfolg1 = 2131296652;
	public static final int kalib_text_erfolg2 = 2131296653;
	public static final int kalib_text_lage_falsch = 2131296649;
	public static final int kalib_text_lage_richtig = 2131296650;
	public static final int kalib_text_lage_toast = 2131296651;
	public static final int kalibrierung = 2131296544;
	public static final int katalysator_temp_ = 2131296447;
	public static final int keine_fahrzeugdatenbank_vorhanden = 2131296330;
	public static final int keine_praezise_datenermittlung = 2131296555;

	/**
	 * The kfz fields form two runs: kfzName, kfzHubraum, kfzGaenge, kfzNMbeiU, kfzHubMm and
	 * kfzBohrungMm at 2131296481 to 2131296486, and kfzPSbeiU, kfzModeljahr, kfzZylinder and
	 * kfzSchaltung at 2131296395 to 2131296398. kfzVerdichtung and kfzEinspritzung are at
	 * 2131296401 and 2131296402.
	 */
	public static final int kfzBohrungMm = 2131296486;
	public static final int kfzEinspritzung = 2131296402;
	public static final int kfzGaenge = 2131296483;
	public static final int kfzHubMm = 2131296485;
	public static final int kfzHubraum = 2131296482;
	public static final int kfzModeljahr = 2131296396;
	public static final int kfzNMbeiU = 2131296484;
	public static final int kfzName = 2131296481;
	public static final int kfzPSbeiU = 2131296395;
	public static final int kfzSchaltung = 2131296398;
	public static final int kfzVerdichtung = 2131296401;
	public static final int kfzZylinder = 2131296397;
	public static final int kraftstoffdruck = 2131296448;
	public static final int kraftstoffkosten = 2131296456;
	public static final int lambda = 2131296449;
	public static final int luftmasse = 2131296445;
	public static final int m_rz = 2131296471;
	public static final int mai = 2131296473;
	public static final int manuell = 2131296415;
	public static final int map = 2131296444;
	public static final int max_geschw = 2131296491;
	public static final int max_leist = 2131296488;
	public static final int max_rpm = 2131296490;
	public static final int more = 2131296434;
	public static final int nein = 2131296327;
	public static final int neues_update_vorhanden = 2131296495;
	public static final int november = 2131296479;
	/**
	 * on (2131296323) is one below off (2131296324), and by value off is followed by unendlich, ja
	 * and nein at 2131296325 to 2131296327.
	 */
	public static final int off = 2131296324;
	public static final int ok = 2131296419;
	public static final int oktober = 2131296478;
	public static final int on = 2131296323;
	public static final int progress_dialog_message_prefix_downloading = 2131296502;
	public static final int prozent_zeichen = 2131296322;
	public static final int querbeschleunigung = 2131296438;
	public static final int quittungstoene = 2131296413;
	public static final int quittungstoene_beschr = 2131296361;
	public static final int schaltgetriebe_ = 2131296457;
	public static final int schluessel_ueberpruefung_laeuft = 2131296336;
	public static final int sekunden = 2131296433;
	public static final int september = 2131296477;
	public static final int softwareaktualisierung = 2131296494;
	public static final int sprachausgabe = 2131296354;
	public static final int stumm = 2131296366;
	public static final int toast_no_sdcard_found = 2131296344;
	public static final int tx_ablehnen = 2131296428;

	/**
	 * tx_Archiv (2131296420) and tx_archiv (2131296394) differ only in case but are separate
	 * fields with separate values; Java names are case-sensitive, so using the wrong case picks
	 * the other value without a compile error.
	 */
	public static final int tx_Archiv = 2131296420;
	public static final int tx_Extras = 2131296418;
	public static final int tx_Fahrzeug = 2131296424;
	public static final int tx_abbrechen = 2131296425;
	public static final int tx_archiv = 2131296394;
	public static final int tx_beenden = 2131296426;
	public static final int tx_beenden_content = 2131296545;
	public static final int tx_bildschirmsperre = 2131296345;
	public static final int tx_dd_uhr = 2131296399;
	public static final int tx_details = 2131296403;
	public static final int tx_differenz = 2131296407;
	public static final int tx_graph = 2131296404;
	public static final int tx_hinweis = 2131296429;
	public static final int tx_messbereich = 2131296391;
	public static final int tx_ort = 2131296392;
	public static final int tx_steig = 2131296406;
	public static final int tx_vergleich = 2131296405;
	public static final int tx_wetter = 2131296393;
	public static final int tx_zustimmen = 2131296427;
	/**
	 * u_min (2131296643) and unit_umin (2131296644) are adjacent but separate values.
	 */
	public static final int u_min = 2131296643;
	public static final int umgebungsdruck = 2131296450;
	public static final int unendlich = 2131296325;
	/**
	 * The long unit_ families cover 2131296559 to 2131296613 in the value order Richtung,
	 * Geschwindigkeit, Drehzahl, Strecke, Hoehe, Drehmoment, Leistung, Glangs, Gquer, Gang,
	 * Drosselklappe, Verbrauch, while the file lists them by name.
	 */
	public static final int unit_Drehmoment_Bezeichnung = 2131296581;
	public static final int unit_Drehmoment_Einheit_lbfft = 2131296583;
	public static final int unit_Drehmoment_Einheit_nm = 2131296582;
	public static final int unit_Drehzahl_Bezeichnung = 2131296566;
	public static final int unit_Drehzahl_Einheit = 2131296567;
	public static final int unit_Drehzahl_speech = 2131296568;
	public static final int unit_Drosselklappe_Bezeichnung_benzin = 2131296605;
	public static final int unit_Drosselklappe_Bezeichnung_diesel = 2131296607;
	public static final int unit_Drosselklappe_Einheit_benzin = 2131296606;
	public static final int unit_Drosselklappe_Einheit_diesel = 2131296608;
	public static final int unit_Gang_Bezeichnung = 2131296603;
	public static final int unit_Gang_Einheit = 2131296604;
	public static final int unit_Geschwindigkeit_Bezeichnung = 2131296561;
	public static final int unit_Geschwindigkeit_Einheit_kmh = 2131296562;
	public static final int unit_Geschwindigkeit_Einheit_mph = 2131296563;
	/**
	 * In Geschwindigkeit the speech value is the Einheit value plus 2: kmh goes from 2131296562 to
	 * 2131296564, and mph from 2131296563 to 2131296565.
	 */
	public static final int unit_Geschwindigkeit_speech_kmh = 2131296564;
	public static final int unit_Geschwindigkeit_speech_mph = 2131296565;
	public static final int unit_Glangs_Bezeichnung = 2131296591;
	public static final int unit_Glangs_Bezeichnung_beschl = 2131296593;
	public static final int unit_Glangs_Bezeichnung_brems = 2131296592;
	public static final int unit_Glangs_Einheit_g = 2131296594;
	public static final int unit_Glangs_Einheit_ms2 = 2131296595;
	public static final int unit_Glangs_Einheit_speech_g = 2131296596;
	public static final int unit_Glangs_Einheit_speech_ms2 = 2131296597;
	public static final int unit_Gquer_Bezeichnung = 2131296598;
	public static final int unit_Gquer_Einheit_g = 2131296599;
	public static final int unit_Gquer_Einheit_ms2 = 2131296600;
	public static final int unit_Gquer_Einheit_speech_g = 2131296601;
	public static final int unit_Gquer_Einheit_speech_ms2 = 2131296602;
	public static final int unit_Hoehe_Bezeichnung = 2131296578;
	public static final int unit_Hoehe_Einheit_alt = 2131296580;
	public static final int unit_Hoehe_Einheit_mNN = 2131296579;
	public static final int unit_Leistung_Bezeichnung = 2131296584;
	public static final int unit_Leistung_Einheit_bhp = 2131296587;
	public static final int unit_Leistung_Einheit_kw = 2131296586;
	public static final int unit_Leistung_Einheit_ps = 2131296585;
	/**
	 * In Leistung the speech value is the Einheit value plus 3 (ps 2131296585 to 2131296588, kw
	 * 2131296586 to 2131296589, bhp 2131296587 to 2131296590), so no single offset links an
	 * Einheit value to its speech value across the families.
	 */
	public static final int unit_Leistung_speech_bhp = 2131296590;
	public static final int unit_Leistung_speech_kw = 2131296589;
	public static final int unit_Leistung_speech_ps = 2131296588;
	public static final int unit_Richtung_Bezeichnung = 2131296559;
	public static final int unit_Richtung_Einheit = 2131296560;
	public static final int unit_Strecke_Bezeichnung = 2131296569;
	/**
	 * In Strecke each Einheit value is followed by its speech value: m is 2131296570 and speech_m
	 * 2131296571, km 2131296572 and speech_km 2131296573, so for these four units speech = Einheit
	 * + 1.
	 */
	public static final int unit_Strecke_Einheit_ft = 2131296574;
	public static final int unit_Strecke_Einheit_km = 2131296572;
	public static final int unit_Strecke_Einheit_m = 2131296570;
	public static final int unit_Strecke_Einheit_mile = 2131296576;
	public static final int unit_Strecke_Einheit_speech_ft = 2131296575;
	public static final int unit_Strecke_Einheit_speech_km = 2131296573;
	public static final int unit_Strecke_Einheit_speech_m = 2131296571;
	public static final int unit_Strecke_Einheit_speech_mile = 2131296577;
	public static final int unit_Verbrauch_Bezeichnung = 2131296609;
	public static final int unit_Verbrauch_kmpl = 2131296610;
	public static final int unit_Verbrauch_lp100km = 2131296611;
	public static final int unit_Verbrauch_lph = 2131296612;
	public static final int unit_Verbrauch_mpg = 2131296613;
	/**
	 * The short unit_ fields take 2131296614 to 2131296642 and are separate from the longer
	 * families: unit_bhp (2131296618) is not unit_Leistung_Einheit_bhp (2131296587).
	 */
	public static final int unit_bhp = 2131296618;
	public static final int unit_bhp_speech = 2131296641;
	public static final int unit_feet = 2131296622;
	public static final int unit_g = 2131296616;
	public static final int unit_gang = 2131296635;
	public static final int unit_gpkm = 2131296627;
	public static final int unit_hoehe_dt = 2131296632;
	public static final int unit_hoehe_engl = 2131296633;
	public static final int unit_kgph = 2131296628;
	public static final int unit_kmh = 2131296615;
	public static final int unit_kmh_speech = 2131296636;
	public static final int unit_kmpl = 2131296629;
	public static final int unit_kw = 2131296620;
	public static final int unit_kw_speech = 2131296640;
	public static final int unit_lbfft = 2131296624;
	public static final int unit_lph = 2131296625;
	public static final int unit_lpkm = 2131296626;
	public static final int unit_meter = 2131296621;
	public static final int unit_mile = 2131296631;
	public static final int unit_mpg = 2131296630;
	public static final int unit_mph = 2131296614;
	public static final int unit_mph_speech = 2131296637;
	public static final int unit_ms2 = 2131296617;
	public static final int unit_nm = 2131296623;
	public static final int unit_ps = 2131296619;
	public static final int unit_ps_speech = 2131296639;
	public static final int unit_sekunde = 2131296642;
	public static final int unit_throttle = 2131296634;
	public static final int unit_umin = 2131296644;
	public static final int unit_umin_speech = 2131296638;
	public static final int updater = 2131296358;

	// USER - MESSAGES
	public static final int user_message_error = 2131296506;
	/**
	 * By value the user_message_ fields are interleaved with others:
	 * user_message_error_mac_not_auth is 2131296508, then abbrechen (2131296509) and aktualisieren
	 * (2131296510) come before user_message_usb_error at 2131296511.
	 */
	public static final int user_message_error_crc = 2131296507;
	public static final int user_message_error_mac_not_auth = 2131296508;
	public static final int user_message_memory_error = 2131296514;
	public static final int user_message_no_internet = 2131296512;
	public static final int user_message_no_update_available = 2131296505;
	public static final int user_message_update_available = 2131296504;
	public static final int user_message_usb_error = 2131296511;
	public static final int user_message_verb_aufbau = 2131296513;
	public static final int verbindungsstatus = 2131296417;
	public static final int verbrauch = 2131296436;
	public static final int volume = 2131296400;
	public static final int weiter = 2131296383;
	/**
	 * welcome (2131296501) is separate from info_td_welcome (2131296532) and info_tdrive_welcome
	 * (2131296519).
	 */
	public static final int welcome = 2131296501;
	public static final int wichtige_hinweise = 2131296468;
	public static final int z_ndwinkel = 2131296452;
	public static final int zurueck = 2131296437;

}
