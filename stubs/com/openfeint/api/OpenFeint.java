// Stand-in for the SDK's entry point: keeps the context and settings that its other parts use.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	public static Context context;
	public static OpenFeintSettings settings;

	public static void initialize(Context ctx, OpenFeintSettings s, OpenFeintDelegate delegate) {
		context = ctx;
		settings = s;
	}
}
