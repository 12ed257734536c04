/*
 * Drives the archive screen's export button for a recorded track and checks the files written into
 * the track's folder: a semicolon-separated CSV in the chosen units, a comma-separated
 * RaceRender.csv in raw km/h and metres, and a KML file. export clicks the button, waits for the
 * first toast and returns its text. Both tests compare that text with the success or error string.
 * kmlValue pulls one captured group out of the KML text so the placemark styles, times and
 * distance can be checked.
 */
package com.valdatia.trackdrive.export;

import static com.valdatia.TestTracks.*;
import static org.junit.Assert.*;

import android.content.ContentValues;

import com.valdatia.AppTest;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.ViewIds;
import com.valdatia.trackdrive.archiv.ArchiveTest;
import com.valdatia.trackdrive.archiv.LadeBildschirm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The archive's export writes the track's CSV, RaceRender CSV and KML into its folder. */
public class ExportTest extends AppTest {

	/**
	 * Returns the toast the export reports with; await holds until at least one toast has been
	 * shown, so the files are only read once the export has given its result.
	 */
	static String export(LadeBildschirm archive) {
		ArchiveTest.click(archive, ViewIds.bbb_button2);
		await(() -> ShadowToast.shownToastCount() > 0);
		return toast();
	}

	/**
	 * Fails with the regex as its message when nothing matches, otherwise returns group 1 of the
	 * first match, so every pattern passed in needs a capturing group.
	 */
	static String kmlValue(String kml, String regex) {
		Matcher m = Pattern.compile(regex).matcher(kml);
		assertTrue(regex, m.find());
		return m.group(1);
	}

	@Test
	public void exportWritesTheTrackInTheSelectedUnits() throws Exception {
		// Speed unit 2 and distance unit 9 make the CSV header read mph and ft and the KML
		// distance read in miles.
		prefs.edit().putInt("pref_Geschwindigkeit", 2).putInt("pref_Strecke", 9).commit(); // mph, ft and miles
		ContentValues row = record(40);
		LadeBildschirm archive = ArchiveTest.openArchive();
		assertEquals(archive.getString(StringResources.TD_export_toast), export(archive));

		String name = row.getAsString("filename");
		File folder = folder(row);
		int points = row.getAsInteger("filelength");
		List<String> csv = Files.readAllLines(new File(folder, name + ".csv").toPath(), StandardCharsets.UTF_8);
		List<String> raceRender = Files.readAllLines(new File(folder, "RaceRender.csv").toPath(), StandardCharsets.UTF_8);
		// One header line plus one line per stored point: a record of N points gives N + 1 lines
		// in each file.
		assertEquals(points + 1, csv.size());
		assertEquals(points + 1, raceRender.size());
		// the CSV in the selected units, RaceRender raw (km/h, m): the same points
		assertTrue(csv.get(0), csv.get(0).contains("Höhe(ft)") && csv.get(0).contains("Geschwindigkeit(mph)"));
		float maxKmh = 0;
		for (int i = 1; i <= points; i++) {
			// Column 3 is the altitude in both files; the speed is column 6 in RaceRender and
			// column 5 in the CSV. For example, a raw 10 m gives round(32.8084) = 33 ft.
			String[] c = csv.get(i).split(";"), r = raceRender.get(i).split(",");
			assertEquals(Math.round(Float.parseFloat(r[3]) * 3.28084f), Integer.parseInt(c[3]));
			assertEquals(Math.round(Float.parseFloat(r[6]) * 0.6213712f), Integer.parseInt(c[5]));
			maxKmh = Math.max(maxKmh, Float.parseFloat(r[6]));
		}
		// The row's stored top speed must equal the largest raw speed in RaceRender.csv, within
		// 0.01 km/h.
		assertEquals(row.getAsFloat("speedMax"), maxKmh, 0.01);
		// Column 15 of the last RaceRender line is the distance so far, which must match the row's
		// strecke within 1.
		assertEquals(row.getAsInteger("strecke"), Integer.parseInt(raceRender.get(points).split(",")[15]), 1);

		// the KML: well formed, start, event and goal with their own styles, times KML reads
		File kmlFile = new File(folder, name + ".kml");
		// The JDK parser throws on XML that is not well formed; the parsed document itself is not
		// used.
		DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(kmlFile);
		String kml = new String(Files.readAllBytes(kmlFile.toPath()), StandardCharsets.UTF_8);
		// The lazy .*? takes the first styleUrl after the named placemark, so each placemark is
		// checked against its own style.
		assertEquals("#start", kmlValue(kml, "<name>Start [^<]*</name>.*?<styleUrl>([^<]*)</styleUrl>"));
		assertEquals("#track_n", kmlValue(kml, "<name>Geschwindigkeit 44 mph</name>.*?<styleUrl>([^<]*)</styleUrl>"));
		assertEquals("#stop", kmlValue(kml, "<name>Ziel [^<]*</name>.*?<styleUrl>([^<]*)</styleUrl>"));
		// KML reads coordinate tuples as numbers joined by bare commas, so any comma followed by a
		// space fails the test.
		assertFalse(kml.contains(", "));
		// Instant.parse only accepts ISO-8601 instants, so this also checks the time format; the
		// span in whole seconds must equal the row's zeit.
		Duration span = Duration.between(Instant.parse(kmlValue(kml, "<begin>([^<]*)</begin>")), Instant.parse(kmlValue(kml, "<end>([^<]*)</end>")));
		assertEquals((long) row.getAsLong("zeit"), span.getSeconds());
		// The last row of the description table gives the distance in miles with one decimal.
		assertEquals("0.4mi", kmlValue(kml, "<td>Strecke:</td><td>([^<]*)</td></tr></table>"));
	}

	@Test
	public void aTrackWithoutItsDataFileGivesTheExportError() {
		ContentValues row = record(30);
		LadeBildschirm archive = ArchiveTest.openArchive();
		// The .dat file is removed after the archive has opened, so the export starts and then has
		// to report its error toast.
		new File(folder(row), row.getAsString("filename") + ".dat").delete();
		assertEquals(archive.getString(StringResources.TD_export_toasterror), export(archive));
	}
}
