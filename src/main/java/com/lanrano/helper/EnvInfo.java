/*
 * Static helpers that query the Android environment and start activities through intents. Several
 * methods look up a platform method once by reflection, keep the Method in a static field, and
 * return a fallback (0, false or a local counter) when the lookup or the call fails. getOSVersion
 * caches the SDK level that gates some of those lookups. The cache-file helpers resolve names
 * against the context's cache directory.
 */
package com.lanrano.helper;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

@SuppressLint({ "CommitPrefEdits" })
public class EnvInfo {

	public static final int OS_CUPCAKE = 3;
	public static final int OS_DONUT = 4;
	public static final int OS_ECLAIR = 5;
	public static final int OS_ECLAIR_201 = 6;
	public static final int OS_ECLAIR_21 = 7;
	public static final int OS_FROYO = 8;
	public static final int OS_GINGERBREAD = 9;
	public static final int OS_GINGERBREAD_233 = 10;
	public static final int OS_HONEYCOMB = 11;
	public static final int OS_HONEYCOMB_31 = 12;
	public static final int OS_HONEYCOMB_32 = 13;
	public static final int OS_ICS = 14;
	public static final int OS_ICS_403 = 15;
	public static final int OS_JB = 16;
	public static final int OS_JB_42 = 17;
	public static final int OS_JB_43 = 18;
	public static final int OS_KK = 19;
	public static final int OS_KK_W = 20;
	public static final int OS_LOLLIPOP = 21;
	public static final int OS_LOLLIPOP_51 = 22;
	public static final int OS_MARSHMALLOW = 23;

	// 0 means the SDK level has not been read yet; getOSVersion fills it on first use.
	private static int osVer = 0;
	private static String manufacturer = null;
	
	// -1 means nothing is cached; any getVersionCode call with useCache true stores its result
	// here, whichever package it asked about.
	private static int versionCode = -1;

	// Fallback id source for genId when View.generateViewId cannot be used.
	private static int nextId = 0x0002a456;

	private static Method getCurrentModeType;
	private static boolean modeTypeChecked;

	private static boolean monkeyChecked;
	private static Method isUserAMonkey;

	private static boolean generateIdChecked;
	private static Method generateViewId;

	private static Method hasSystemFeature;
	private static boolean setPackageChecked;
	private static Method methSetPackage;

	public static int getCurrentModeType(Context ctx) {
		// The flag is set before the lookup, so a failed lookup is not retried on later calls.
		if (!modeTypeChecked) {
			modeTypeChecked = true;
			if (EnvInfo.getOSVersion() >= Build.VERSION_CODES.FROYO)
				try {
					Class<?>cls=Class.forName("android.app.UiModeManager");
					getCurrentModeType=cls.getMethod("getCurrentModeType");
				}
				catch (Exception e) {}
		}
		if (getCurrentModeType!=null)
			try {
				// Any failure in the call, including a missing UI mode service, falls through to
				// 0.
				return ((Integer)getCurrentModeType.invoke(ctx.getSystemService(Context.UI_MODE_SERVICE)));
			} catch (Exception e) {}
		return 0;
	}

	public static boolean hasSystemFeature(Context ctx, String feature) {
		// With no checked flag, a failed lookup (or an SDK level below Eclair) leads to another
		// lookup on the next call.
		if (hasSystemFeature==null &&
			EnvInfo.getOSVersion() >= Build.VERSION_CODES.ECLAIR)
			try {
				hasSystemFeature=(PackageManager.class).getMethod("hasSystemFeature", String.class);
			}
			catch (Exception e) {}

		if (hasSystemFeature!=null)
			try {
				return ((Boolean)hasSystemFeature.invoke(ctx.getPackageManager(),feature));
			} catch (Exception e) {}

		return false;
	}

	public static boolean isUserAMonkey() {
		if (!monkeyChecked) {
			monkeyChecked=true;
			try {
				isUserAMonkey=(ActivityManager.class).getMethod("isUserAMonkey");
			}
			catch (Exception e) {}
		}
		if (isUserAMonkey!=null)
			try {
				// isUserAMonkey is static, so it is invoked with a null receiver.
				return ((Boolean)isUserAMonkey.invoke(null));
			} catch (Exception e) {}
		return false;
	}

	public static int genId() {
		// Uses View.generateViewId when it can be found and invoked; otherwise the local counter
		// supplies the id.
		if (!generateIdChecked)
			try {
				generateViewId=(View.class).getMethod("generateViewId");
			}
			catch (Exception e) {}
		if (generateViewId!=null)
			try {
				return ((Integer)generateViewId.invoke(null));
			} catch (Exception e) {}

		// Pre-increment: the first fallback id is 0x0002a457, the next 0x0002a458.
		++nextId;
		return nextId;
	}

	public static FileOutputStream openCacheOutput(Context ctx, String fileName) throws FileNotFoundException {
		File f=new File(ctx.getCacheDir(),fileName);
		// A plain FileOutputStream truncates an existing file of the same name.
		return (new FileOutputStream(f));
	}

	public static FileInputStream openCacheInput(Context ctx, String fileName) throws FileNotFoundException {
		File f=new File(ctx.getCacheDir(),fileName);
		return (new FileInputStream(f));
	}

	public static boolean deleteCacheFile(Context ctx, String fileName) {
		File f=new File(ctx.getCacheDir(),fileName);
		// Returns false when the file does not exist or cannot be deleted.
		return (f.delete());
	}

	public static int getOSVersion() {
		if (EnvInfo.osVer > 0)
			return EnvInfo.osVer;

		try {
			// SDK_INT is read by reflection; if the field is absent, Cupcake (3) is assumed and
			// cached.
			Field fld=Build.VERSION.class.getDeclaredField("SDK_INT");
			EnvInfo.osVer=fld.getInt(null);
		}
		catch (Exception e) {
			//be cupcake
			EnvInfo.osVer=OS_CUPCAKE;
		}

		return EnvInfo.osVer;
	}

	public static String getManufacturer() {
		if (EnvInfo.manufacturer != null)
			return EnvInfo.manufacturer;

		try {
			Field fld = Build.class.getField("MANUFACTURER");
			EnvInfo.manufacturer = ((String)fld.get(null));
		} catch (Exception e) {
			// The empty string is cached too, so a failed lookup is not retried.
			EnvInfo.manufacturer = "";
		}

		return EnvInfo.manufacturer;
	}

	public static void openURL(Context ctx, String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(uri));
		// Failures such as no activity handling the URI are swallowed; callers can check
		// canOpenURL first.
		try {
			ctx.startActivity(intent);
		} catch (Exception e) {
		}
	}

	public static boolean canOpenURL(Context ctx, String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(uri));
		return (isIntentAvailable(ctx, intent));
	}

	public static int getVersionCode(Context ctx) {
		return (getVersionCode(ctx, ctx.getPackageName(), true));
	}

	public static int getVersionCode(Context ctx, String packageName, boolean useCache) {
		// A failed lookup gives 0, which is also cached when useCache is set, since 0 is above -1.
		if (useCache && EnvInfo.versionCode > -1)
			return EnvInfo.versionCode;

		int appVersionCode;
		PackageManager pm = ctx.getPackageManager();

		try {
			PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
			appVersionCode = pInfo.versionCode;
		} catch (Exception e) {
			appVersionCode = 0;
		}

		if (useCache)
			EnvInfo.versionCode = appVersionCode;

		return appVersionCode;
	}

	public static boolean openApplication(Context ctx, String packageName, boolean newTask, boolean cleanStack) {
		boolean isOpened = true;

		PackageManager pm = ctx.getPackageManager();
		// Null when the package is not installed or has no launch activity, which makes the result
		// false.
		Intent intent = pm.getLaunchIntentForPackage(packageName);

		if (intent != null) {
			if (newTask)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (cleanStack)
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			ctx.startActivity(intent);
		} else
			isOpened = false;

		return isOpened;
	}

	public static boolean isIntentAvailable(Context ctx, Intent intent) {
		boolean isAvailable = false;

		PackageManager pckMgr = ctx.getPackageManager();
		List<ResolveInfo> Acts = pckMgr.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		int ActCnt = Acts.size();
		if (ActCnt > 0) {
			// Only the first matching activity's required permission is checked; a null permission
			// means anyone may start it.
			String PermName = Acts.get(0).activityInfo.permission;
			if (PermName == null)
				isAvailable = true;
			else {
				// Asks whether this app's own package holds the permission.
				isAvailable = (pckMgr.checkPermission(PermName, ctx
						.getPackageName()) == PackageManager.PERMISSION_GRANTED);
			}
		}

		return (isAvailable);
	}

	public static boolean isPackageAvailable(Context ctx, String packageName) {
		try {
			ctx.getPackageManager().getPackageInfo(packageName, 0);
			return (true);
		}
		catch (Exception e) {}

		return (false);
	}

	public static void setIntentPackage(Intent intent, String packageName) {
		if (!setPackageChecked) {
			setPackageChecked=true;
			try {
				methSetPackage=(Intent.class).getMethod("setPackage", String.class);
			}
			catch (Exception e) {}
		}
		if (methSetPackage!=null)
			try {
				methSetPackage.invoke(intent,packageName);
			} catch (Exception e) {}
	}

	public static ComponentName getLaunchComponent(Context ctx, String packName, boolean enabledOnly) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		ResolveInfo ri;

		// Up to Cupcake, all launcher activities are scanned and the first whose package equals
		// packName wins; no match gives null.
		if (EnvInfo.getOSVersion() <= Build.VERSION_CODES.CUPCAKE) { //no Intent.setPackage method until API 4 (Donut)
			List<ResolveInfo> rlis=ctx.getPackageManager().queryIntentActivities(intent,
					enabledOnly?0:PackageManager.GET_DISABLED_COMPONENTS);

			for (ResolveInfo r: rlis) {
				if (packName.equals(r.activityInfo.packageName)) {
					return (new ComponentName(packName, r.activityInfo.name));
				}
			}

			return null;
		}
		else {
			// On later versions the launcher intent is narrowed to packName and resolved directly;
			// GET_DISABLED_COMPONENTS is passed only when enabledOnly is false.
			setIntentPackage(intent, packName);

			ri = ctx.getPackageManager().resolveActivity(intent,
					enabledOnly?0:PackageManager.GET_DISABLED_COMPONENTS);
			if (ri == null) {
				return null;
			}

			// The component uses packName as given rather than the package reported in ri.
			return (new ComponentName(packName, ri.activityInfo.name));
		}
	}

}
