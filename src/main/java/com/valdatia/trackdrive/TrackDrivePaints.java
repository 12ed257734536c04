/*
 * Holds drawing resources in static fields shared across the program: screen size, bitmaps scaled
 * to the screen height, Paint objects, stroke widths and number formats. The constructor reads the
 * activity's display metrics and the context's resources and derives the screen-dependent sizes
 * from them. It has to run before code reads a bitmap, a non-final paint or a dimension, since
 * until then those fields are null or 0. Each new instance reconfigures the same final paints and
 * replaces the non-final fields. Many fields are second names for one object, so a change made
 * through one name is seen under all of them. recycleBitmaps frees the bmp_ bitmaps, and
 * applyStrokeWidth later adapts the line paints to a zoom level.
 */
package com.valdatia.trackdrive;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.DisplayMetrics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Stellt Paint Objekte, Bitmaps und die Groesse des Displays zur Verfuegung.
 */
public final class TrackDrivePaints {

	/** Hoehe und Breite des Bildschirms */
	public static int screenHeight;
	public static int screenWidth;
	/**
	 * Set to the same values as screenWidth and screenHeight; both pairs are pixel sizes from the
	 * default display's metrics.
	 */
	public static int displayHeight;
	public static int displayWidth;

	/**
	 * Fixed by the constructor: rangeMax is 50 and stepCount is 4. baseX is a tenth of the screen
	 * width and baseY is 91% of its height, e.g. 128 and 728 on a 1280 by 800 screen.
	 */
	public static int rangeMax;
	public static float baseX;
	public static float baseY;
	public static int stepCount;

	/**
	 * Decoded from resources and scaled to fractions of the screen height by the constructor;
	 * recycleBitmaps recycles exactly these twelve and sets them to null.
	 */
	public static Bitmap bmp_fadenkreuz;
	public static Bitmap bmp_maxmarker;
	public static Bitmap bmp_maxmarker_klein;
	public static Bitmap bmp_positionspfeil;
	public static Bitmap bmp_flagge_ziel;
	public static Bitmap bmp_flagge_start;
	public static Bitmap bmp_graph_button_off;
	public static Bitmap bmp_graph_button_gelb;
	public static Bitmap bmp_graph_button_blau;
	public static Bitmap bmp_graph_button_gruen;
	public static Bitmap bmp_dreieck;
	public static Bitmap bmp_offset_button;
	/**
	 * Aliases assigned after the bmp_ fields are scaled, pointing to the same twelve objects;
	 * recycleBitmaps does not set them to null.
	 */
	public static Bitmap crosshairBitmap;
	public static Bitmap maxMarkerBitmap;
	public static Bitmap smallMaxMarkerBitmap;
	public static Bitmap positionArrowBitmap;
	public static Bitmap goalFlagBitmap;
	public static Bitmap startFlagBitmap;
	public static Bitmap iconDisabled;
	public static Bitmap iconSeriesA;
	public static Bitmap iconSeriesB;
	public static Bitmap iconSeriesC;
	public static Bitmap centerBitmap;
	public static Bitmap tdOffsetButtonBitmap;

	/** Strichbreiten, abhaengig von der Displayhoehe */
	private static int strokeXL;
	private static int strokeL;
	private static int strokeM;
	private static int strokeS;
	private static int strokeXS;
	private static int strokeDefault;

	/**
	 * Created in the constructor as copies, so they stay null until an instance exists; the three
	 * English-named fields below them are aliases to these copies.
	 */
	public static Paint f_weiss_rechts;
	public static Paint f_grau_links;
	public static Paint f_mittelgrau_rechts;
	public static Paint activeValuePaint;
	public static Paint unitPaint;
	public static Paint inactiveValuePaint;

	/**
	 * Final paints exist from class loading with default settings and get colours, sizes and
	 * styles only in the constructor. p_neutral, p_plain and p_aa_plain are not configured there.
	 */
	public final static Paint p_neutral = new Paint();
	public final static Paint r_f_hellgrau = new Paint();
	/** schwarz - etwas durchsichtig - fuer Rechtecke */
	public final static Paint r_f_schwarz = new Paint();
	public final static Paint f_weiss = new Paint();
	public final static Paint f_grau = new Paint();
	public final static Paint f_weiss_55 = new Paint();
	public final static Paint f_weiss_60_links = new Paint();
	public final static Paint f_schwarz_60 = new Paint();
	public final static Paint r_f_gelb = new Paint();
	public final static Paint r_f_knallschwarz = new Paint();
	public final static Paint n_nosignal = new Paint();
	public final static Paint f_weiss_50 = new Paint();
	public final static Paint p_knallschwarz = new Paint();
	public final static Paint p_gruen_linie = new Paint();
	public final static Paint r_o_knallschwarz = new Paint();
	public final static Paint p_orange_stroke = new Paint();
	public final static Paint p_grau_stroke = new Paint();
	public final static Paint p_grau_stroke_duenn = new Paint();
	public final static Paint p_plain = new Paint();
	public final static Paint w_regularwhite = new Paint();
	public final static Paint w_regularwhite_klein = new Paint();
	public final static Paint r_f_schwarz_box = new Paint();
	public final static Paint r_o_hellgrau_duenn = new Paint();
	public final static Paint r_o_hellgrau_schatten = new Paint();
	public final static Paint r_o_rot_schatten = new Paint();
	public final static Paint p_ecken_stroke = new Paint();
	public final static Paint p_fill = new Paint();
	public final static Paint f_weiss_fett = new Paint();
	public final static Paint f_weiss_fett_klein = new Paint();
	public final static Paint p_knallrot_stroke = new Paint();
	/** Paint fuer Analyse button */
	public final static Paint anashadow = new Paint();
	public final static Paint anabutton = new Paint();
	/** Paint fuer rec button */
	public final static Paint recshadow = new Paint();
	public final static Paint recbutton = new Paint();
	public final static Paint analabel = new Paint();
	public final static Paint p_aa_schwarz = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final static Paint p_aa_weiss = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final static Paint p_aa_plain = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final static Paint f_schwarz_fett_aa = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final static Paint f_weiss_rand_aa = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final static Paint p_orange_linie = new Paint();
	public final static Paint p_antialias = new Paint();

	/** Dieselben Paints unter den Namen, unter denen die Overlays, Anzeigen und das Diagramm sie lesen */
	public final static Paint accentPaint = r_f_gelb;
	public final static Paint analysisOutlinePaint = anashadow;
	public final static Paint analysisTitlePaint = anabutton;
	public final static Paint analysisValuePaint = analabel;
	public final static Paint recOutlinePaint = recshadow;
	public final static Paint recTitlePaint = recbutton;
	public final static Paint antiAliasPaint = p_antialias;
	public final static Paint trackPaint = p_orange_linie;
	public final static Paint backgroundPaint = r_f_schwarz;
	public final static Paint headerPaint = r_f_schwarz_box;
	public final static Paint gridPaint = r_o_hellgrau_duenn;
	public final static Paint fillPaint = p_fill;
	public final static Paint pathPaint = p_ecken_stroke;
	public final static Paint baselinePaint = r_o_hellgrau_schatten;
	public final static Paint centerLinePaint = r_o_rot_schatten;
	public final static Paint separatorPaint = r_f_hellgrau;
	/**
	 * labelPaint and smallWhiteTextPaint share one object, as do blackPaint and blackFillPaint, so
	 * a setting changed under either name applies to both.
	 */
	public final static Paint labelPaint = w_regularwhite_klein;
	public final static Paint smallWhiteTextPaint = w_regularwhite_klein;
	public final static Paint markerPaint = p_plain;
	public final static Paint blackPaint = r_f_knallschwarz;
	public final static Paint blackFillPaint = r_f_knallschwarz;
	public final static Paint blackStrokePaint = n_nosignal;
	public final static Paint largeTextPaint = f_weiss;
	public final static Paint lightGreyTextPaint = f_grau;
	public final static Paint whiteTextPaint = f_weiss_55;
	public final static Paint whiteLeftTextPaint = f_weiss_60_links;
	public final static Paint whiteValuePaint = f_weiss_fett;
	public final static Paint whiteSmallValuePaint = f_weiss_fett_klein;
	/**
	 * The five aliases from here to coloredLinePaint name paints whose widths applyStrokeWidth
	 * changes with the zoom level.
	 */
	public final static Paint blackLinePaint = r_o_knallschwarz;
	public final static Paint redStrokePaint = p_knallrot_stroke;
	public final static Paint orangeLinePaint = p_orange_stroke;
	public final static Paint greyThickLinePaint = p_grau_stroke;
	public final static Paint coloredLinePaint = p_gruen_linie;
	public final static Paint whiteAntiAliasPaint = p_aa_weiss;
	public final static Paint blackAntiAliasPaint = p_aa_schwarz;
	public final static Paint whiteHeaderStrokePaint = f_weiss_rand_aa;
	public final static Paint blackHeaderPaint = f_schwarz_fett_aa;

	/** DecimalFormat */
	public final static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
	/**
	 * Both patterns use the default locale's symbols, since no DecimalFormatSymbols is passed to
	 * them; decimalSymbols below is a separate object.
	 */
	public final static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

	/**
	 * Starts as German symbols; the constructor then sets comma as the decimal separator and dot
	 * as the grouping separator on it again.
	 */
	public static DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols(Locale.GERMAN);

	/**
	 * Width last applied by applyStrokeWidth. The constructor resets it to 0, so the next call
	 * rewrites the line paints for any non-zero width.
	 */
	private static int currentStrokeWidth = 0;

	public TrackDrivePaints(Activity activity, Context c){
		currentStrokeWidth = 0;

		DisplayMetrics metrics = new DisplayMetrics();
		// Both pairs of size fields come from these metrics. The stroke widths and bitmaps below
		// scale with screenHeight, and most text sizes scale with screenWidth.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		displayWidth = screenWidth;
		displayHeight = screenHeight;

		// Each width is a rounded fraction of the screen height, e.g. for 800 px: XL 27, L 22, M
		// 18, S 15, XS 6 and default 12.
		strokeXL = Math.round(0.03375f * screenHeight);
		strokeL = Math.round(0.0275f * screenHeight);
		strokeM = Math.round(0.0225f * screenHeight);
		strokeS = Math.round(0.01875f * screenHeight);
		strokeXS = Math.round(0.0075f * screenHeight);
		strokeDefault = Math.round(0.015f * screenHeight);

		// Square icons are 15% of the screen height, truncated to int. The offset button is four
		// icons wide and one high, e.g. 480 by 120 at height 800.
		int iconSize = (int) (screenHeight * 0.15f);
		bmp_offset_button = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(),
				DrawableResources.td_offset_button), iconSize * 4, iconSize, true);

		bmp_fadenkreuz = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(), 
				DrawableResources.fadenkreuz), iconSize, iconSize, true);

		bmp_flagge_ziel = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(),
				DrawableResources.td_flagge_ziel), iconSize, iconSize, true);
		bmp_flagge_start = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(),
				DrawableResources.td_flagge_start), iconSize, iconSize, true);

		// The small marker, the arrow, the large marker and, further down, the triangle are
		// squares of 10%, 11%, 25% and 5% of the screen height.
		int markerSmallSize = (int) (screenHeight * 0.1f);
		bmp_maxmarker_klein = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(), 
				DrawableResources.maxmarker_klein), markerSmallSize, markerSmallSize, true);
		int arrowSize = (int) (screenHeight * 0.11f);
		bmp_positionspfeil = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(),
				DrawableResources.positionspfeil), arrowSize, arrowSize, true);

		int markerSize = (int) (screenHeight * 0.25f);
		bmp_maxmarker = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(),
				DrawableResources.maxmarker), markerSize, markerSize, true);

		// Buttons im Seitenverhaeltnis 5:3
		int buttonHeight = (int) (screenHeight * 0.09f);
		// Dividing first makes the ratio approximate: height 72 gives 72 / 3 * 5 = 120, while
		// height 70 gives 23 * 5 = 115 instead of 116.
		int buttonWidth = buttonHeight / 3 * 5;
		bmp_graph_button_off = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(), 
				DrawableResources.td_graph_button_off), buttonWidth, buttonHeight, true);

		bmp_graph_button_gelb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(),
				DrawableResources.td_graph_button_gelb), buttonWidth, buttonHeight, true);

		bmp_graph_button_blau = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(), 
				DrawableResources.td_graph_button_blau), buttonWidth, buttonHeight, true);

		bmp_graph_button_gruen = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(),
				DrawableResources.td_graph_button_gruen), buttonWidth, buttonHeight, true);

		int triangleSize = (int) (screenHeight * 0.05f);
		bmp_dreieck = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(c.getResources(),
				DrawableResources.dreieck), triangleSize, triangleSize, true);
		// The aliases take the freshly scaled objects, so they are replaced on every construction
		// just like the bmp_ fields.
		crosshairBitmap = bmp_fadenkreuz;
		maxMarkerBitmap = bmp_maxmarker;
		smallMaxMarkerBitmap = bmp_maxmarker_klein;
		positionArrowBitmap = bmp_positionspfeil;
		goalFlagBitmap = bmp_flagge_ziel;
		startFlagBitmap = bmp_flagge_start;
		iconDisabled = bmp_graph_button_off;
		iconSeriesA = bmp_graph_button_gelb;
		iconSeriesB = bmp_graph_button_blau;
		iconSeriesC = bmp_graph_button_gruen;
		centerBitmap = bmp_dreieck;
		tdOffsetButtonBitmap = bmp_offset_button;

		rangeMax = 50;

		// Alpha 200 of 255 keeps rectangles drawn with this paint slightly see-through, as with
		// r_f_schwarz_box and n_nosignal below.
		r_f_schwarz.setColor(Color.BLACK);
		r_f_schwarz.setAlpha(200);

		r_f_hellgrau.setColor(Color.LTGRAY);

		// Textgroesse so, dass "5555" ein Zehntel der Breite einnimmt
		f_weiss.setColor(Color.WHITE);
		f_weiss.setTextSize(100);
		f_weiss.setTextAlign(Align.CENTER);
		f_weiss.setAntiAlias(true);
		// Measured at size 100 and scaled linearly: if "5555" is 256 px wide at 100 and the screen
		// is 1280 wide, scale is 0.5 and the size becomes 49.
		double width = f_weiss.measureText("5555");
		double scale = ((double)((double)screenWidth *0.1d)/(double)width);
		f_weiss.setTextSize(((float)(scale * (double) 100))-1);

		f_grau.setColor(Color.LTGRAY);
		// scale still holds the f_weiss factor, so each (scale * n) - 1 size down to f_weiss_50 is
		// about n percent of the 100 reference, e.g. 50 gives 24 with scale 0.5.
		f_grau.setTextSize(((float)(scale * (double) 50))-1);
		f_grau.setAntiAlias(true);
		f_grau.setTextAlign(Align.CENTER);

		// Copies taken after sizing inherit the scaled size, colour and anti-aliasing of f_weiss
		// and f_grau and change only the alignment.
		f_weiss_rechts = new Paint(f_weiss);
		f_weiss_rechts.setTextAlign(Align.RIGHT);

		f_grau_links = new Paint(f_grau);
		f_grau_links.setTextAlign(Align.LEFT);

		// Copied from the right-aligned white paint, so only the colour differs; the three English
		// aliases are bound to these new objects.
		f_mittelgrau_rechts = new Paint(f_weiss_rechts);
		f_mittelgrau_rechts.setColor(0xff808080);
		activeValuePaint = f_weiss_rechts;
		unitPaint = f_grau_links;
		inactiveValuePaint = f_mittelgrau_rechts;

		f_weiss_55.setColor(Color.WHITE);
		f_weiss_55.setTextSize(((float)(scale * (double) 55))-1);
		f_weiss_55.setAntiAlias(true);
		f_weiss_55.setTextAlign(Align.CENTER);

		f_weiss_60_links.setColor(Color.WHITE);
		f_weiss_60_links.setTextSize(((float)(scale * (double) 60))-1);
		f_weiss_60_links.setAntiAlias(true);
		f_weiss_60_links.setTextAlign(Align.LEFT);
		f_weiss_60_links.setAlpha(200);

		f_schwarz_60.setColor(Color.BLACK);
		f_schwarz_60.setTextSize(((float)(scale * (double) 60))-1);
		f_schwarz_60.setAntiAlias(true);
		f_schwarz_60.setTextAlign(Align.CENTER);
		f_schwarz_60.setAlpha(200);

		r_f_gelb.setColor(0xffffcc33);

		r_f_knallschwarz.setColor(Color.BLACK);

		// This stroke width and the other plain pixel widths set below are fixed and do not follow
		// the screen size.
		n_nosignal.setColor(Color.BLACK);
		n_nosignal.setAlpha(200);
		n_nosignal.setStyle(Paint.Style.STROKE); 
		n_nosignal.setStrokeWidth(5);

		f_weiss_50.setColor(Color.WHITE);
		f_weiss_50.setTextAlign(Align.CENTER);
		f_weiss_50.setTextSize(((float)(scale * (double) 50))-1);
		f_weiss_50.setAntiAlias(true);

		p_knallschwarz.setColor(Color.BLACK);
		p_knallschwarz.setTextSize(100);
		p_knallschwarz.setTextAlign(Align.CENTER);

		// The six line paints set up from here start at 12, 12, 12, 10, 1 and 12 px.
		// applyStrokeWidth replaces these widths once it runs with a non-zero width.
		p_orange_stroke.setColor(0xffff9933);
		p_orange_stroke.setStrokeCap(Paint.Cap.ROUND); 
		p_orange_stroke.setStrokeWidth(12);
		p_orange_stroke.setAntiAlias(true);

		p_grau_stroke.setColor(Color.LTGRAY);
		p_grau_stroke.setStrokeCap(Paint.Cap.ROUND); 
		p_grau_stroke.setStrokeWidth(12);
		p_grau_stroke.setAntiAlias(true);

		r_o_knallschwarz.setColor(Color.BLACK);
		r_o_knallschwarz.setStrokeCap(Paint.Cap.ROUND); 
		r_o_knallschwarz.setStrokeWidth(12);
		r_o_knallschwarz.setAntiAlias(true);
		r_o_knallschwarz.setStyle(Paint.Style.STROKE); 
		r_o_knallschwarz.setStrokeJoin(Paint.Join.ROUND);

		p_grau_stroke_duenn.setColor(Color.LTGRAY);
		p_grau_stroke_duenn.setStrokeCap(Paint.Cap.ROUND); 
		p_grau_stroke_duenn.setStrokeWidth(10);
		p_grau_stroke_duenn.setAntiAlias(true);

		p_gruen_linie.setColor(0xff336633); 
		p_gruen_linie.setStrokeCap(Paint.Cap.ROUND); 
		p_gruen_linie.setStrokeWidth(1);
		p_gruen_linie.setAntiAlias(true);

		p_knallrot_stroke.setColor(0xffff1010);
		p_knallrot_stroke.setStrokeCap(Paint.Cap.ROUND); 
		p_knallrot_stroke.setStrokeWidth(12);
		p_knallrot_stroke.setAntiAlias(true);
		p_knallrot_stroke.setStyle(Paint.Style.STROKE); 
		p_knallrot_stroke.setStrokeJoin(Paint.Join.ROUND);

		w_regularwhite.setColor(Color.WHITE);
		w_regularwhite.setTextAlign(Align.CENTER);
		w_regularwhite.setAntiAlias(true);
		w_regularwhite.setTextSize(50.0f);

		// scale is measured again at size 50 but applied to 40 and 30, so "5555.0" ends up near
		// four fifths and three fifths of a tenth of the width. For example, 160 px at size 50 on
		// a 1280 px wide screen gives scale 0.8 and sizes 31 and 23.
		width = w_regularwhite.measureText("5555.0");
		scale = ((double)((double)screenWidth *0.1d)/(double)width);

		w_regularwhite.setTextSize(((float)(scale * (double) 40))-1);

		w_regularwhite_klein.setColor(Color.WHITE);
		w_regularwhite_klein.setTextAlign(Align.CENTER);
		w_regularwhite_klein.setAntiAlias(true);
		w_regularwhite_klein.setTextSize(((float)(scale * (double) 30))-1);

		r_f_schwarz_box.setColor(Color.BLACK); 
		r_f_schwarz_box.setAlpha(200);

		r_o_hellgrau_duenn.setColor(Color.LTGRAY);
		r_o_hellgrau_duenn.setAlpha(60);
		r_o_hellgrau_duenn.setStyle(Paint.Style.STROKE); 
		r_o_hellgrau_duenn.setStrokeWidth(2);

		r_o_hellgrau_schatten.setColor(Color.LTGRAY);
		r_o_hellgrau_schatten.setStyle(Paint.Style.STROKE); 
		r_o_hellgrau_schatten.setStrokeWidth(3);
		r_o_hellgrau_schatten.setShadowLayer(3.0f, 2.0f, -1.0f, Color.BLACK);

		r_o_rot_schatten.setColor(Color.RED);
		r_o_rot_schatten.setStyle(Paint.Style.STROKE); 
		r_o_rot_schatten.setStrokeWidth(3);
		r_o_rot_schatten.setShadowLayer(3.0f, 2.0f, -1.0f, Color.BLACK);

		p_ecken_stroke.setStyle(Paint.Style.STROKE); 
		p_ecken_stroke.setStrokeWidth(2);
		// CornerPathEffect rounds each path corner with radius 5, and the shadow is offset 2 px to
		// the right of the stroke.
		p_ecken_stroke.setPathEffect(new CornerPathEffect(5.0f));
		p_ecken_stroke.setAntiAlias(true);
		p_ecken_stroke.setShadowLayer(3.0f, 2.0f, 0.0f, Color.BLACK);

		p_fill.setStyle(Paint.Style.FILL); 

		f_weiss_fett.setColor(Color.WHITE);
		// Bold labels follow the screen height directly at 4% and 3%, e.g. 32 and 24 px at height
		// 800.
		f_weiss_fett.setTextSize(screenHeight * 0.04f);
		f_weiss_fett.setTextAlign(Align.CENTER);
		f_weiss_fett.setFakeBoldText(true);
		f_weiss_fett.setAntiAlias(true);

		f_weiss_fett_klein.setColor(Color.WHITE);
		f_weiss_fett_klein.setTextSize(screenHeight * 0.03f);
		f_weiss_fett_klein.setTextAlign(Align.CENTER);
		f_weiss_fett_klein.setFakeBoldText(true);
		f_weiss_fett_klein.setAntiAlias(true);

		recbutton.setColor(Color.RED);
		recbutton.setTextSize(100);
		recbutton.setTextAlign(Align.LEFT);
		recbutton.setFakeBoldText(true);
		recbutton.setAntiAlias(true);

		// Fitted so "# REC" spans a tenth of the screen width; recshadow takes the same size so
		// its outline matches the red fill.
		width = recbutton.measureText("# REC");
		scale = ((double)((double)screenWidth *0.1d)/(double)width);

		recbutton.setTextSize(((float)(scale * (double) 100))-1);

		recshadow.setColor(Color.BLACK);
		recshadow.setTextSize(((float)(scale * (double) 100))-1);
		recshadow.setTextAlign(Align.LEFT);
		recshadow.setFakeBoldText(true);
		recshadow.setStyle(Paint.Style.STROKE); 
		recshadow.setStrokeWidth(5);
		recshadow.setAntiAlias(true);	

		anabutton.setColor(Color.WHITE);
		anabutton.setTextSize(100);
		width = anabutton.measureText("Analyse Ansicht");
		// Fitted to 30% of the width, but measured before setTextScaleX(1.1), so the drawn text
		// ends up about 10% wider than that.
		scale = ((double)((double)screenWidth *0.3d)/(double)width);
		anabutton.setTextSize(((float)(scale * (double) 100))-1);
		anabutton.setTextAlign(Align.LEFT);
		anabutton.setAntiAlias(true);
		anabutton.setTextScaleX((float) 1.1);

		anashadow.setColor(Color.BLACK);
		anashadow.setTextSize(((float)(scale * (double) 100))-1);
		anashadow.setTextAlign(Align.LEFT);
		anashadow.setStyle(Paint.Style.STROKE); 
		anashadow.setStrokeWidth(3);
		anashadow.setAntiAlias(true);
		anashadow.setTextScaleX((float) 1.1);

		analabel.setColor(Color.RED);
		// Uses the anabutton scale at 70, so its size follows the "Analyse Ansicht" measurement
		// rather than its own text.
		analabel.setTextSize(((float)(scale * (double) 70))-1);
		analabel.setTextAlign(Align.LEFT);
		analabel.setFakeBoldText(true);
		analabel.setAntiAlias(true);

		decimalSymbols.setDecimalSeparator( ',' );
		decimalSymbols.setGroupingSeparator( '.' );

		baseX = screenWidth*0.1f;
		baseY = screenHeight*0.91f;
		stepCount = 4;

		// These paints only get colour and text settings here; their anti-aliasing comes from the
		// flag given when they were created.
		p_aa_schwarz.setColor(Color.BLACK);
		p_aa_weiss.setColor(Color.WHITE);

		f_schwarz_fett_aa.setColor(Color.BLACK);
		f_schwarz_fett_aa.setTextSize(screenHeight * 0.04f);
		f_schwarz_fett_aa.setTextAlign(Align.CENTER);
		f_schwarz_fett_aa.setFakeBoldText(true);

		f_weiss_rand_aa.setColor(Color.WHITE);
		f_weiss_rand_aa.setTextSize(screenHeight * 0.04f);
		f_weiss_rand_aa.setTextAlign(Align.CENTER);
		f_weiss_rand_aa.setFakeBoldText(true);
		f_weiss_rand_aa.setStyle(Paint.Style.STROKE);
		f_weiss_rand_aa.setStrokeWidth(2);

		// Only anti-aliasing is set; colour and style stay at the Paint defaults.
		p_antialias.setAntiAlias(true);

		p_orange_linie.setStrokeWidth(2);
		p_orange_linie.setAntiAlias(true);
		// The same orange as the MenuButton highlight text, rgb 255, 150, 23.
		p_orange_linie.setColor(Color.argb(255, 255, 150, 23));
		p_orange_linie.setStrokeCap(Paint.Cap.ROUND);
		p_orange_linie.setStyle(Paint.Style.STROKE);
		p_orange_linie.setStrokeJoin(Paint.Join.ROUND);
	}

	/**
	 * Requires a prior constructor call and runs once per construction: each field is dereferenced
	 * without a null check, so a repeated call throws NullPointerException. Paints are not
	 * touched, and the English bitmap aliases keep their references.
	 */
	public static void recycleBitmaps() {
		bmp_fadenkreuz.recycle();
		bmp_fadenkreuz = null;
		bmp_maxmarker.recycle();
		bmp_maxmarker = null;
		bmp_maxmarker_klein.recycle();
		bmp_maxmarker_klein = null;
		bmp_positionspfeil.recycle();
		bmp_positionspfeil = null;
		bmp_flagge_ziel.recycle();
		bmp_flagge_ziel = null;
		bmp_flagge_start.recycle();
		bmp_flagge_start = null;
		bmp_graph_button_off.recycle();
		bmp_graph_button_off = null;
		bmp_graph_button_gelb.recycle();
		bmp_graph_button_gelb = null;
		bmp_graph_button_blau.recycle();
		bmp_graph_button_blau = null;
		bmp_graph_button_gruen.recycle();
		bmp_graph_button_gruen = null;
		bmp_dreieck.recycle();
		bmp_dreieck = null;
		bmp_offset_button.recycle();
		bmp_offset_button = null;
	}

	/** Setzt die Strichbreite der Linien-Paints abhaengig von zoomLevel.
	 * Wird nur ausgefuehrt, falls sich die Breite aendert. */
	public static void applyStrokeWidth(int zoomLevel){
		// Values 17 to 22 and 99 have their own widths; any other zoomLevel uses strokeDefault.
		int strokeWidth;
		// For example, zoomLevel 19 on an 800 px tall screen gives strokeL 22, while 16 or 23 fall
		// to strokeDefault 12.
		switch(zoomLevel){
		case 17:
			strokeWidth = strokeS;
			break;
		case 18:
			strokeWidth = strokeM;
			break;
		case 19:
			strokeWidth = strokeL;
			break;
		case 20:
		case 21:
		case 22:
			strokeWidth = strokeXL;
			break;
		case 99:
			strokeWidth = strokeXS;	
			break;
		default:
			strokeWidth = strokeDefault;
			break;
		}

		// The comparison makes repeated calls at the same zoom cheap. Zoom levels that map to one
		// width, such as 20 to 22, also leave the paints untouched when switching between them.
		if(currentStrokeWidth != strokeWidth){
			currentStrokeWidth = strokeWidth;
			p_gruen_linie.setStrokeWidth(strokeWidth);		
			// The black outline is always strokeXS wider than the other lines, e.g. 24 against 18
			// at zoomLevel 18 on an 800 px screen.
			r_o_knallschwarz.setStrokeWidth(strokeXS+strokeWidth);	
			p_grau_stroke_duenn.setStrokeWidth(strokeWidth);
			p_orange_stroke.setStrokeWidth(strokeWidth);
			p_grau_stroke.setStrokeWidth(strokeWidth);
			p_knallrot_stroke.setStrokeWidth(strokeWidth);
		}
	}
}
