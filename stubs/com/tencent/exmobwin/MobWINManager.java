/*
 * Both calls only log; init merely prints its mode.
 */
package com.tencent.exmobwin;

import android.content.Context;
import android.util.Log;

/**
 * A plain stand-in for the MobWIN ad service, which no package registry here serves. It shows no
 * ads; it only logs that the app set it up and released it.
 */
public final class MobWINManager {

	public static void init(Context context, int mode) {
		Log.d("MobWINManager", "init " + mode);
	}

	public static void destroy() {
		Log.d("MobWINManager", "destroy");
	}
}
