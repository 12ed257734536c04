/*
 * Fills a block of statistic rows in the main Android layout from the current track summary. The
 * static showStats does all the work on the latest panel. On its first call for that panel it
 * finds the views, sizes margins, paddings and text from the screen size, and wraps each
 * description, unit and value trio in a TripleLabel. Each call then picks a content set from the
 * mode number and the static segment flag and writes every row. refreshConsumption changes only
 * the cost cell, and setSegmentMode shows no effect until showStats runs again.
 */
package com.valdatia.trackdrive.labels;

import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatia.commons.app.AppState;
import com.valdatia.commons.product.Edition;
import com.valdatia.trackdrive.StringResources;
import com.valdatia.trackdrive.TrackDrive;
import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.ViewIds;
import com.valdatia.trackdrive.map.overlay.MapOverlay;
import com.valdatia.trackdrive.track.TrackData;

/**
 * Overlay that draws nothing on the map canvas. It fills the two-column statistics block in the
 * main layout with ten TripleLabel rows, five per column, and picks their content from statsMode
 * and segmentMode.
 */
public final class StatsPanel extends MapOverlay {
    /**
     * Heading views of the two columns. Both come from the same view id, looked up inside
     * different column layouts. Only titleLeft ever gets a heading; titleRight is cleared once
     * during setup and stays empty.
     */
    private TextView titleLeft;
    private TextView titleRight;
    /**
     * Left-column rows, top to bottom. They stay null until the first showStats call for this
     * instance, and a null leftRow1 is what triggers the one-time view setup.
     */
    private TripleLabel leftRow1;
    private TripleLabel leftRow2;
    private TripleLabel leftRow3;
    private TripleLabel leftRow4;
    private TripleLabel leftRow5;
    /**
     * Right-column rows, paired with the left rows of the same number. Each content branch writes
     * both members of a pair, often a maximum on the left and its average or braking counterpart
     * on the right.
     */
    private TripleLabel rightRow1;
    private TripleLabel rightRow2;
    private TripleLabel rightRow3;
    private TripleLabel rightRow4;
    private TripleLabel rightRow5;

    /**
     * The most recently constructed panel; every static method works on it. A StatsPanel must
     * exist before showStats or refreshConsumption is called, otherwise the field access on this
     * null reference throws NullPointerException.
     */
    private static StatsPanel instance;

    //In welchem Modus befindet sich die Statistik?
    // 0 - nichts wird angezeigt
    // 1 - OBDStats 1
    // 2 - OBDStats 2 (CAN/GPS)
    // 3 - GPSStats
    // 4 - Verbrauch
    private static int statsMode = 0;
    /**
     * Static, so it survives the creation of a new panel. True selects the segment* summary fields
     * and the segment heading; false selects the total* fields and the total heading.
     */
    private static boolean segmentMode = false;
    /**
     * Headings written into titleLeft. The constructor fills them from stats_ resources, and the
     * first showStats call replaces both with td_stats_ resources read through the title view's
     * context.
     */
    private String totalLabel = "";
    private String segmentLabel = "";

    /**
     * trackDrive is read from a static context elsewhere in this class, so it is a static field of
     * the overlay hierarchy and must already be set when a panel is created.
     */
    public StatsPanel() {
        super();

        // Set before anything else, so the static methods see this panel as soon as the
        // constructor has run. A second panel replaces the first, and its null rows make the next
        // showStats rebuild the view wrappers.
        instance = this;
        totalLabel = trackDrive.getString(StringResources.stats_gesamtstrecke);
        segmentLabel = trackDrive.getString(StringResources.stats_segment);

    }

    /**
     * Stores the flag only. The visible rows keep their old figures until showStats is called
     * again; refreshConsumption also reads the flag to choose which fuel total to price.
     */
    public static void setSegmentMode(boolean mode) {
        segmentMode = mode;
    }

    /**
     * Returns the shared flag, which is the same for every panel because it is static.
     */
    public static boolean isSegmentMode() {
        return segmentMode;
    }

    /**
     * Mode 0 hides the block. Modes 1, 2 and 3 each have their own content set, and any other
     * value, 4 included, falls through to the consumption set. For a nonzero mode dataSource must
     * be non-null, since its summary and profile are read at once. statsMode is assigned only
     * here, so this is the one place the mode changes.
     */
    public static void showStats(int mode) {
        // The method is static and has no this, so every title and row field is reached through
        // this local reference to the shared instance.
        final StatsPanel panel = instance;
        // One-time setup per panel instance. Later calls skip straight to filling content, so the
        // sizes below are computed from the screen dimensions in effect at the first call.
        if (panel.leftRow1 == null) {
            // Example for a 1080 by 1920 pixel screen: xRand is 54 (5 percent of the width) and
            // yRand is 48 (2.5 percent of the height). The int casts truncate any fraction.
            int xRand = (int) (TrackDrivePaints.screenWidth * .05f);
            int yRand = (int) (TrackDrivePaints.screenHeight * .025f);

            // td_stats is searched inside td_mainlayout, and the two column layouts are then found
            // within it by their own ids. A missing id gives null and fails at the first use
            // below.
            LinearLayout stats = (LinearLayout) trackDrive.findViewById(ViewIds.td_mainlayout).findViewById(ViewIds.td_stats);
            RelativeLayout statsLeft = (RelativeLayout) stats.findViewById(ViewIds.td_stat_links);
            RelativeLayout statsRight = (RelativeLayout) stats.findViewById(ViewIds.td_stat_rechts);

            // Only horizontal padding is set on the outer block; on a 1080 pixel wide screen each
            // side gets 54 px and top and bottom get none.
            stats.setPadding(xRand, 0, xRand, 0);

            // A single LayoutParams object serves both columns: full width, wrap-content height
            // and weight 1. Because both columns carry the same weight, the parent LinearLayout
            // gives them equal shares of its space.
            ViewGroup.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            // yRand is recomputed with the same 2.5 percent factor, while xRand drops to 4 percent
            // of the width. A 1080 pixel width gives a 43 px horizontal margin (43.2 truncated)
            // and a 1920 pixel height a 48 px vertical margin.
            yRand = (int) (TrackDrivePaints.screenHeight * 0.025f);
            xRand = (int) (TrackDrivePaints.screenWidth * 0.04f);
            ((LinearLayout.LayoutParams) layout).setMargins(xRand, yRand, xRand, yRand);
            ((LinearLayout.LayoutParams) layout).gravity = Gravity.CENTER_VERTICAL;

            ViewGroup.LayoutParams lineL1 = new RelativeLayout.LayoutParams(statsLeft.findViewById(ViewIds.trennstrich_1).getLayoutParams());

            // Vertical margin above and below each separator line, half a percent of the screen
            // height. A height of 1920 px gives 9 (9.6 truncated).
            int trennstQuer = (int) (TrackDrivePaints.screenHeight * .005f);
            ((RelativeLayout.LayoutParams) lineL1).setMargins(0, trennstQuer, 0, trennstQuer);
            // Sets the shared params on the left column; the right column gets the same object
            // further down, so a change to its margins or gravity affects both.
            statsLeft.setLayoutParams(layout);

            // Inner column padding on a 1080 by 1920 screen: 28 px top, 27 px left and right, and
            // 38 px bottom, which is a little more than the top.
            yRand = (int) (TrackDrivePaints.screenHeight * 0.015f);
            xRand = (int) (TrackDrivePaints.screenWidth * 0.025f);
            int yBottomRand = (int) (TrackDrivePaints.screenHeight * 0.02f);
            statsLeft.setPadding(xRand, yRand, xRand, yBottomRand);
            // findViewById is scoped to the column, so the same heading id yields a different
            // TextView here than in the right column. The heading's bottom margin is 3 percent of
            // the height, 57 px on a 1920 pixel screen.
            panel.titleLeft = (TextView) statsLeft.findViewById(ViewIds.stats_ueberschrift);
            ((RelativeLayout.LayoutParams) panel.titleLeft.getLayoutParams()).setMargins(0, 0, 0, (int) (TrackDrivePaints.screenHeight * 0.03));

            ((RelativeLayout.LayoutParams) statsLeft.findViewById(ViewIds.trennstrich_1).getLayoutParams()).setMargins(0, trennstQuer, 0, trennstQuer);
            ((RelativeLayout.LayoutParams) statsLeft.findViewById(ViewIds.trennstrich_2).getLayoutParams()).setMargins(0, trennstQuer, 0, trennstQuer);
            ((RelativeLayout.LayoutParams) statsLeft.findViewById(ViewIds.trennstrich_3).getLayoutParams()).setMargins(0, trennstQuer, 0, trennstQuer);
            ((RelativeLayout.LayoutParams) statsLeft.findViewById(ViewIds.trennstrich_4).getLayoutParams()).setMargins(0, trennstQuer, 0, trennstQuer);
            ((RelativeLayout.LayoutParams) statsLeft.findViewById(ViewIds.trennstrich_5).getLayoutParams()).setMargins(0, trennstQuer, 0, trennstQuer);

            // The right column reuses the shared params and the same vertical paddings. Its
            // horizontal padding is the 2.5 percent width value computed again inline, 27 px on a
            // 1080 pixel screen.
            statsRight.setLayoutParams(layout);
            statsRight.setPadding((int) (TrackDrivePaints.screenWidth * 0.025f), yRand, (int) (TrackDrivePaints.screenWidth * 0.025f), yBottomRand);
            // Resolved by the same id as the left heading, but inside the right column, so it is a
            // separate view with its own layout params.
            panel.titleRight = (TextView) statsRight.findViewById(ViewIds.stats_ueberschrift);
            ((RelativeLayout.LayoutParams) panel.titleRight.getLayoutParams()).setMargins(0, 0, 0, (int) (TrackDrivePaints.screenHeight * 0.03));

            ((RelativeLayout.LayoutParams) statsRight.findViewById(ViewIds.trennstrich_1).getLayoutParams()).setMargins(0, trennstQuer, 0, trennstQuer);
            ((RelativeLayout.LayoutParams) statsRight.findViewById(ViewIds.trennstrich_2).getLayoutParams()).setMargins(0, trennstQuer, 0, trennstQuer);
            ((RelativeLayout.LayoutParams) statsRight.findViewById(ViewIds.trennstrich_3).getLayoutParams()).setMargins(0, trennstQuer, 0, trennstQuer);
            ((RelativeLayout.LayoutParams) statsRight.findViewById(ViewIds.trennstrich_4).getLayoutParams()).setMargins(0, trennstQuer, 0, trennstQuer);
            ((RelativeLayout.LayoutParams) statsRight.findViewById(ViewIds.trennstrich_5).getLayoutParams()).setMargins(0, trennstQuer, 0, (int) (TrackDrivePaints.screenHeight * .005f));

            // Overwrites the labels the constructor set with td_stats_ strings from the title
            // view's context. Every later heading comes from these two fields.
            panel.totalLabel = panel.titleLeft.getContext().getString(StringResources.td_stats_gesamtstrecke);
            panel.segmentLabel = panel.titleLeft.getContext().getString(StringResources.td_stats_segment);

            // Row text size in raw pixels, 5 percent of the screen height: 1920 px gives 96 px.
            // The headings use 1.25 times that, 120 px. COMPLEX_UNIT_PX means the number is taken
            // as pixels, not scaled units.
            int textSize = (int) (TrackDrivePaints.screenHeight * .05);
            panel.titleLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.25f);
            panel.titleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.25f);
            // The right heading is cleared once here and never written again, so the left heading
            // alone names the whole block.
            panel.titleRight.setText("");

            // Each row wraps the description, unit and value views that share the same index, 1 to
            // 5, within the left column. The field's row number matches that index.
            panel.leftRow1 = new TripleLabel((TextView) statsLeft.findViewById(ViewIds.beschreibung1), (TextView) statsLeft.findViewById(ViewIds.einheit1), (TextView) statsLeft.findViewById(ViewIds.wert1), textSize);
            panel.leftRow2 = new TripleLabel((TextView) statsLeft.findViewById(ViewIds.beschreibung2), (TextView) statsLeft.findViewById(ViewIds.einheit2), (TextView) statsLeft.findViewById(ViewIds.wert2), textSize);
            panel.leftRow3 = new TripleLabel((TextView) statsLeft.findViewById(ViewIds.beschreibung3), (TextView) statsLeft.findViewById(ViewIds.einheit3), (TextView) statsLeft.findViewById(ViewIds.wert3), textSize);
            panel.leftRow4 = new TripleLabel((TextView) statsLeft.findViewById(ViewIds.beschreibung4), (TextView) statsLeft.findViewById(ViewIds.einheit4), (TextView) statsLeft.findViewById(ViewIds.wert4), textSize);
            panel.leftRow5 = new TripleLabel((TextView) statsLeft.findViewById(ViewIds.beschreibung5), (TextView) statsLeft.findViewById(ViewIds.einheit5), (TextView) statsLeft.findViewById(ViewIds.wert5), textSize);

            // The same five wrappers for the right column, built from the identical ids but looked
            // up inside the right column layout.
            panel.rightRow1 = new TripleLabel((TextView) statsRight.findViewById(ViewIds.beschreibung1), (TextView) statsRight.findViewById(ViewIds.einheit1), (TextView) statsRight.findViewById(ViewIds.wert1),
                    textSize);
            panel.rightRow2 = new TripleLabel((TextView) statsRight.findViewById(ViewIds.beschreibung2), (TextView) statsRight.findViewById(ViewIds.einheit2), (TextView) statsRight.findViewById(ViewIds.wert2),
                    textSize);
            panel.rightRow3 = new TripleLabel((TextView) statsRight.findViewById(ViewIds.beschreibung3), (TextView) statsRight.findViewById(ViewIds.einheit3), (TextView) statsRight.findViewById(ViewIds.wert3),
                    textSize);
            panel.rightRow4 = new TripleLabel((TextView) statsRight.findViewById(ViewIds.beschreibung4), (TextView) statsRight.findViewById(ViewIds.einheit4), (TextView) statsRight.findViewById(ViewIds.wert4),
                    textSize);
            panel.rightRow5 = new TripleLabel((TextView) statsRight.findViewById(ViewIds.beschreibung5), (TextView) statsRight.findViewById(ViewIds.einheit5), (TextView) statsRight.findViewById(ViewIds.wert5),
                    textSize);

        }

        // Stored before the branches, which test statsMode and not mode; the two are equal from
        // here on, and refreshConsumption later reads this value.
        statsMode = mode;

        // INVISIBLE hides the block but keeps its layout space. The rows keep their old text while
        // hidden and are fully rewritten by the next nonzero call.
        if (mode == 0) {
            // nichts anzeigen
            trackDrive.findViewById(ViewIds.td_stats).setVisibility(View.INVISIBLE);
        } else {
            // Made visible again on every nonzero call, so returning from mode 0 needs no separate
            // step.
            trackDrive.findViewById(ViewIds.td_stats).setVisibility(View.VISIBLE);
            // When segmentMode is true, the segment figures are shown, titled with segmentLabel.
            if (segmentMode) {
                // Local reference to the track data. Every figure below is read from its summary,
                // and the edition checks read its profile.
                final TrackData data = dataSource;
                // Mode 1 in segment view: distance, time and speeds in rows 1 and 2, and
                // edition-dependent figures in rows 3 to 5.
                if (statsMode == 1) {
                    // ************************************************************************************
                    // STATS 1
                    // ************************************************************************************
                    panel.titleLeft.setText(panel.segmentLabel);

                    // Each description string is looked up again through the application context
                    // on every call; nothing is cached across calls.
                    panel.leftRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_Strecke));
                    // getUnit takes the distance itself, so the unit label is derived from the
                    // same value that format turns into the displayed number.
                    panel.leftRow1.setUnit(AppState.units.distance.getUnit(data.summary.segmentDistance));
                    panel.leftRow1.setValue(AppState.units.distance.format(data.summary.segmentDistance));

                    panel.rightRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_Zeit));
                    // The time unit label is likewise derived from the segment time that
                    // formatTime renders in the value cell.
                    panel.rightRow1.setUnit(AppState.units.time.getUnitLabel(data.summary.segmentTime));
                    panel.rightRow1.setValue(AppState.units.time.formatTime(data.summary.segmentTime));

                    panel.leftRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_vMax));
                    // The speed unit takes no argument, so maximum and average speed always show
                    // the same unit label.
                    panel.leftRow2.setUnit(AppState.units.speed.getUnit());
                    panel.leftRow2.setValue(AppState.units.speed.format(data.summary.segmentSpeedMax));

                    panel.rightRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_vAvg));
                    panel.rightRow2.setUnit(AppState.units.speed.getUnit());
                    panel.rightRow2.setValue(AppState.units.speed.format(data.summary.segmentSpeedAvg));

                    // The GPS edition fills rows 3 to 5 with short acceleration, acceleration and
                    // lateral figures, maximum on the left and braking on the right. Every other
                    // edition gets engine figures instead.
                    if (data.profile.getEdition() == Edition.GPS) {
                        panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_1));
                        panel.leftRow3.setUnit(AppState.units.shortAcceleration.getUnit());
                        panel.leftRow3.setValue(AppState.units.shortAcceleration.format(data.summary.segmentShortAccelMax));
                        panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_2));
                        panel.rightRow3.setUnit(AppState.units.shortAcceleration.getUnit());
                        panel.rightRow3.setValue(AppState.units.shortAcceleration.format(data.summary.segmentShortBrakeMax));
                        panel.leftRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_3));
                        panel.leftRow4.setUnit(AppState.units.acceleration.getUnit());
                        panel.leftRow4.setValue(AppState.units.acceleration.format(data.summary.segmentAccelMax));
                        panel.rightRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_4));
                        panel.rightRow4.setUnit(AppState.units.acceleration.getUnit());
                        panel.rightRow4.setValue(AppState.units.acceleration.format(data.summary.segmentBrakeMax));

                        panel.leftRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_5));
                        panel.leftRow5.setUnit(AppState.units.lateralAccel.getUnit());
                        panel.leftRow5.setValue(AppState.units.lateralAccel.format(data.summary.segmentCurveAccelMax));
                        panel.rightRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_6));
                        panel.rightRow5.setUnit(AppState.units.lateralAccel.getUnit());
                        panel.rightRow5.setValue(AppState.units.lateralAccel.format(data.summary.segmentCurveBrakeMax));

                    } else {
                        // OBD / CAN
                        panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_DrehzahlMax));
                        // rpm values bypass any unit formatter; only the unit label comes from the
                        // rpm unit object.
                        panel.leftRow3.setUnit(AppState.units.rpm.getUnit());
                        // Math.round gives the nearest whole number, so a maximum of 3456.6 shows
                        // as 3457 and 3456.4 as 3456.
                        panel.leftRow3.setValue(Integer.toString(Math.round(data.summary.segmentRpmMax)));
                        panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_DrehzahlAvg));
                        panel.rightRow3.setUnit(AppState.units.rpm.getUnit());
                        panel.rightRow3.setValue(Integer.toString(Math.round(data.summary.segmentRpmAvg)));

                        // In segment view power and torque are filled for any non-GPS edition. The
                        // total view below fills them only for the PRO edition and blanks them
                        // otherwise.
                        panel.leftRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_LeistungMax));
                        panel.leftRow4.setUnit(AppState.units.power.getUnit());
                        panel.leftRow4.setValue(AppState.units.power.format(data.summary.segmentPowerMax));

                        panel.rightRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_LeistungAvg));
                        panel.rightRow4.setUnit(AppState.units.power.getUnit());
                        panel.rightRow4.setValue(AppState.units.power.format(data.summary.segmentPowerAvg));

                        // Row 5 carries torque, maximum on the left and average on the right,
                        // formatted by the torque unit.
                        panel.leftRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_DrehmomentMax));
                        panel.leftRow5.setUnit(AppState.units.torque.getUnit());
                        panel.leftRow5.setValue(AppState.units.torque.format(data.summary.segmentTorqueMax));

                        panel.rightRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_DrehmomentAvg));
                        panel.rightRow5.setUnit(AppState.units.torque.getUnit());
                        panel.rightRow5.setValue(AppState.units.torque.format(data.summary.segmentTorqueAvg));

                    }
                } else if (statsMode == 2) {
                    // ************************************************************************************
                    // STATS 2 CAN/GPS
                    // ************************************************************************************
                    panel.titleLeft.setText(panel.segmentLabel);
                    // Mode 2 in segment view: the short acceleration, acceleration and lateral
                    // pairs sit in rows 1 to 3 whatever the edition, followed by load and shift
                    // count.
                    panel.leftRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_1));
                    panel.leftRow1.setUnit(AppState.units.shortAcceleration.getUnit());
                    panel.leftRow1.setValue(AppState.units.shortAcceleration.format(data.summary.segmentShortAccelMax));
                    panel.rightRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_2));
                    panel.rightRow1.setUnit(AppState.units.shortAcceleration.getUnit());
                    panel.rightRow1.setValue(AppState.units.shortAcceleration.format(data.summary.segmentShortBrakeMax));

                    panel.leftRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_3));
                    panel.leftRow2.setUnit(AppState.units.acceleration.getUnit());
                    panel.leftRow2.setValue(AppState.units.acceleration.format(data.summary.segmentAccelMax));
                    panel.rightRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_4));
                    panel.rightRow2.setUnit(AppState.units.acceleration.getUnit());
                    panel.rightRow2.setValue(AppState.units.acceleration.format(data.summary.segmentBrakeMax));

                    panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_5));
                    panel.leftRow3.setUnit(AppState.units.lateralAccel.getUnit());
                    panel.leftRow3.setValue(AppState.units.lateralAccel.format(data.summary.segmentCurveAccelMax));
                    panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_6));
                    panel.rightRow3.setUnit(AppState.units.lateralAccel.getUnit());
                    panel.rightRow3.setValue(AppState.units.lateralAccel.format(data.summary.segmentCurveBrakeMax));

                    panel.leftRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_7));
                    panel.leftRow4.setUnit("%");
                    // The cast truncates toward zero, so a load of 57.9 shows as 57, with the
                    // percent sign in the unit cell.
                    panel.leftRow4.setValue(String.valueOf((int) data.summary.segmentLoad));
                    panel.rightRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_8));
                    panel.rightRow4.setUnit("#");
                    // The shift count is written as a whole number under the "#" unit and, unlike
                    // the total view, is shown for every edition.
                    panel.rightRow4.setValue(Integer.toString(data.summary.segmentShiftCount));

                    // Row 5 has no content in this mode. Blanking all three cells clears whatever
                    // an earlier mode left there.
                    panel.leftRow5.setDescription("");

                    panel.leftRow5.setUnit("");
                    panel.leftRow5.setValue("");
                    panel.rightRow5.setDescription("");
                    panel.rightRow5.setUnit("");
                    panel.rightRow5.setValue("");

                } else if (statsMode == 3) {
                    // ************************************************************************************
                    // STATS 3 GPS
                    // ************************************************************************************
                    panel.titleLeft.setText(panel.segmentLabel);
                    // Mode 3 in segment view: distances in rows 1 and 2, stop and turn counts in
                    // row 3, and rows 4 and 5 blank.
                    panel.leftRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_Strecke));
                    panel.leftRow1.setUnit(AppState.units.distance.getUnit(data.summary.segmentDistance));
                    panel.leftRow1.setValue(AppState.units.distance.format(data.summary.segmentDistance));
                    panel.rightRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_7));
                    panel.rightRow1.setUnit(AppState.units.distance.getUnit(data.summary.segmentPartDistance));
                    panel.rightRow1.setValue(AppState.units.partialDistance.format(data.summary.segmentPartDistance));

                    panel.leftRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_5));
                    // City and rural parts are formatted by the partial-distance unit, with the
                    // unit label derived from each part's own value.
                    panel.leftRow2.setUnit(AppState.units.partialDistance.getUnit(data.summary.segmentCityPart));
                    panel.leftRow2.setValue(AppState.units.partialDistance.format(data.summary.segmentCityPart));
                    panel.rightRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_6));
                    panel.rightRow2.setUnit(AppState.units.partialDistance.getUnit(data.summary.segmentRuralPart));
                    panel.rightRow2.setValue(AppState.units.partialDistance.format(data.summary.segmentRuralPart));

                    panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_2));
                    panel.leftRow3.setUnit("#");
                    // The counts use "#" as their unit and are printed with String.valueOf, with
                    // no unit formatting.
                    panel.leftRow3.setValue(String.valueOf(data.summary.segmentStops));

                    panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_3));
                    panel.rightRow3.setUnit("#");
                    panel.rightRow3.setValue(String.valueOf(data.summary.segmentTurns));

                    // Rows 4 and 5 are blanked because this mode has only three rows of content.
                    panel.leftRow4.setDescription("");
                    panel.leftRow4.setUnit("");
                    panel.leftRow4.setValue("");

                    panel.rightRow4.setDescription("");
                    panel.rightRow4.setUnit("");
                    panel.rightRow4.setValue("");
                    panel.leftRow5.setDescription("");
                    panel.leftRow5.setUnit("");
                    panel.leftRow5.setValue("");

                    panel.rightRow5.setDescription("");
                    panel.rightRow5.setUnit("");
                    panel.rightRow5.setValue("");
                } else {
                    // ************************************************************************************
                    // STATS 4 Verbrauch
                    // ************************************************************************************
                    panel.titleLeft.setText(panel.segmentLabel);
                    // Consumption content, used for mode 4 and every mode value not handled above.
                    // Most units here are fixed literals rather than unit-system lookups.
                    panel.leftRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_1));
                    panel.leftRow1.setUnit("l/h");
                    // oneDecimalFormat renders fuel per hour and per 100 km; the unit strings do
                    // not change with the unit system.
                    panel.leftRow1.setValue(TrackDrivePaints.oneDecimalFormat.format(data.summary.segmentFuelPerHour));
                    panel.rightRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_3));
                    panel.rightRow1.setUnit("l/100km");
                    panel.rightRow1.setValue(TrackDrivePaints.oneDecimalFormat.format(data.summary.segmentFuelPer100km));

                    panel.leftRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_2));
                    panel.leftRow2.setUnit("kg/h");
                    // The cast truncates, so 2.87 kg/h shows as 2 and 0.9 as 0.
                    panel.leftRow2.setValue(Integer.toString((int) data.summary.segmentFuelMassPerHour));

                    panel.rightRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_4));
                    panel.rightRow2.setUnit("g/km");
                    panel.rightRow2.setValue(Integer.toString((int) data.summary.segmentGramsPerKm));
                    panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_5));
                    panel.leftRow3.setUnit("Liter");
                    panel.leftRow3.setValue(TrackDrivePaints.oneDecimalFormat.format(data.summary.segmentFuelLiters));

                    panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_6));
                    panel.rightRow3.setUnit("kg");
                    panel.rightRow3.setValue(TrackDrivePaints.oneDecimalFormat.format(data.summary.segmentMass));

                    panel.leftRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_7));
                    panel.leftRow4.setUnit("Euro");
                    // Cost is segment litres times the configured fuel price, read at each call:
                    // 12.5 litres at a price of 1.8 gives 22.5 before twoDecimalFormat.
                    // refreshConsumption later writes this same cell with the same product.
                    panel.leftRow4.setValue(TrackDrivePaints.twoDecimalFormat.format(data.summary.segmentFuelLiters * TrackDrive.settings.fuelPrice));

                    panel.rightRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_8));
                    panel.rightRow4.setUnit("kWh");
                    // Energy and percentage are rounded to the nearest whole number; 41.5 rounds
                    // to 42.
                    panel.rightRow4.setValue(Integer.toString(Math.round(data.summary.segmentEnergy)));
                    panel.leftRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_9));
                    panel.leftRow5.setUnit("%");
                    panel.leftRow5.setValue(Integer.toString(Math.round(data.summary.segmentPercentage)));

                    // Right row 5 has no consumption figure and is cleared.
                    panel.rightRow5.setDescription("");
                    panel.rightRow5.setUnit("");
                    panel.rightRow5.setValue("");
                }
            } else {
                // segmentMode is false here, so the total* figures are shown under totalLabel.
                final TrackData data = dataSource;
                // Whole-track view. It mirrors the segment branch with total* fields, but some
                // rows depend on the PRO edition.
                if (statsMode == 1) {
                    // ************************************************************************************
                    // STATS 1
                    // ************************************************************************************
                    panel.titleLeft.setText(panel.totalLabel);

                    // Mode 1 total: distance, time and speeds in rows 1 and 2, the same layout as
                    // in segment view.
                    panel.leftRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_Strecke));
                    panel.leftRow1.setUnit(AppState.units.distance.getUnit(data.summary.totalDistance));
                    panel.leftRow1.setValue(AppState.units.distance.format(data.summary.totalDistance));

                    panel.rightRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_Zeit));
                    panel.rightRow1.setUnit(AppState.units.time.getUnitLabel(data.summary.totalTime));
                    panel.rightRow1.setValue(AppState.units.time.formatTime(data.summary.totalTime));

                    panel.leftRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_vMax));
                    panel.leftRow2.setUnit(AppState.units.speed.getUnit());
                    panel.leftRow2.setValue(AppState.units.speed.format(data.summary.totalSpeedMax));

                    panel.rightRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_vAvg));
                    panel.rightRow2.setUnit(AppState.units.speed.getUnit());
                    panel.rightRow2.setValue(AppState.units.speed.format(data.summary.totalSpeedAvg));

                    // GPS edition: rows 3 to 5 show the total acceleration, braking and lateral
                    // figures.
                    if (data.profile.getEdition() == Edition.GPS) {
                        panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_1));
                        panel.leftRow3.setUnit(AppState.units.shortAcceleration.getUnit());
                        panel.leftRow3.setValue(AppState.units.shortAcceleration.format(data.summary.totalShortAccelMax));
                        panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_2));
                        panel.rightRow3.setUnit(AppState.units.shortAcceleration.getUnit());
                        panel.rightRow3.setValue(AppState.units.shortAcceleration.format(data.summary.totalShortBrakeMax));
                        panel.leftRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_3));
                        panel.leftRow4.setUnit(AppState.units.acceleration.getUnit());
                        panel.leftRow4.setValue(AppState.units.acceleration.format(data.summary.totalAccelMax));
                        panel.rightRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_4));
                        panel.rightRow4.setUnit(AppState.units.acceleration.getUnit());
                        panel.rightRow4.setValue(AppState.units.acceleration.format(data.summary.totalBrakeMax));

                        panel.leftRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_5));
                        panel.leftRow5.setUnit(AppState.units.lateralAccel.getUnit());
                        panel.leftRow5.setValue(AppState.units.lateralAccel.format(data.summary.totalCurveAccelMax));
                        panel.rightRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_6));
                        panel.rightRow5.setUnit(AppState.units.lateralAccel.getUnit());
                        panel.rightRow5.setValue(AppState.units.lateralAccel.format(data.summary.totalCurveBrakeMax));

                    } else {
                        // OBD / CAN
                        panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_DrehzahlMax));
                        // rpm maximum and average are shown for every non-GPS edition, rounded to
                        // whole numbers as in segment view.
                        panel.leftRow3.setUnit(AppState.units.rpm.getUnit());
                        panel.leftRow3.setValue(Integer.toString(Math.round(data.summary.totalRpmMax)));
                        panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_DrehzahlAvg));
                        panel.rightRow3.setUnit(AppState.units.rpm.getUnit());
                        panel.rightRow3.setValue(Integer.toString(Math.round(data.summary.totalRpmAvg)));

                        // Power and torque appear in the total view only for the PRO edition; any
                        // other non-GPS edition gets rows 4 and 5 blanked.
                        if (data.profile.getEdition() == Edition.PRO) {
                            panel.leftRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_LeistungMax));
                            panel.leftRow4.setUnit(AppState.units.power.getUnit());
                            panel.leftRow4.setValue(AppState.units.power.format(data.summary.totalPowerMax));

                            panel.rightRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_LeistungAvg));
                            panel.rightRow4.setUnit(AppState.units.power.getUnit());
                            panel.rightRow4.setValue(AppState.units.power.format(data.summary.totalPowerAvg));

                            panel.leftRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_DrehmomentMax));
                            panel.leftRow5.setUnit(AppState.units.torque.getUnit());
                            panel.leftRow5.setValue(AppState.units.torque.format(data.summary.totalTorqueMax));

                            panel.rightRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_DrehmomentAvg));
                            panel.rightRow5.setUnit(AppState.units.torque.getUnit());
                            panel.rightRow5.setValue(AppState.units.torque.format(data.summary.totalTorqueAvg));
                        }
                        else
                        {
                            // Blanking keeps stale power or torque text from an earlier call out
                            // of these rows.
                            panel.leftRow4.setDescription("");
                            panel.leftRow4.setUnit("");
                            panel.leftRow4.setValue("");

                            panel.rightRow4.setDescription("");
                            panel.rightRow4.setUnit("");
                            panel.rightRow4.setValue("");
                            panel.leftRow5.setDescription("");
                            panel.leftRow5.setUnit("");
                            panel.leftRow5.setValue("");

                            panel.rightRow5.setDescription("");
                            panel.rightRow5.setUnit("");
                            panel.rightRow5.setValue("");
                        }
                    }
                } else if (statsMode == 2) {
                    // ************************************************************************************
                    // STATS 2 CAN/GPS
                    // ************************************************************************************
                    panel.titleLeft.setText(panel.totalLabel);
                    // Mode 2 total: the same acceleration, braking and lateral pairs in rows 1 to
                    // 3 as in segment view.
                    panel.leftRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_1));
                    panel.leftRow1.setUnit(AppState.units.shortAcceleration.getUnit());
                    panel.leftRow1.setValue(AppState.units.shortAcceleration.format(data.summary.totalShortAccelMax));
                    panel.rightRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_2));
                    panel.rightRow1.setUnit(AppState.units.shortAcceleration.getUnit());
                    panel.rightRow1.setValue(AppState.units.shortAcceleration.format(data.summary.totalShortBrakeMax));

                    panel.leftRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_3));
                    panel.leftRow2.setUnit(AppState.units.acceleration.getUnit());
                    panel.leftRow2.setValue(AppState.units.acceleration.format(data.summary.totalAccelMax));
                    panel.rightRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_4));
                    panel.rightRow2.setUnit(AppState.units.acceleration.getUnit());
                    panel.rightRow2.setValue(AppState.units.acceleration.format(data.summary.totalBrakeMax));

                    panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_5));
                    panel.leftRow3.setUnit(AppState.units.lateralAccel.getUnit());
                    panel.leftRow3.setValue(AppState.units.lateralAccel.format(data.summary.totalCurveAccelMax));
                    panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_6));
                    panel.rightRow3.setUnit(AppState.units.lateralAccel.getUnit());
                    panel.rightRow3.setValue(AppState.units.lateralAccel.format(data.summary.totalCurveBrakeMax));

                    panel.leftRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_7));
                    panel.leftRow4.setUnit("%");
                    // Load is truncated to an int, as in segment view.
                    panel.leftRow4.setValue(String.valueOf((int) data.summary.totalLoad));
                    // The total shift count is shown only for the PRO edition; other editions get
                    // right row 4 blanked.
                    if (data.profile.getEdition() == Edition.PRO) {
                        panel.rightRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R2_8));
                        panel.rightRow4.setUnit("#");
                        panel.rightRow4.setValue(Integer.toString(data.summary.totalShiftCount));
                    }
                    else
                    {
                        panel.rightRow4.setDescription("");
                        panel.rightRow4.setUnit("");
                        panel.rightRow4.setValue("");
                    }
                    // Row 5 is empty in mode 2, so both of its sides are cleared.
                    panel.leftRow5.setDescription("");

                    panel.leftRow5.setUnit("");
                    panel.leftRow5.setValue("");
                    panel.rightRow5.setDescription("");

                    panel.rightRow5.setUnit("");
                    panel.rightRow5.setValue("");
                } else if (statsMode == 3) {
                    // ************************************************************************************
                    // STATS 3 GPS
                    // ************************************************************************************
                    panel.titleLeft.setText(panel.totalLabel);
                    // Mode 3 total: distances, city and rural parts, and stop and turn counts,
                    // with rows 4 and 5 blank.
                    panel.leftRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_Strecke));
                    panel.leftRow1.setUnit(AppState.units.distance.getUnit(data.summary.totalDistance));
                    panel.leftRow1.setValue(AppState.units.distance.format(data.summary.totalDistance));
                    panel.rightRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_7));
                    panel.rightRow1.setUnit(AppState.units.distance.getUnit(data.summary.totalPartDistance));
                    panel.rightRow1.setValue(AppState.units.partialDistance.format(data.summary.totalPartDistance));

                    panel.leftRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_5));
                    panel.leftRow2.setUnit(AppState.units.partialDistance.getUnit(data.summary.totalCityPart));
                    panel.leftRow2.setValue(AppState.units.partialDistance.format(data.summary.totalCityPart));
                    panel.rightRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_6));
                    panel.rightRow2.setUnit(AppState.units.partialDistance.getUnit(data.summary.totalRuralPart));
                    panel.rightRow2.setValue(AppState.units.partialDistance.format(data.summary.totalRuralPart));

                    // Total stops and turns use "#" as their unit and are printed unformatted.
                    panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_2));
                    panel.leftRow3.setUnit("#");
                    panel.leftRow3.setValue(String.valueOf(data.summary.totalStops));
                    panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R3_3));
                    panel.rightRow3.setUnit("#");
                    panel.rightRow3.setValue(String.valueOf(data.summary.totalTurns));

                    // Rows 4 and 5 have no content in mode 3 and are cleared.
                    panel.leftRow4.setDescription("");
                    panel.leftRow4.setUnit("");
                    panel.leftRow4.setValue("");

                    panel.rightRow4.setDescription("");
                    panel.rightRow4.setUnit("");
                    panel.rightRow4.setValue("");
                    panel.leftRow5.setDescription("");
                    panel.leftRow5.setUnit("");
                    panel.leftRow5.setValue("");

                    panel.rightRow5.setDescription("");
                    panel.rightRow5.setUnit("");
                    panel.rightRow5.setValue("");
                } else {
                    // ************************************************************************************
                    // STATS 4 Verbrauch
                    // ************************************************************************************
                    panel.titleLeft.setText(panel.totalLabel);
                    // Consumption total, reached for mode 4 and any unhandled mode. Rows 1 to 3
                    // and the cost cell are filled for every edition.
                    panel.leftRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_1));
                    panel.leftRow1.setUnit("l/h");
                    panel.leftRow1.setValue(TrackDrivePaints.oneDecimalFormat.format(data.summary.totalFuelPerHour));
                    panel.rightRow1.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_3));
                    panel.rightRow1.setUnit("l/100km");
                    panel.rightRow1.setValue(TrackDrivePaints.oneDecimalFormat.format(data.summary.totalFuelPer100km));

                    panel.leftRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_2));
                    panel.leftRow2.setUnit("kg/h");
                    panel.leftRow2.setValue(Integer.toString((int) data.summary.totalFuelMassPerHour));
                    panel.rightRow2.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_4));
                    panel.rightRow2.setUnit("g/km");
                    panel.rightRow2.setValue(Integer.toString((int) data.summary.totalGramsPerKm));

                    panel.leftRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_5));
                    panel.leftRow3.setUnit("Liter");
                    panel.leftRow3.setValue(TrackDrivePaints.oneDecimalFormat.format(data.summary.totalFuelLiters));
                    panel.rightRow3.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_6));
                    panel.rightRow3.setUnit("kg");
                    panel.rightRow3.setValue(TrackDrivePaints.oneDecimalFormat.format(data.summary.totalMass));
                    panel.leftRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_7));
                    panel.leftRow4.setUnit("Euro");
                    // Cost is total litres times the current fuel price; 40 litres at 1.8 gives 72
                    // before formatting. refreshConsumption rewrites this cell.
                    panel.leftRow4.setValue(TrackDrivePaints.twoDecimalFormat.format(data.summary.totalFuelLiters * TrackDrive.settings.fuelPrice));
                    // Energy and percentage are shown only for the PRO edition; other editions
                    // blank right row 4 and left row 5.
                    if (data.profile.getEdition() == Edition.PRO)
                    {
                        panel.rightRow4.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_8));
                        panel.rightRow4.setUnit("kWh");
                        panel.rightRow4.setValue(Integer.toString(Math.round(data.summary.totalEnergy)));
                        panel.leftRow5.setDescription(panel.titleLeft.getContext().getApplicationContext().getString(StringResources.TD_Stats_R4_9));
                        panel.leftRow5.setUnit("%");
                        panel.leftRow5.setValue(Integer.toString(Math.round(data.summary.totalPercentage)));
                    }
                    else {
                        // Blanks the two cells that only the PRO edition fills.
                        panel.rightRow4.setDescription("");
                        panel.rightRow4.setUnit("");
                        panel.rightRow4.setValue("");

                        panel.leftRow5.setDescription("");
                        panel.leftRow5.setUnit("");
                        panel.leftRow5.setValue("");
                    }
                    // Right row 5 is cleared for every edition in this mode.
                    panel.rightRow5.setDescription("");
                    panel.rightRow5.setUnit("");
                    panel.rightRow5.setValue("");
                }
            }
        }
    }

    /**
     * Recomputes only the cost cell, leftRow4, from the current fuel price and the litres for the
     * active view; every other row keeps its value.
     */
    public static void refreshConsumption() {
        // Without track data there are no litres to price, so nothing changes.
        if (dataSource != null) {
            // statsMode can be 4 only after showStats(4) has run and built the rows, so leftRow4
            // is non-null here. Other mode values, including those that also show the consumption
            // set, leave the cell untouched.
            if (statsMode == 4) {
                // Uses the current flag. If the flag changed since the last showStats, this cell
                // shows the other view's cost while the other rows still show the previous view.
                if (segmentMode) {
                    instance.leftRow4.setValue(TrackDrivePaints.twoDecimalFormat.format(dataSource.summary.segmentFuelLiters * TrackDrive.settings.fuelPrice));
                } else {
                    instance.leftRow4.setValue(TrackDrivePaints.twoDecimalFormat.format(dataSource.summary.totalFuelLiters * TrackDrive.settings.fuelPrice));
                }
            }
        }
    }

    /**
     * The overlay paints nothing on the map canvas; all its output goes through the Android views
     * filled by showStats.
     */
    @Override
    public final void draw(Canvas canvas) {
    }
}
