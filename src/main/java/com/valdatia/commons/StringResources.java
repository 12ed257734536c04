/*
 * Holds a fixed table of named int constants, one per name, grouped loosely by the prefix of each
 * name, with no methods and no state beyond the constants themselves. Every field is a public
 * static final int initialised with a literal, so each is a compile-time constant that Java copies
 * into any class that reads it. Changing a value here therefore reaches other classes only when
 * they are recompiled too. Values run from pref_nA's 2131296256 up to unit_umin's 2131296644, and
 * declaration order does not follow numeric order.
 */
package com.valdatia.commons;

/**
 * Callers read the constants straight off the class name, and because they are constant
 * expressions they can also serve as case labels in a switch statement.
 */
public final class StringResources {
	/**
	 * These six values count down by one in declaration order, from tx_hinweis at 2131296429 to
	 * tx_Fahrzeug at 2131296424. A new entry slotted between them cannot simply take the
	 * neighbouring number without colliding.
	 */
	public static final int tx_hinweis=2131296429;
	public static final int tx_ablehnen=2131296428;
	public static final int tx_zustimmen=2131296427;
	public static final int tx_beenden=2131296426;
	public static final int tx_abbrechen=2131296425;
	public static final int tx_Fahrzeug=2131296424;
	
	/**
	 * zurueck, activate, weiter and ok sit apart from the tx_ block: 2131296437, 2131296422,
	 * 2131296383 and 2131296419 fall in no single run with it.
	 */
	public static final int zurueck=2131296437;
		
	public static final int activate=2131296422;
	
	public static final int weiter=2131296383;
		
	public static final int ok=2131296419;
	
	/**
	 * The info_ entries on the next 27 lines together cover each value from 2131296516 to
	 * 2131296542 exactly once. The declaration order is shuffled against that, so info_fdrive at
	 * 2131296518 comes before info_pdrive at 2131296517.
	 */
	public static final int info_gdrive=2131296516;
	public static final int info_fdrive=2131296518;
	public static final int info_pdrive=2131296517;
	public static final int info_tdrive_archiv=2131296526;
	public static final int info_tdrive_verz=2131296524;
	public static final int info_tdrive_analyse=2131296525;
	public static final int info_tdrive_chal=2131296523;
	public static final int info_tdrive_qm=2131296522;
	public static final int info_tdrive_elast=2131296521;
	public static final int info_tdrive_beschl=2131296520;
	public static final int info_tdrive_welcome=2131296519;
	/**
	 * The info_td_ entries run 2131296529 to 2131296532 in declaration order, while
	 * info_dd_analyse and info_cdrive below step back to 2131296528 and 2131296527.
	 */
	public static final int info_td_analyse_aufnahme=2131296529;
	public static final int info_td_geladen=2131296530;
	public static final int info_td_archiv=2131296531;
	public static final int info_td_welcome=2131296532;
	public static final int info_dd_analyse=2131296528;
	public static final int info_cdrive=2131296527;
	public static final int info_hm=2131296533;
	/**
	 * From info_titel_hm at 2131296534 to info_titel_gd at 2131296542, the titel entries rise by
	 * exactly one per line.
	 */
	public static final int info_titel_hm=2131296534;
	public static final int info_titel_archiv_track=2131296535;
	public static final int info_titel_archiv_td=2131296536;
	public static final int info_titel_td=2131296537;
	public static final int info_titel_testd=2131296538;
	public static final int info_titel_fueld=2131296539;
	public static final int info_titel_powerd=2131296540;
	public static final int info_titel_cored=2131296541;
	public static final int info_titel_gd=2131296542;
	
	/**
	 * hauptmenu at 2131296346 falls between toast_no_sdcard_found at 2131296344 and the videores
	 * values from 2131296347, not next to any info_ value.
	 */
	public static final int hauptmenu=2131296346;
	
	/**
	 * The dd_flasher_ entries span 2131296372 to 2131296381. dd_flasher_text at 2131296374 is
	 * declared before dd_flasher_titel at 2131296373, so the two appear swapped relative to their
	 * numbers.
	 */
	public static final int dd_flasher_sharedprefs=2131296372;
	public static final int dd_flasher_text=2131296374;
	public static final int dd_flasher_titel=2131296373;
	public static final int dd_flasher_meldung=2131296375;
	public static final int dd_flasher_button_weiter=2131296376;
	public static final int dd_flasher_dialog_titel=2131296377;
	public static final int dd_flasher_dialog_text1=2131296378;
	public static final int dd_flasher_dialog_text2=2131296379;
	public static final int dd_flasher_fertig_erfolg=2131296380;
	public static final int dd_flasher_fertig_fehler=2131296381;
	
	/**
	 * settings and the entries after it are scattered: settings is 2131296382 while stumm,
	 * declared two lines later, is 2131296366.
	 */
	public static final int settings=2131296382;
	public static final int stumm_schalten=2131296384;
	public static final int stumm=2131296366;
	public static final int speichern=2131296385;
	/**
	 * fahrzeug at 2131296363 and tx_Fahrzeug at 2131296424 differ only by prefix and case yet
	 * carry different values, so swapping one for the other changes which value a caller gets.
	 */
	public static final int fahrzeug=2131296363;
	
	
	//language strings
	public static final int TD_dialog_videoerror_header=2131296351;
	/**
	 * The three TD_dialog_videoerror_ entries are consecutive, 2131296351 through 2131296353, in
	 * header, message, button order.
	 */
	public static final int TD_dialog_videoerror_message=2131296352;
	public static final int TD_dialog_videoerror_button=2131296353;
	
	
	public static final int prozent_zeichen=2131296322;
	/**
	 * ein and aus at 2131296453 and 2131296454 are a different pair from on and off further down
	 * at 2131296323 and 2131296324, so the two pairs are not interchangeable.
	 */
	public static final int ein=2131296453;
	public static final int aus = 2131296454;
	public static final int automatisch=2131296455;
	public static final int geraet_info=2131296461;
	public static final int information=2131296460;
	/**
	 * app_name at 2131296458 and app_name_pro at 2131296459 are adjacent values.
	 */
	public static final int app_name=2131296458;
	public static final int app_name_pro=2131296459;
	
	/**
	 * Among these lines, januar through dezember, with m_rz third, hold the consecutive values
	 * 2131296469 to 2131296480 in declaration order. A caller could therefore reach the n-th of
	 * them as januar plus n minus one, for example 2131296469 + 2 = 2131296471 for m_rz.
	 * wichtige_hinweise at 2131296468 and bestaetigen at 2131296467 are interleaved with them but
	 * lie outside that run.
	 */
	public static final int januar=2131296469;
	public static final int februar=2131296470;
	public static final int wichtige_hinweise=2131296468;
	public static final int m_rz = 2131296471;
	public static final int bestaetigen = 2131296467;
	public static final int april = 2131296472;
	public static final int mai = 2131296473;
	public static final int juni = 2131296474;
	public static final int juli = 2131296475;
	public static final int august = 2131296476;
	public static final int september = 2131296477;
	public static final int oktober = 2131296478;
	public static final int november = 2131296479;
	public static final int dezember = 2131296480;
	
	
	/**
	 * The unit_Geschwindigkeit_ entries here take 2131296562 to 2131296565. Their Bezeichnung
	 * entry, declared much further down, holds 2131296561, directly below this run.
	 */
	public static final int unit_Geschwindigkeit_Einheit_kmh = 2131296562;
	public static final int unit_Geschwindigkeit_Einheit_mph = 2131296563;
	public static final int unit_Geschwindigkeit_speech_kmh = 2131296564;
	public static final int unit_Geschwindigkeit_speech_mph = 2131296565;
	
	/**
	 * Each following unit_ group fills its own unbroken run: Drehzahl 2131296566 to 2131296568,
	 * Strecke 2131296569 to 2131296577, Hoehe 2131296578 to 2131296580, Drehmoment 2131296581 to
	 * 2131296583, Leistung 2131296584 to 2131296590.
	 */
	public static final int unit_Drehzahl_Bezeichnung = 2131296566;
	public static final int unit_Drehzahl_Einheit = 2131296567;
	public static final int unit_Drehzahl_speech = 2131296568;
	
	public static final int unit_Strecke_Bezeichnung = 2131296569;
	public static final int unit_Strecke_Einheit_m = 2131296570;
	public static final int unit_Strecke_Einheit_speech_m = 2131296571;
	public static final int unit_Strecke_Einheit_km = 2131296572;
	public static final int unit_Strecke_Einheit_speech_km = 2131296573;
	public static final int unit_Strecke_Einheit_ft = 2131296574;
	public static final int unit_Strecke_Einheit_speech_ft = 2131296575;
	public static final int unit_Strecke_Einheit_mile = 2131296576;
	public static final int unit_Strecke_Einheit_speech_mile = 2131296577;
		
	public static final int unit_Hoehe_Bezeichnung = 2131296578;
	public static final int unit_Hoehe_Einheit_mNN = 2131296579;
	public static final int unit_Hoehe_Einheit_alt = 2131296580;
	
	public static final int unit_Drehmoment_Bezeichnung = 2131296581;
	public static final int unit_Drehmoment_Einheit_nm = 2131296582;
	public static final int unit_Drehmoment_Einheit_lbfft = 2131296583;
	
	public static final int unit_Leistung_Bezeichnung = 2131296584;
	public static final int unit_Leistung_Einheit_ps = 2131296585;
	public static final int unit_Leistung_Einheit_kw = 2131296586;
	public static final int unit_Leistung_Einheit_bhp = 2131296587;
	public static final int unit_Leistung_speech_ps = 2131296588;
	public static final int unit_Leistung_speech_kw = 2131296589;
	public static final int unit_Leistung_speech_bhp = 2131296590;
	
	/**
	 * The unit_Glangs_ block takes 2131296591 to 2131296597 and unit_Gquer_ takes 2131296598 to
	 * 2131296602, so the two blocks meet without a gap.
	 */
	public static final int unit_Glangs_Bezeichnung = 2131296591;
	public static final int unit_Glangs_Bezeichnung_brems = 2131296592;
	public static final int unit_Glangs_Bezeichnung_beschl = 2131296593;
	public static final int unit_Glangs_Einheit_g = 2131296594;
	public static final int unit_Glangs_Einheit_ms2 = 2131296595;
	public static final int unit_Glangs_Einheit_speech_g = 2131296596;
	public static final int unit_Glangs_Einheit_speech_ms2 = 2131296597;
	
	public static final int unit_Gquer_Bezeichnung = 2131296598;
	public static final int unit_Gquer_Einheit_g = 2131296599;
	public static final int unit_Gquer_Einheit_ms2 = 2131296600;
	public static final int unit_Gquer_Einheit_speech_g = 2131296601;
	public static final int unit_Gquer_Einheit_speech_ms2 = 2131296602;
	
	/**
	 * unit_Richtung_ sits below the other unit_ groups at 2131296559 and 2131296560, even though
	 * it is declared after them.
	 */
	public static final int unit_Richtung_Bezeichnung = 2131296559;
	public static final int unit_Richtung_Einheit = 2131296560;
	
	/**
	 * The Drosselklappe entries run 2131296605 to 2131296608. The unit_Gang_ pair below is
	 * reversed, with Einheit at 2131296604 declared before Bezeichnung at 2131296603.
	 */
	public static final int unit_Drosselklappe_Bezeichnung_benzin = 2131296605;
	public static final int unit_Drosselklappe_Einheit_benzin = 2131296606;
	public static final int unit_Drosselklappe_Bezeichnung_diesel = 2131296607;
	public static final int unit_Drosselklappe_Einheit_diesel = 2131296608;
	
	public static final int unit_Gang_Einheit = 2131296604;
	public static final int unit_Gang_Bezeichnung = 2131296603;
	/**
	 * The short unit_ names from here down to unit_umin, together with u_min at the end of the
	 * class, cover each value from 2131296614 to 2131296644 once. They are distinct from the long
	 * unit_ names above: unit_kmh is 2131296615 while unit_Geschwindigkeit_Einheit_kmh is
	 * 2131296562.
	 */
	public static final int unit_hoehe_dt = 2131296632;
	public static final int unit_hoehe_engl = 2131296633;
	public static final int unit_mile = 2131296631;
	public static final int unit_g = 2131296616;
	public static final int unit_kmh = 2131296615;
	/**
	 * The _speech variants here, unit_kmh_speech at 2131296636 and unit_mph_speech at 2131296637,
	 * differ from unit_Geschwindigkeit_speech_kmh and unit_Geschwindigkeit_speech_mph at
	 * 2131296564 and 2131296565.
	 */
	public static final int unit_kmh_speech = 2131296636;
	public static final int unit_mph = 2131296614;
	public static final int unit_mph_speech = 2131296637;
	public static final int unit_umin_speech = 2131296638;
	public static final int unit_meter = 2131296621;
	public static final int unit_feet = 2131296622;
	
	public static final int unit_bhp = 2131296618;
	public static final int unit_ps_speech = 2131296639;
	public static final int unit_bhp_speech = 2131296641;
	public static final int unit_kw_speech = 2131296640;
	public static final int unit_ps = 2131296619;
	public static final int unit_ms2 = 2131296617;
	public static final int unit_kw = 2131296620;
	
	public static final int unit_nm = 2131296623;
	/**
	 * unit_Verbrauch_ entries run 2131296609 to 2131296613, filling the gap between the
	 * Drosselklappe block and unit_mph at 2131296614.
	 */
	public static final int unit_Verbrauch_Bezeichnung = 2131296609;
	public static final int unit_Verbrauch_kmpl = 2131296610;
	public static final int unit_Verbrauch_lp100km = 2131296611;
	public static final int unit_Verbrauch_lph = 2131296612;
	public static final int unit_Verbrauch_mpg = 2131296613;
	
	public static final int unit_lbfft = 2131296624;
	
	/**
	 * Declared order and numeric order disagree again here: unit_lpkm is 2131296626 while
	 * unit_lph, declared after it, is 2131296625.
	 */
	public static final int unit_lpkm = 2131296626;
	public static final int unit_lph = 2131296625;
	public static final int unit_gpkm = 2131296627;
	public static final int unit_kgph = 2131296628;
	public static final int unit_kmpl = 2131296629;
	public static final int unit_gang = 2131296635;
	public static final int unit_throttle = 2131296634;
	public static final int unit_mpg = 2131296630;
	
	public static final int unit_sekunde = 2131296642;
	/**
	 * unit_umin at 2131296644 is the largest value in the class and is one above u_min at
	 * 2131296643, declared at the end. unit_umin_speech at 2131296638 is a third, separate value.
	 */
	public static final int unit_umin = 2131296644;	
	
	/**
	 * These two long-named entries and the ja, nein pair below share the low 2131296326 to
	 * 2131296330 range.
	 */
	public static final int keine_fahrzeugdatenbank_vorhanden = 2131296330;
	public static final int auf_grund_von_pr_zisionsanforderungen_bei_diesem_fahrzeugtyp_nicht_verf_gbar_ = 2131296328;
	
	public static final int ja = 2131296326;
	public static final int nein = 2131296327;
	
	/**
	 * meldung_motor_starten and meldung_stillstand at 2131296332 and 2131296333 sit next to
	 * akt_schluessel_eintragen at 2131296334, the low end of the activation messages declared
	 * further down.
	 */
	public static final int meldung_motor_starten = 2131296332;
	public static final int meldung_stillstand = 2131296333;
	public static final int akt_schluessel_eintragen = 2131296334;
		
	public static final int tx_dd_uhr = 2131296399;
	public static final int tx_dd_no_connection = 2131296331;
	
	/**
	 * The fz_ update entries are consecutive, 2131296368 to 2131296371, while
	 * aktualisiere_fahrzeugdaten_ sits apart at 2131296329.
	 */
	public static final int fz_update = 2131296368;
	public static final int fz_update_erfolg = 2131296369;
	public static final int fz_update_kein_erfolg = 2131296370;
	public static final int fz_akt = 2131296371;
	public static final int aktualisiere_fahrzeugdaten_ = 2131296329;
	
	/**
	 * unendlich, on and off share the 2131296323 to 2131296325 run, just above prozent_zeichen at
	 * 2131296322.
	 */
	public static final int unendlich = 2131296325;
	public static final int on = 2131296323;
	public static final int off = 2131296324;
	
	public static final int internet_akt = 2131296338;
	
	public static final int aendern = 2131296388; 
	
	public static final int fahrzeuge = 2131296386;
	public static final int fahrzeuginformation = 2131296387;
	
	
	/**
	 * The fourteen entries from umgebungsdruck to belastung cover each value from 2131296439 to
	 * 2131296452 once, in shuffled order.
	 */
	public static final int umgebungsdruck = 2131296450;
	public static final int bordspannung   = 2131296451;
	public static final int z_ndwinkel     = 2131296452;
	public static final int kraftstoffdruck = 2131296448;
	public static final int lambda          = 2131296449;
	public static final int map          = 2131296444;
	public static final int luftmasse=2131296445;
	public static final int einlasstemperatur=2131296446;
	public static final int katalysator_temp_ = 2131296447;
	public static final int fz            = 2131296443;
	public static final int internet_signal = 2131296440;
	public static final int gps_signal=2131296439;
	public static final int batterie   = 2131296442;
	public static final int belastung  = 2131296441;
	
	/**
	 * verbrauch, querbeschleunigung and the emission and absolute entries are spread between
	 * 2131296408 and 2131296438, not in one run.
	 */
	public static final int verbrauch  = 2131296436;
	public static final int querbeschleunigung = 2131296438;
	public static final int Benzinverbrauch = 2131296414;
	public static final int FD_Emission = 2131296408;
	public static final int abs_kg = 2131296409;
	public static final int abs_liter = 2131296412;
	
	public static final int sekunden  = 2131296433;
	public static final int tx_wetter = 2131296393;
	public static final int tx_ort    = 2131296392;
	
	/**
	 * The tx_ entries here range from 2131296391 to 2131296406 and interleave with the kfz entries
	 * further down, such as kfzPSbeiU at 2131296395.
	 */
	public static final int tx_messbereich  = 2131296391;
	public static final int tx_steig     = 2131296406;
	public static final int tx_graph     = 2131296404;
	public static final int tx_vergleich = 2131296405;
	public static final int tx_details   = 2131296403;
	
	public static final int kraftstoffkosten    = 2131296456;
	public static final int tx_differenz   = 2131296407;
	/**
	 * disclaimer at 2131296543 is the value just above info_titel_gd at 2131296542.
	 */
	public static final int disclaimer   = 2131296543;
			
	public static final int unit_Geschwindigkeit_Bezeichnung = 2131296561;
	
	/**
	 * accel and decel at 2131296421 and 2131296423 bracket activate at 2131296422.
	 */
	public static final int accel = 2131296421;
	public static final int decel = 2131296423;
	
	/**
	 * The pref_ entries hold the lowest values in the class, starting with pref_nA at 2131296256,
	 * and most fall between 2131296256 and 2131296321.
	 */
	public static final int pref_global_toene = 2131296260;
	public static final int toast_no_sdcard_found = 2131296344;
	public static final int pref_skin_default   = 2131296257;
	public static final int pref_skin_porsche_weiss   = 2131296258;
	public static final int pref_skin_porsche_schwarz   = 2131296259;
	public static final int pref_global_anzeige   = 2131296261;
	public static final int pref_global_geraeteinfo   = 2131296262;
	public static final int pref_global_display_helligkeit   = 2131296263;
	public static final int pref_global_gangerkennung   = 2131296265;
	
	public static final int pref_gd_options_Einstellungen   = 2131296268;
	
	public static final int pref_gd_u2einst_SignalEin=2131296273;
	
	public static final int pref_gd_options_Einheiten=2131296267;
	
	public static final int pref_cd_options_AnzeigedauerMax=2131296277;
	
	public static final int pref_gd_options_AnzeigedauerMax=2131296266;
	/**
	 * pref_gd_u1Dauer_5s, _10s and _manuell are consecutive at 2131296269 to 2131296271, following
	 * pref_gd_options_AnzeigedauerMax at 2131296266.
	 */
	public static final int pref_gd_u1Dauer_5s=2131296269;
	public static final int pref_gd_u1Dauer_10s=2131296270;
	public static final int pref_gd_u1Dauer_manuell=2131296271;
	
	public static final int pref_nA=2131296256;
	public static final int pref_global_tracks_sdcard=2131296264;
	
	/**
	 * pref_global_sdcard at 2131296343 and the videores entries at 2131296347 to 2131296350 lie
	 * outside the main pref_ range, above the activation message values.
	 */
	public static final int pref_global_sdcard=2131296343;
	
	public static final int pref_global_videores=2131296347;
	public static final int pref_global_videores_high=2131296348;
	public static final int pref_global_videores_med=2131296349;
	public static final int pref_global_videores_low=2131296350;
	
	/**
	 * The pref_td_ entries span 2131296290 to 2131296321. The farbwahl ones take 2131296291 to
	 * 2131296299 plus Kurven at 2131296301, with pref_td_options_TrackSpeichern at 2131296300
	 * between them.
	 */
	public static final int pref_td_farbwahl_Drehzahl=2131296292;
	public static final int pref_td_farbwahl_Drosselklappe=2131296295;
	public static final int pref_td_farbwahl_Drosselklappe_Diesel=2131296296;
	public static final int pref_td_farbwahl_Gang=2131296294;
	public static final int pref_td_farbwahl_Geschwindigkeit=2131296291;
	public static final int pref_td_farbwahl_Leistung=2131296293;
	public static final int pref_td_farbwahl_Querbeschleunigung=2131296297;
	public static final int pref_td_farbwahl_Laengbeschleunigung=2131296298;
	public static final int pref_td_farbwahl_Verbrauch=2131296299;
	public static final int pref_td_farbwahl_Kurven=2131296301;
	public static final int pref_td_options_TrackSpeichern=2131296300;
	public static final int pref_td_assist_Geschwindigkeit=2131296302;
	public static final int pref_td_assist_Drehzahl=2131296303;
	public static final int pref_td_assist_Leistung=2131296304;
	public static final int pref_td_assist_Querbeschleunigung=2131296305;
	public static final int pref_td_assist_Beschleunigung=2131296306;
	public static final int pref_td_options_Offset=2131296314;
	/**
	 * The fhrassist entries are consecutive from 2131296308 to 2131296313.
	 * pref_td_assist_Bremsverzoegerung, declared after them, holds 2131296307, the value just
	 * below the run.
	 */
	public static final int pref_td_fhrassist_Geschwindigkeit=2131296308;
	public static final int pref_td_fhrassist_Querbeschleunigung=2131296309;
	public static final int pref_td_fhrassist_Besch=2131296310;
	public static final int pref_td_fhrassist_Bremsv=2131296311;
	public static final int pref_td_fhrassist_Drehzahl=2131296312;
	public static final int pref_td_fhrassist_Leistung=2131296313;
	public static final int pref_td_assist_Bremsverzoegerung=2131296307;
	public static final int pref_td_auswahl_header=2131296290;
	public static final int pref_td_option_u1_Einheiten=2131296315;
	public static final int pref_td_option_u1_Schwellwerte=2131296316;	
	/**
	 * The five schwellwert entries run 2131296317 to 2131296321. 2131296321 is the highest value
	 * among the pref_td_ entries.
	 */
	public static final int pref_td_option_u1_schwellwert_geschwindigkeit=2131296317;
	public static final int pref_td_option_u1_schwellwert_drehzahl=2131296318;
	public static final int pref_td_option_u1_schwellwert_Leistung=2131296319;
	public static final int pref_td_option_u1_schwellwert_querbeschl=2131296320;
	public static final int pref_td_option_u1_schwellwert_laengsbeschl=2131296321;	
	
	/**
	 * The pd and fd entries fill 2131296278 to 2131296288, with pref_dd_options_Einheiten at
	 * 2131296288 and pref_dd_option_u1_Lautstaerke at 2131296289 closing the gap to
	 * pref_td_auswahl_header at 2131296290.
	 */
	public static final int pref_dd_options_Einheiten=2131296288;
	public static final int pref_pd_u3einheit_Leistung=2131296280;
	public static final int pref_pd_u3einheit_Drehmoment=2131296281;
	
	
	public static final int pref_fd_u3einheit_BenzinVerbrauch=2131296285;
	public static final int pref_fd_u3einheit_CO2Verbrauch=2131296286;
	public static final int pref_fd_options_Einheiten=2131296283;
	
	public static final int pref_dd_option_u1_Lautstaerke=2131296289;
	
	public static final int pref_reset=2131296272;
	public static final int pref_gd_u2einst_PopupEin=2131296274;
	public static final int pref_gd_u3einheit_quer = 2131296275;
	public static final int pref_gd_u3einheit_laengs = 2131296276;
	public static final int pref_fd_options_benzin_korrektur=2131296287;
	public static final int pref_fd_options_benzin_literkosten=2131296284;
	public static final int pref_fd_options_AnzeigedauerMax=2131296282;
	
	public static final int pref_pd_options_Einheiten=2131296279;
	
	public static final int pref_pd_options_AnzeigedauerMax=2131296278;
	/**
	 * fin_bestaetigen and fin_abbrechen at 2131296430 and 2131296431 differ from bestaetigen at
	 * 2131296467, and from tx_abbrechen and abbrechen at 2131296425 and 2131296509.
	 */
	public static final int fin_bestaetigen=2131296430;
	public static final int fin_abbrechen=2131296431;
	public static final int benzin = 2131296389;
	public static final int diesel = 2131296435;
	
	public static final int more = 2131296434;
	public static final int ger_teinformationen = 2131296432;
	
	public static final int tx_Extras = 2131296418;
	/**
	 * tx_Archiv and tx_archiv differ only in the case of one letter yet hold 2131296420 and
	 * 2131296394. Java treats them as two separate fields, so a typo in case silently picks the
	 * other value.
	 */
	public static final int tx_Archiv = 2131296420;
	public static final int tx_archiv = 2131296394;
	public static final int tx_bildschirmsperre = 2131296345;
	
	public static final int andere_hersteller = 2131296416;
	public static final int manuell = 2131296415;
	
	public static final int verbindungsstatus = 2131296417;
	public static final int tx_beenden_content = 2131296545;
	
	public static final int  fahrzeugname = 2131296556;
	
	/**
	 * fin_machmanuell and fin_automatisch are consecutive at 2131296492 and 2131296493, separate
	 * from manuell at 2131296415 and automatisch at 2131296455.
	 */
	public static final int  fin_machmanuell = 2131296492;
	public static final int fin_automatisch = 2131296493;
	
	public static final int alarme_waehlen = 2131296489;
	
	
	/**
	 * dreiFragezeichen at 2131296487 sits just above kfzBohrungMm at 2131296486 and next to
	 * max_leist at 2131296488.
	 */
	public static final int dreiFragezeichen = 2131296487;
	
	public static final int max_leist = 2131296488;
	
	public static final int max_rpm = 2131296490;
	public static final int max_geschw = 2131296491;
	public static final int softwareaktualisierung = 2131296494;
	public static final int neues_update_vorhanden = 2131296495;
	public static final int updater = 2131296358;
	
	/**
	 * The entries from anzeige to infos use 2131296355 to 2131296362 but are declared out of
	 * order, for example datumunduhrzeit_beschr at 2131296362 follows datumunduhrzeit at
	 * 2131296357.
	 */
	public static final int anzeige = 2131296355;
	public static final int helligkeit = 2131296356;
	public static final int helligkeit_beschr = 2131296367;
	public static final int datumunduhrzeit = 2131296357;
	public static final int datumunduhrzeit_beschr = 2131296362;
	public static final int infos = 2131296359;
	
	public static final int info = 2131296360;
	public static final int quittungstoene_beschr = 2131296361;
	public static final int fahrzeugprofil_beschr = 2131296364;
	public static final int benutzerprofil_beschr = 2131296365;
	public static final int kfzModeljahr = 2131296396;
	public static final int sprachausgabe = 2131296354;
	public static final int volume = 2131296400;
	public static final int quittungstoene = 2131296413;
	public static final int benutzerprofil = 2131296411;
	/**
	 * kfzName, kfzHubraum, kfzGaenge, kfzNMbeiU, kfzHubMm and kfzBohrungMm fill 2131296481 to
	 * 2131296486. The other kfz entries sit lower, between 2131296395 and 2131296402.
	 */
	public static final int kfzHubraum = 2131296482;
	public static final int gangauswahl = 2131296464;
	public static final int gang_schaltgetriebe = 2131296466;	
	public static final int kfzName = 2131296481;	
	public static final int kfzNMbeiU = 2131296484;
	public static final int kfzHubMm = 2131296485;
	public static final int kfzBohrungMm = 2131296486;
	public static final int kfzEinspritzung = 2131296402;
	public static final int kfzZylinder = 2131296397;
	public static final int kfzPSbeiU = 2131296395;
	public static final int kfzSchaltung = 2131296398;
	
	public static final int kfzGaenge = 2131296483;
	public static final int kfzVerdichtung = 2131296401;
	
	public static final int fahrzeugauswahl = 2131296390;
	
	public static final int gemisch = 2131296463;
	
	public static final int fahrzeugprofil = 2131296410;
	
	/**
	 * gang_automatikgetriebe at 2131296465 and gang_schaltgetriebe at 2131296466 are adjacent, but
	 * automatik_ at 2131296462 and schaltgetriebe_ at 2131296457 are not.
	 */
	public static final int gang_automatikgetriebe = 2131296465;
	
	public static final int automatik_ = 2131296462;
	public static final int schaltgetriebe_ = 2131296457;
	
	public static final int aktVersion = 2131296515;
	
	/**
	 * The entries from fz_wird_verknuepft to massenspeicher_deaktivieren fall in 2131296547 to
	 * 2131296558, with gps_popup at 2131296546 and kalibrierung at 2131296544 declared a few lines
	 * later in the same range.
	 */
	public static final int fz_wird_verknuepft = 2131296553;
	public static final int keine_praezise_datenermittlung = 2131296555;
	public static final int dd_pro_bereits_installiert = 2131296554;
	public static final int das_speichern_ihrer_eingabe_ist_nur_bei_bestehender_fahrzeugverbindung_m_glich_ = 2131296558;
	public static final int bitte_einen_g_ltigen_fahrzeugnamen_eingeben_ = 2131296557;
	public static final int benzin_manuelle_eingabe = 2131296551;
	public static final int diesel_manuelle_eingabe = 2131296552;
	public static final int fz_namen_angeben = 2131296550;
	public static final int internet_popup = 2131296548;
	public static final int datum_uhrzeit_popup = 2131296547;
	public static final int massenspeicher_deaktivieren = 2131296549;
	/**
	 * The activation entries here cover 2131296335 to 2131296342 in shuffled order, and
	 * akt_schluessel_eintragen at 2131296334 extends that run by one.
	 */
	public static final int dd_konnte_nicht_freigeschaltet_werden = 2131296339;
	public static final int erfolgreich_freigeschaltet = 2131296337;
	public static final int schluessel_ueberpruefung_laeuft = 2131296336;
	public static final int aktivierungsschluessel_wird_gechecked = 2131296335;
	public static final int bitte_einen_gueltigen_aktivierungsschluessel_eingeben_ = 2131296341;
	public static final int aktivierung_nur_mit_internet = 2131296342;
	public static final int drivedeck_server_nicht_erreichbar_ = 2131296340;
	public static final int gps_popup = 2131296546;
	public static final int kalibrierung = 2131296544;
	 
	 
	 /**
	  * These fields put final before static, which Java treats the same as static final, so they
	  * behave exactly like the constants above. Together they cover 2131296501 to 2131296514.
	  */
	 public final static int user_message_no_update_available = 2131296505;
		public final static int user_message_update_available = 2131296504;
		public final static int progress_dialog_message_prefix_downloading = 2131296502;
		public final static int error_message_no_updateserver = 2131296503;
		public final static int welcome = 2131296501;
		public final static int user_message_error = 2131296506;
		public final static int user_message_error_crc = 2131296507;
		public final static int user_message_error_mac_not_auth = 2131296508;
		/**
		 * abbrechen here at 2131296509 is a third value for a name that also appears as
		 * tx_abbrechen and fin_abbrechen.
		 */
		public final static int abbrechen = 2131296509;
		public final static int aktualisieren = 2131296510;
		public final static int user_message_usb_error = 2131296511;
		public final static int user_message_no_internet = 2131296512;
		public final static int user_message_verb_aufbau = 2131296513;
		public final static int user_message_memory_error = 2131296514;
		
		/**
		 * These five entries span 2131296496 to 2131296500. The _pro variant holds 2131296496, one
		 * below the plain entry at 2131296497, and neues_update_vorhanden at 2131296495 precedes
		 * the run.
		 */
		public final static int _b_drivedeck_sport_pro_version_b_br_v = 2131296497;
		public final static int _b_drivedeck_sport_pro_version_b_br_v_pro = 2131296496;
		public final static int _b_drivedeck_sensor_mac_adresse_b_br_ = 2131296498;
		public final static int _b_drivedeck_sensor_version_b_br_ = 2131296499;
		public final static int _b_android_version_b_br_ = 2131296500;
		
	 /**
	  * u_min at 2131296643 is the next-to-last value in the 2131296614 to 2131296644 block.
	  */
	 public final static int u_min = 2131296643;
	
}
