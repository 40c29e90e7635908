/*
 * Loads typefaces from the app's assets under font/ on first request and keeps each one in its own
 * static field, so later calls for the same font return the same Typeface without reading the
 * asset again. Every getter follows the same check-then-create pattern on its field.
 * getTypefaceById maps numeric ids onto those getters for callers that hold only an id. The cache
 * lives as long as the class stays loaded.
 */
package com.ixdevo.yishoufu.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
	/**
	 * One cached Typeface per asset, null until its getter first succeeds; only the context passed
	 * on that first call is used to reach the assets.
	 */
	private static Typeface verdana, bariolLight, shareTechMono, notoSansHans,
			staticFont, miso, farr, bariolRegular, lato, flexoLight, geomanist;

	/**
	 * String.valueOf of a literal yields the same path text, so this getter behaves like the
	 * others.
	 */
	public static Typeface getMiso(Context context) {
		if (miso == null) {
			miso = Typeface.createFromAsset(context.getAssets(),
					String.valueOf("font/Miso_Regular.ttf"));
		}
		return miso;
	}

	/**
	 * Ids 100 to 110 each select exactly one getter; any other id falls through the switch and
	 * returns null, so callers must handle a null Typeface.
	 */
	public static Typeface getTypefaceById(Context context, int fontId) {
		Typeface tf = null;
		switch (fontId) {
		case 100:
			tf = getLato(context);
			break;
		case 101:
			tf = getMiso(context);
			break;
		case 102:
			tf = getFarr(context);
			break;
		case 103:
			tf = getBariolLight(context);
			break;
		case 104:
			tf = getBariolRegular(context);
			break;
		case 105:
			tf = getVerdana(context);
			break;
		case 106:
			tf = getShareTechMono(context);
			break;
		case 107:
			tf = getStaticFont(context);
			break;
		case 108:
			tf = getNotoSansHans(context);
			break;
		case 109:
			tf = getFlexoLight(context);
			break;
		case 110:
			tf = getGeomanist(context);
			break;
		}
		return tf;
	}

	/**
	 * If createFromAsset throws, the field stays null and the next call tries to load the asset
	 * again; the same holds for each getter below.
	 */
	public static Typeface getLato(Context context) {
		if (lato == null) {
			lato = Typeface.createFromAsset(context.getAssets(),
					"font/Lato_Regular.ttf");
		}
		return lato;
	}

	public static Typeface getFarr(Context context) {
		if (farr == null) {
			farr = Typeface.createFromAsset(context.getAssets(),
					"font/Farr_Regular.ttf");
		}
		return farr;
	}

	public static Typeface getBariolLight(Context context) {
		if (bariolLight == null) {
			bariolLight = Typeface.createFromAsset(context.getAssets(),
					"font/Bariol_Light.ttf");
		}
		return bariolLight;
	}

	public static Typeface getBariolRegular(Context context) {
		if (bariolRegular == null) {
			bariolRegular = Typeface.createFromAsset(context.getAssets(),
					"font/Bariol_Regular.ttf");
		}
		return bariolRegular;
	}

	public static Typeface getVerdana(Context context) {
		if (verdana == null) {
			verdana = Typeface.createFromAsset(context.getAssets(),
					"font/Verdana.ttf");
		}
		return verdana;
	}

	public static Typeface getShareTechMono(Context context) {
		if (shareTechMono == null) {
			shareTechMono = Typeface.createFromAsset(context.getAssets(),
					"font/Share_TechMono.ttf");
		}
		return shareTechMono;
	}

	public static Typeface getStaticFont(Context context) {
		if (staticFont == null) {
			staticFont = Typeface.createFromAsset(context.getAssets(),
					"font/Static.ttf");
		}
		return staticFont;
	}

	public static Typeface getNotoSansHans(Context context) {
		if (notoSansHans == null) {
			notoSansHans = Typeface.createFromAsset(context.getAssets(),
					"font/NotoSansHans_Regular.ttf");
		}
		return notoSansHans;
	}

	public static Typeface getFlexoLight(Context context) {
		if (flexoLight == null) {
			flexoLight = Typeface.createFromAsset(context.getAssets(),
					"font/Flexo_Light.ttf");
		}
		return flexoLight;
	}

	public static Typeface getGeomanist(Context context) {
		if (geomanist == null) {
			geomanist = Typeface.createFromAsset(context.getAssets(),
					"font/Geomanist_Regular.ttf");
		}
		return geomanist;
	}

}
