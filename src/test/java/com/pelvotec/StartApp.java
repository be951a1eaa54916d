package com.pelvotec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

/**
 * Starts the app under Robolectric, its host here, on a phone whose make and model are given as
 * -Dmanufacturer and -Dmodel, and prints what each screen shows (see README). Not part of the
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws InterruptedException {
		// Without -Dmanufacturer or -Dmodel, Robolectric's own Build values are used.
		ShadowBuild.setManufacturer(System.getProperty("manufacturer", Build.MANUFACTURER));
		ShadowBuild.setModel(System.getProperty("model", Build.MODEL));
		System.out.println("Phone: " + Build.MANUFACTURER + " " + Build.MODEL);

		Activity splash = Robolectric.setupActivity(Battery_SplashScreen.class);
		print(splash);
		ShadowActivity shadow = shadowOf(splash);
		// Polls for at most 200 × 50 ms = 10 s. Idling the main looper lets the splash's posted
		// work and timer start the next screen.
		for (int i = 0; i < 200 && shadow.peekNextStartedActivity() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(Robolectric.buildActivity(Main_BatterySaver_Activity.class,
				shadow.getNextStartedActivity()).setup().get());
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.findViewById(android.R.id.content));
	}

	/**
	 * Walks the tree depth-first and prints every TextView's text in layout order.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
