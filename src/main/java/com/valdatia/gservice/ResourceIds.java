/*
 * Holds 400 named int constants and nothing else: no methods, no instance state and no logic, so
 * each number is fixed exactly as written. Taken together the values fill the range 2131296256
 * through 2131296655 with no gap and no repeat. Declaration order follows neither ascending value
 * nor one consistent grouping, so position in the file says nothing about a field's number. Every
 * field is public, static and final with a literal initializer, which makes each one a
 * compile-time constant that the Java compiler copies into any class reading it. Changing a number
 * here therefore only reaches other classes once they are recompiled.
 */
package com.valdatia.gservice;

/**
 * ID für Ressourcenzugriffe
 */
public final class ResourceIds {

	/**
	 * für den Zugriff auf Strings
	 */
	public final static int benzin = 2131296389;
	/**
	 * Values in this run climb by exactly one per declaration, starting from benzin's 2131296389,
	 * so fahrzeugauswahl is 2131296390 and tx_messbereich is 2131296391. Counting declarations
	 * from benzin gives any entry's value, apart from the single swapped pair further down. The
	 * first number above this run that no field uses is 2131296656.
	 */
	public final static int fahrzeugauswahl = 2131296390;
	public final static int tx_messbereich = 2131296391;
	public final static int tx_ort = 2131296392;
	public final static int tx_wetter = 2131296393;
	public final static int tx_archiv = 2131296394;
	public final static int kfzPSbeiU = 2131296395;
	public final static int kfzModeljahr = 2131296396;
	public final static int kfzZylinder = 2131296397;
	public final static int kfzSchaltung = 2131296398;
	public final static int tx_dd_uhr = 2131296399;
	public final static int volume = 2131296400;
	public final static int kfzVerdichtung = 2131296401;
	public final static int kfzEinspritzung = 2131296402;
	public final static int tx_details = 2131296403;
	public final static int tx_graph = 2131296404;
	public final static int tx_vergleich = 2131296405;
	public final static int tx_steig = 2131296406;
	public final static int tx_differenz = 2131296407;
	public final static int FD_Emission = 2131296408;
	public final static int abs_kg = 2131296409;
	public final static int fahrzeugprofil = 2131296410;
	public final static int benutzerprofil = 2131296411;
	public final static int abs_liter = 2131296412;
	public final static int quittungstoene = 2131296413;
	public final static int Benzinverbrauch = 2131296414;
	public final static int manuell = 2131296415;
	public final static int andere_hersteller = 2131296416;
	public final static int verbindungsstatus = 2131296417;
	public final static int tx_Extras = 2131296418;
	/**
	 * Each value in the class is distinct and constant, so any set of these fields can serve
	 * together as case labels in one switch statement. If two fields were given the same number,
	 * such a switch would stop compiling with a duplicate-label error, and code that compares
	 * values could no longer tell the two apart.
	 */
	public final static int ok = 2131296419;
	public final static int tx_Archiv = 2131296420;
	public final static int accel = 2131296421;
	public final static int activate = 2131296422;
	public final static int decel = 2131296423;
	public final static int tx_Fahrzeug = 2131296424;
	public final static int tx_abbrechen = 2131296425;
	public final static int tx_beenden = 2131296426;
	public final static int tx_zustimmen = 2131296427;
	public final static int tx_ablehnen = 2131296428;
	public final static int tx_hinweis = 2131296429;
	public final static int fin_bestaetigen = 2131296430;
	public final static int fin_abbrechen = 2131296431;
	public final static int ger_teinformationen = 2131296432;
	public final static int sekunden = 2131296433;
	public final static int more = 2131296434;
	public final static int diesel = 2131296435;
	public final static int verbrauch = 2131296436;
	public final static int zurueck = 2131296437;
	public final static int querbeschleunigung = 2131296438;
	public final static int gps_signal = 2131296439;
	public final static int internet_signal = 2131296440;
	public final static int belastung = 2131296441;
	public final static int batterie = 2131296442;
	public final static int fz = 2131296443;
	public final static int map = 2131296444;
	public final static int luftmasse = 2131296445;
	public final static int einlasstemperatur = 2131296446;
	public final static int katalysator_temp_ = 2131296447;
	public final static int kraftstoffdruck = 2131296448;
	public final static int lambda = 2131296449;
	public final static int umgebungsdruck = 2131296450;
	public final static int bordspannung = 2131296451;
	public final static int z_ndwinkel = 2131296452;
	/**
	 * ein is 2131296453 and aus is 2131296454. These are separate numbers from on and off further
	 * down, which hold 2131296323 and 2131296324, so a comparison against one pair never matches
	 * the other.
	 */
	public final static int ein = 2131296453;
	public final static int aus = 2131296454;
	public final static int automatisch = 2131296455;
	public final static int kraftstoffkosten = 2131296456;
	public final static int schaltgetriebe_ = 2131296457;
	public final static int app_name = 2131296458;
	public final static int app_name_pro = 2131296459;
	public final static int information = 2131296460;
	public final static int geraet_info = 2131296461;
	public final static int automatik_ = 2131296462;
	public final static int gemisch = 2131296463;
	public final static int gangauswahl = 2131296464;
	public final static int gang_automatikgetriebe = 2131296465;
	public final static int gang_schaltgetriebe = 2131296466;
	public final static int bestaetigen = 2131296467;
	public final static int wichtige_hinweise = 2131296468;
	/**
	 * januar through dezember hold twelve consecutive values, 2131296469 to 2131296480, declared
	 * in ascending order. The distance from januar to any of them is therefore 0 to 11; m_rz, for
	 * instance, is januar plus 2, that is 2131296471.
	 */
	public final static int januar = 2131296469;
	public final static int februar = 2131296470;
	public final static int m_rz = 2131296471;
	public final static int april = 2131296472;
	public final static int mai = 2131296473;
	public final static int juni = 2131296474;
	public final static int juli = 2131296475;
	public final static int august = 2131296476;
	public final static int september = 2131296477;
	public final static int oktober = 2131296478;
	public final static int november = 2131296479;
	public final static int dezember = 2131296480;
	public final static int kfzName = 2131296481;
	public final static int kfzHubraum = 2131296482;
	public final static int kfzGaenge = 2131296483;
	public final static int kfzNMbeiU = 2131296484;
	public final static int kfzHubMm = 2131296485;
	public final static int kfzBohrungMm = 2131296486;
	public final static int dreiFragezeichen = 2131296487;
	public final static int max_leist = 2131296488;
	public final static int alarme_waehlen = 2131296489;
	public final static int max_rpm = 2131296490;
	public final static int max_geschw = 2131296491;
	public final static int fin_machmanuell = 2131296492;
	public final static int fin_automatisch = 2131296493;
	public final static int softwareaktualisierung = 2131296494;
	public final static int neues_update_vorhanden = 2131296495;
	/**
	 * A leading underscore and a long identifier are legal Java names and have no effect on the
	 * value. This constant is simply the next number in the run, 2131296496, one above
	 * neues_update_vorhanden.
	 */
	public final static int _b_drivedeck_sport_pro_version_b_br_v_pro = 2131296496;
	public final static int _b_drivedeck_sport_pro_version_b_br_v = 2131296497;
	public final static int _b_drivedeck_sensor_mac_adresse_b_br_ = 2131296498;
	public final static int _b_drivedeck_sensor_version_b_br_ = 2131296499;
	public final static int _b_android_version_b_br_ = 2131296500;
	public final static int welcome = 2131296501;
	public final static int progress_dialog_message_prefix_downloading = 2131296502;
	public final static int error_message_no_updateserver = 2131296503;
	public final static int user_message_update_available = 2131296504;
	public final static int user_message_no_update_available = 2131296505;
	public final static int user_message_error = 2131296506;
	public final static int user_message_error_crc = 2131296507;
	public final static int user_message_error_mac_not_auth = 2131296508;
	public final static int abbrechen = 2131296509;
	public final static int aktualisieren = 2131296510;
	public final static int user_message_usb_error = 2131296511;
	public final static int user_message_no_internet = 2131296512;
	public final static int user_message_verb_aufbau = 2131296513;
	public final static int user_message_memory_error = 2131296514;
	public final static int aktVersion = 2131296515;
	public final static int info_gdrive = 2131296516;
	public final static int info_pdrive = 2131296517;
	public final static int info_fdrive = 2131296518;
	public final static int info_tdrive_welcome = 2131296519;
	public final static int info_tdrive_beschl = 2131296520;
	public final static int info_tdrive_elast = 2131296521;
	public final static int info_tdrive_qm = 2131296522;
	public final static int info_tdrive_chal = 2131296523;
	public final static int info_tdrive_verz = 2131296524;
	public final static int info_tdrive_analyse = 2131296525;
	public final static int info_tdrive_archiv = 2131296526;
	public final static int info_cdrive = 2131296527;
	public final static int info_dd_analyse = 2131296528;
	public final static int info_td_analyse_aufnahme = 2131296529;
	public final static int info_td_geladen = 2131296530;
	public final static int info_td_archiv = 2131296531;
	public final static int info_td_welcome = 2131296532;
	public final static int info_hm = 2131296533;
	public final static int info_titel_hm = 2131296534;
	public final static int info_titel_archiv_track = 2131296535;
	public final static int info_titel_archiv_td = 2131296536;
	public final static int info_titel_td = 2131296537;
	public final static int info_titel_testd = 2131296538;
	public final static int info_titel_fueld = 2131296539;
	public final static int info_titel_powerd = 2131296540;
	public final static int info_titel_cored = 2131296541;
	public final static int info_titel_gd = 2131296542;
	public final static int disclaimer = 2131296543;
	public final static int kalibrierung = 2131296544;
	public final static int tx_beenden_content = 2131296545;
	/**
	 * This pair is the only place where the upper run breaks ascending declaration order:
	 * datum_uhrzeit_popup takes 2131296547 while gps_popup on the next line takes 2131296546. Both
	 * numbers are still used exactly once, and internet_popup resumes at 2131296548, so the run
	 * stays free of gaps and duplicates.
	 */
	public final static int datum_uhrzeit_popup = 2131296547;
	public final static int gps_popup = 2131296546;
	public final static int internet_popup = 2131296548;
	public final static int massenspeicher_deaktivieren = 2131296549;
	public final static int fz_namen_angeben = 2131296550;
	public final static int benzin_manuelle_eingabe = 2131296551;
	public final static int diesel_manuelle_eingabe = 2131296552;
	public final static int fz_wird_verknuepft = 2131296553;
	public final static int dd_pro_bereits_installiert = 2131296554;
	public final static int keine_praezise_datenermittlung = 2131296555;
	public final static int fahrzeugname = 2131296556;
	public final static int bitte_einen_g_ltigen_fahrzeugnamen_eingeben_ = 2131296557;
	public final static int das_speichern_ihrer_eingabe_ist_nur_bei_bestehender_fahrzeugverbindung_m_glich_ = 2131296558;
	public final static int unit_Richtung_Bezeichnung = 2131296559;
	public final static int unit_Richtung_Einheit = 2131296560;
	public final static int unit_Geschwindigkeit_Bezeichnung = 2131296561;
	/**
	 * In the unit_ entries an _Einheit_ constant and its _speech_ counterpart often sit next to
	 * each other. For example, unit_Strecke_Einheit_m is 2131296570 and
	 * unit_Strecke_Einheit_speech_m is 2131296571, then the km pair follows at 2131296572 and
	 * 2131296573.
	 */
	public final static int unit_Geschwindigkeit_Einheit_kmh = 2131296562;
	public final static int unit_Geschwindigkeit_Einheit_mph = 2131296563;
	public final static int unit_Geschwindigkeit_speech_kmh = 2131296564;
	public final static int unit_Geschwindigkeit_speech_mph = 2131296565;
	public final static int unit_Drehzahl_Bezeichnung = 2131296566;
	public final static int unit_Drehzahl_Einheit = 2131296567;
	public final static int unit_Drehzahl_speech = 2131296568;
	public final static int unit_Strecke_Bezeichnung = 2131296569;
	public final static int unit_Strecke_Einheit_m = 2131296570;
	public final static int unit_Strecke_Einheit_speech_m = 2131296571;
	public final static int unit_Strecke_Einheit_km = 2131296572;
	public final static int unit_Strecke_Einheit_speech_km = 2131296573;
	public final static int unit_Strecke_Einheit_ft = 2131296574;
	public final static int unit_Strecke_Einheit_speech_ft = 2131296575;
	public final static int unit_Strecke_Einheit_mile = 2131296576;
	public final static int unit_Strecke_Einheit_speech_mile = 2131296577;
	public final static int unit_Hoehe_Bezeichnung = 2131296578;
	public final static int unit_Hoehe_Einheit_mNN = 2131296579;
	public final static int unit_Hoehe_Einheit_alt = 2131296580;
	public final static int unit_Drehmoment_Bezeichnung = 2131296581;
	public final static int unit_Drehmoment_Einheit_nm = 2131296582;
	public final static int unit_Drehmoment_Einheit_lbfft = 2131296583;
	public final static int unit_Leistung_Bezeichnung = 2131296584;
	public final static int unit_Leistung_Einheit_ps = 2131296585;
	public final static int unit_Leistung_Einheit_kw = 2131296586;
	public final static int unit_Leistung_Einheit_bhp = 2131296587;
	public final static int unit_Leistung_speech_ps = 2131296588;
	public final static int unit_Leistung_speech_kw = 2131296589;
	public final static int unit_Leistung_speech_bhp = 2131296590;
	public final static int unit_Glangs_Bezeichnung = 2131296591;
	public final static int unit_Glangs_Bezeichnung_brems = 2131296592;
	public final static int unit_Glangs_Bezeichnung_beschl = 2131296593;
	public final static int unit_Glangs_Einheit_g = 2131296594;
	public final static int unit_Glangs_Einheit_ms2 = 2131296595;
	public final static int unit_Glangs_Einheit_speech_g = 2131296596;
	public final static int unit_Glangs_Einheit_speech_ms2 = 2131296597;
	public final static int unit_Gquer_Bezeichnung = 2131296598;
	public final static int unit_Gquer_Einheit_g = 2131296599;
	public final static int unit_Gquer_Einheit_ms2 = 2131296600;
	public final static int unit_Gquer_Einheit_speech_g = 2131296601;
	public final static int unit_Gquer_Einheit_speech_ms2 = 2131296602;
	public final static int unit_Gang_Bezeichnung = 2131296603;
	public final static int unit_Gang_Einheit = 2131296604;
	public final static int unit_Drosselklappe_Bezeichnung_benzin = 2131296605;
	public final static int unit_Drosselklappe_Einheit_benzin = 2131296606;
	public final static int unit_Drosselklappe_Bezeichnung_diesel = 2131296607;
	public final static int unit_Drosselklappe_Einheit_diesel = 2131296608;
	public final static int unit_Verbrauch_Bezeichnung = 2131296609;
	public final static int unit_Verbrauch_kmpl = 2131296610;
	public final static int unit_Verbrauch_lp100km = 2131296611;
	public final static int unit_Verbrauch_lph = 2131296612;
	public final static int unit_Verbrauch_mpg = 2131296613;
	public final static int unit_mph = 2131296614;
	public final static int unit_kmh = 2131296615;
	public final static int unit_g = 2131296616;
	public final static int unit_ms2 = 2131296617;
	public final static int unit_bhp = 2131296618;
	public final static int unit_ps = 2131296619;
	public final static int unit_kw = 2131296620;
	public final static int unit_meter = 2131296621;
	public final static int unit_feet = 2131296622;
	public final static int unit_nm = 2131296623;
	public final static int unit_lbfft = 2131296624;
	public final static int unit_lph = 2131296625;
	public final static int unit_lpkm = 2131296626;
	public final static int unit_gpkm = 2131296627;
	public final static int unit_kgph = 2131296628;
	public final static int unit_kmpl = 2131296629;
	public final static int unit_mpg = 2131296630;
	public final static int unit_mile = 2131296631;
	public final static int unit_hoehe_dt = 2131296632;
	public final static int unit_hoehe_engl = 2131296633;
	public final static int unit_throttle = 2131296634;
	public final static int unit_gang = 2131296635;
	public final static int unit_kmh_speech = 2131296636;
	public final static int unit_mph_speech = 2131296637;
	public final static int unit_umin_speech = 2131296638;
	public final static int unit_ps_speech = 2131296639;
	public final static int unit_kw_speech = 2131296640;
	public final static int unit_bhp_speech = 2131296641;
	public final static int unit_sekunde = 2131296642;
	/**
	 * u_min is 2131296643 and unit_umin is 2131296644. Despite the similar names they are
	 * different numbers, so code comparing values treats them as unrelated entries.
	 */
	public final static int u_min = 2131296643;
	public final static int unit_umin = 2131296644;
	public final static int kalib_menu = 2131296645;
	public final static int kalib_bar_ruhig = 2131296646;
	public final static int kalib_bar_unruhig = 2131296647;
	public final static int kalib_text_abbruch = 2131296648;
	public final static int kalib_text_lage_falsch = 2131296649;
	public final static int kalib_text_lage_richtig = 2131296650;
	public final static int kalib_text_lage_toast = 2131296651;
	public final static int kalib_text_erfolg1 = 2131296652;
	public final static int kalib_text_erfolg2 = 2131296653;
	public final static int kalib_text_1 = 2131296654;
	/**
	 * kalib_text_2 ends the ascending run at 2131296655, the highest value in the class. From
	 * benzin's 2131296389 up to here there are 267 values, matching the 267 declarations from
	 * benzin to this line.
	 */
	public final static int kalib_text_2 = 2131296655;
	/**
	 * für den Zugriff auf Strings
	 */
	public final static int datumunduhrzeit = 2131296357;
	/**
	 * From here on, values lie below benzin's 2131296389 and are declared out of order.
	 * datumunduhrzeit is 2131296357, this field 2131296362, then helligkeit 2131296356,
	 * helligkeit_beschr 2131296367, infos 2131296359, info 2131296360 and updater 2131296358.
	 * Sorting by position does not give value order in this part of the class.
	 */
	public final static int datumunduhrzeit_beschr = 2131296362;
	public final static int helligkeit = 2131296356;
	public final static int helligkeit_beschr = 2131296367;
	public final static int infos = 2131296359;
	public final static int info = 2131296360;
	public final static int updater = 2131296358;
	/**
	 * für den Zugriff auf Strings
	 */
	public final static int quittungstoene_beschr = 2131296361;
	public final static int stumm = 2131296366;
	public final static int fahrzeug = 2131296363;
	public final static int fahrzeugprofil_beschr = 2131296364;
	public final static int benutzerprofil_beschr = 2131296365;
	/**
	 * aendern holds 2131296388, exactly one below benzin's 2131296389. The lower and upper sets of
	 * values therefore meet with no number between them left unused.
	 */
	public final static int aendern = 2131296388;
	public final static int fahrzeuge = 2131296386;
	public final static int fahrzeuginformation = 2131296387;
	public final static int speichern = 2131296385;
	public final static int stumm_schalten = 2131296384;
	public final static int weiter = 2131296383;
	public final static int settings = 2131296382;
	/**
	 * The dd_flasher_ and fz_ fields run mostly downward by value: 2131296380, 2131296381, then
	 * 2131296378 and 2131296379, and from 2131296377 down to fz_update at 2131296368. Because of
	 * this, a new entry cannot take "the next" number simply by counting lines here.
	 */
	public final static int dd_flasher_fertig_erfolg = 2131296380;
	public final static int dd_flasher_fertig_fehler = 2131296381;
	public final static int dd_flasher_dialog_text1 = 2131296378;
	public final static int dd_flasher_dialog_text2 = 2131296379;
	public final static int dd_flasher_dialog_titel = 2131296377;
	public final static int dd_flasher_button_weiter = 2131296376;
	public final static int dd_flasher_meldung = 2131296375;
	public final static int dd_flasher_text = 2131296374;
	public final static int dd_flasher_titel = 2131296373;
	public final static int dd_flasher_sharedprefs = 2131296372;
	public final static int fz_akt = 2131296371;
	public final static int fz_update_kein_erfolg = 2131296370;
	public final static int fz_update_erfolg = 2131296369;
	public final static int fz_update = 2131296368;
	/**
	 * These seventeen fields, down to toast_no_sdcard_found, ascend by one from 2131296328 to
	 * 2131296344, the only long ascending run in the lower set.
	 */
	public final static int auf_grund_von_pr_zisionsanforderungen_bei_diesem_fahrzeugtyp_nicht_verf_gbar_ = 2131296328;
	public final static int aktualisiere_fahrzeugdaten_ = 2131296329;
	public final static int keine_fahrzeugdatenbank_vorhanden = 2131296330;
	public final static int tx_dd_no_connection = 2131296331;
	public final static int meldung_motor_starten = 2131296332;
	public final static int meldung_stillstand = 2131296333;
	public final static int akt_schluessel_eintragen = 2131296334;
	public final static int aktivierungsschluessel_wird_gechecked = 2131296335;
	public final static int schluessel_ueberpruefung_laeuft = 2131296336;
	public final static int erfolgreich_freigeschaltet = 2131296337;
	public final static int internet_akt = 2131296338;
	public final static int dd_konnte_nicht_freigeschaltet_werden = 2131296339;
	public final static int drivedeck_server_nicht_erreichbar_ = 2131296340;
	public final static int bitte_einen_gueltigen_aktivierungsschluessel_eingeben_ = 2131296341;
	public final static int aktivierung_nur_mit_internet = 2131296342;
	public final static int pref_global_sdcard = 2131296343;
	public final static int toast_no_sdcard_found = 2131296344;
	/**
	 * für den Zugriff auf Strings
	 */
	public final static int hauptmenu = 2131296346;
	/**
	 * tx_bildschirmsperre takes 2131296345 and hauptmenu takes 2131296346. Together they fill the
	 * space between toast_no_sdcard_found at 2131296344 and pref_global_videores at 2131296347.
	 */
	public final static int tx_bildschirmsperre = 2131296345;
	/**
	 * für den Zugriff auf Strings
	 */
	public final static int sprachausgabe = 2131296354;
	/**
	 * anzeige is 2131296355 and helligkeit, declared near the top of the lower set, is 2131296356.
	 * Adjacent numbers here do not imply adjacent declarations.
	 */
	public final static int anzeige = 2131296355;
	/**
	 * für den Zugriff auf Strings
	 */
	public final static int on = 2131296323;
	/**
	 * on and off take 2131296323 and 2131296324. They sit between prozent_zeichen at 2131296322
	 * and unendlich at 2131296325, all four declared in different groups.
	 */
	public final static int off = 2131296324;
	/**
	 * für den Zugriff auf Strings
	 */
	public final static int pref_global_tracks_sdcard = 2131296264;
	/**
	 * The pref_ fields in this group scatter over 2131296256 to 2131296321 without following
	 * declaration order. For example, pref_reset is 2131296272 while the very next field is
	 * 2131296314, so each number has to be read from its own line.
	 */
	public final static int pref_reset = 2131296272;
	public final static int pref_td_options_Offset = 2131296314;
	public final static int pref_gd_u1Dauer_5s = 2131296269;
	public final static int pref_gd_u1Dauer_10s = 2131296270;
	public final static int pref_gd_u1Dauer_manuell = 2131296271;
	public final static int pref_gd_u2einst_PopupEin = 2131296274;
	public final static int pref_gd_u2einst_SignalEin = 2131296273;
	public final static int pref_gd_u3einheit_laengs = 2131296276;
	public final static int pref_gd_u3einheit_quer = 2131296275;
	public final static int pref_fd_u3einheit_BenzinVerbrauch = 2131296285;
	public final static int pref_fd_u3einheit_CO2Verbrauch = 2131296286;
	public final static int pref_fd_options_benzin_korrektur = 2131296287;
	public final static int pref_cd_options_AnzeigedauerMax = 2131296277;
	public final static int pref_fd_options_AnzeigedauerMax = 2131296282;
	public final static int pref_fd_options_Einheiten = 2131296283;
	public final static int pref_td_options_TrackSpeichern = 2131296300;
	public final static int pref_fd_options_benzin_literkosten = 2131296284;
	public final static int pref_dd_options_Einheiten = 2131296288;
	/**
	 * pref_nA holds 2131296256, the lowest value in the class. With kalib_text_2 at 2131296655 the
	 * span is 399, and with 400 distinct fields in total that span is filled exactly once per
	 * number.
	 */
	public final static int pref_nA = 2131296256;
	public final static int pref_skin_default = 2131296257;
	public final static int pref_skin_porsche_weiss = 2131296258;
	public final static int pref_skin_porsche_schwarz = 2131296259;
	public final static int pref_pd_options_AnzeigedauerMax = 2131296278;
	public final static int pref_pd_options_Einheiten = 2131296279;
	public final static int pref_pd_u3einheit_Leistung = 2131296280;
	public final static int pref_pd_u3einheit_Drehmoment = 2131296281;
	public final static int pref_gd_options_AnzeigedauerMax = 2131296266;
	public final static int pref_gd_options_Einheiten = 2131296267;
	public final static int pref_gd_options_Einstellungen = 2131296268;
	public final static int pref_global_anzeige = 2131296261;
	public final static int pref_global_toene = 2131296260;
	public final static int pref_global_geraeteinfo = 2131296262;
	public final static int pref_td_option_u1_Schwellwerte = 2131296316;
	public final static int pref_td_option_u1_schwellwert_geschwindigkeit = 2131296317;
	public final static int pref_td_option_u1_schwellwert_drehzahl = 2131296318;
	public final static int pref_td_option_u1_schwellwert_Leistung = 2131296319;
	public final static int pref_td_option_u1_schwellwert_querbeschl = 2131296320;
	public final static int pref_td_option_u1_schwellwert_laengsbeschl = 2131296321;
	public final static int pref_global_display_helligkeit = 2131296263;
	public final static int pref_global_gangerkennung = 2131296265;
	/**
	 * für den Zugriff auf Strings
	 */
	public final static int ja = 2131296326;
	public final static int nein = 2131296327;
	public final static int prozent_zeichen = 2131296322;
	public final static int unendlich = 2131296325;
	/**
	 * für den Zugriff auf Strings
	 */
	public static final int pref_global_videores = 2131296347;
	public static final int TD_dialog_videoerror_header = 2131296351;
	public static final int TD_dialog_videoerror_message = 2131296352;
	public static final int TD_dialog_videoerror_button = 2131296353;
	public static final int pref_global_videores_high = 2131296348;
	public static final int pref_global_videores_med = 2131296349;
	public static final int pref_global_videores_low = 2131296350;
	/**
	 * The six pref_td_assist_ fields take 2131296302 to 2131296307 and the six pref_td_fhrassist_
	 * fields take 2131296308 to 2131296313. That gives twelve consecutive values declared in
	 * ascending order.
	 */
	public static final int pref_td_assist_Geschwindigkeit = 2131296302;
	public static final int pref_td_assist_Drehzahl = 2131296303;
	public static final int pref_td_assist_Leistung = 2131296304;
	public static final int pref_td_assist_Querbeschleunigung = 2131296305;
	public static final int pref_td_assist_Beschleunigung = 2131296306;
	public static final int pref_td_assist_Bremsverzoegerung = 2131296307;
	public static final int pref_td_fhrassist_Geschwindigkeit = 2131296308;
	public static final int pref_td_fhrassist_Querbeschleunigung = 2131296309;
	public static final int pref_td_fhrassist_Besch = 2131296310;
	public static final int pref_td_fhrassist_Bremsv = 2131296311;
	public static final int pref_td_fhrassist_Drehzahl = 2131296312;
	public static final int pref_td_fhrassist_Leistung = 2131296313;
	/**
	 * pref_dd_option_u1_Lautstaerke is 2131296289, one above pref_dd_options_Einheiten at
	 * 2131296288, even though the two are declared far apart.
	 */
	public static final int pref_dd_option_u1_Lautstaerke = 2131296289;
	public static final int pref_td_option_u1_Einheiten = 2131296315;
	public static final int pref_td_auswahl_header = 2131296290;
	/**
	 * The pref_td_farbwahl_ fields use 2131296291 to 2131296299 plus 2131296301 and are declared
	 * out of value order. Kurven takes 2131296301, while 2131296300 belongs to
	 * pref_td_options_TrackSpeichern in another group.
	 */
	public static final int pref_td_farbwahl_Drehzahl = 2131296292;
	public static final int pref_td_farbwahl_Drosselklappe = 2131296295;
	public static final int pref_td_farbwahl_Drosselklappe_Diesel = 2131296296;
	public static final int pref_td_farbwahl_Gang = 2131296294;
	public static final int pref_td_farbwahl_Geschwindigkeit = 2131296291;
	public static final int pref_td_farbwahl_Kurven = 2131296301;
	public static final int pref_td_farbwahl_Laengbeschleunigung = 2131296298;
	public static final int pref_td_farbwahl_Leistung = 2131296293;
	public static final int pref_td_farbwahl_Querbeschleunigung = 2131296297;
	/**
	 * This last declaration, at 2131296299, closes the class. The highest value remains
	 * kalib_text_2, so appending fields at the end of the file does not by itself show which
	 * numbers are already taken.
	 */
	public static final int pref_td_farbwahl_Verbrauch = 2131296299;
}
