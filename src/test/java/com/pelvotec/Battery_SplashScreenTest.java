/*
 * Robolectric tests of Battery_SplashScreen through the preferences it writes and the static
 * fields of ConstantData. A first launch must save the phone's figures and open
 * Main_BatterySaver_Activity after at least five seconds. A later launch, with splashflag false,
 * must open it without parsing. Other tests check screen-size classes and text sizes, the JSON
 * that modeltesting saves, and that onDestroy empties the layout and stops the pending start. The
 * splash's work runs on real threads, so tests poll with waitFor rather than only idling the
 * looper.
 */
package com.pelvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvotec.data.ConstantData;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class Battery_SplashScreenTest {

	/**
	 * This is the same default store that the activities open with
	 * getDefaultSharedPreferences(this).
	 */
	private static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Lets the splash's task and timer run, on their own threads and the main looper. */
	private static void waitFor(long millis, BooleanSupplier done) throws InterruptedException {
		// Polls every 50 ms and idles the main looper so posted work runs. At the deadline it
		// returns without failing, and the caller's asserts catch the timeout.
		for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean()
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static Battery_SplashScreen laterLaunch() {
		// commit is synchronous, so the flag is stored before setupActivity and the splash takes
		// the later-launch path.
		preferences().edit().putBoolean("splashflag", false).commit();
		return Robolectric.setupActivity(Battery_SplashScreen.class);
	}

	@Test
	public void firstLaunchSavesListedPhoneFiguresAndOpensMainScreenAfterFiveSeconds()
			throws InterruptedException {
		// Set before launch so the splash sees this phone when it looks it up in the device list.
		ShadowBuild.setManufacturer("LGE");
		ShadowBuild.setModel("Nexus 5");
		long start = System.currentTimeMillis();
		Battery_SplashScreen splash = Robolectric.setupActivity(Battery_SplashScreen.class);
		ShadowActivity shadow = shadowOf(splash);
		waitFor(10000, splash::isFinishing);

		// Passes only if the main screen was started no sooner than 5000 ms after launch.
		assertTrue(System.currentTimeMillis() - start >= 5000);
		assertFalse(preferences().getBoolean("splashflag", true));
		assertEquals("300", ConstantData.standbytime);
		assertEquals("40", ConstantData.music);
		assertEquals("9", ConstantData.video);
		Intent next = shadow.getNextStartedActivity();
		assertEquals(Main_BatterySaver_Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Builds the main screen from the very intent the splash sent; its content root's first
		// child is the TextView passed to setContentView.
		ViewGroup content = Robolectric.buildActivity(Main_BatterySaver_Activity.class, next)
				.setup().get().findViewById(android.R.id.content);
		String shown = ((TextView) content.getChildAt(0)).getText().toString();
		assertTrue(shown, shown.contains("Battery: 2300 mAh\nStandby: 300 h\nTalk time: 17 h\n"
				+ "Internet: 7 h\nMusic: 40 h\nVideo: 9 h"));
	}

	@Test
	@Config(qualifiers = "land")
	public void laterLaunchSkipsParseAndOpensMainScreenAfterThreeSeconds()
			throws InterruptedException {
		// Comparing with the size before launch keeps the check valid whatever earlier tests left
		// in this static list.
		int parsed = ConstantData.manufacturerList.size();
		Battery_SplashScreen splash = laterLaunch();
		ShadowActivity shadow = shadowOf(splash);
		waitFor(4500, splash::isFinishing);

		assertEquals(Main_BatterySaver_Activity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(parsed, ConstantData.manufacturerList.size());
		// No battery_details key shows that modeltesting did not run on this path.
		assertFalse(preferences().contains("battery_details"));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void sortsScreenSizesAndEnlargesOnlyXlargeSplash() {
		Battery_SplashScreen splash = laterLaunch();
		// xlarge is expected to map to flag 4 and, further down, small to flag 1.
		assertEquals(4, preferences().getInt("devicesize_flag", 0));
		assertEquals(ConstantData.screenwidth, preferences().getInt("screenwidth", 0));
		assertEquals(ConstantData.screenheight, preferences().getInt("screenheight", 0));
		assertTrue(ConstantData.screenwidth > ConstantData.screenheight);
		ImageView icon = splash.findViewById(R.id.imgsplashicon);
		assertEquals(R.drawable.icon_500x500, shadowOf(icon.getDrawable()).getCreatedFromResId());
		float large = splash.getResources().getDimension(R.dimen.texttripleextralargesize);
		assertEquals(large, ((TextView) splash.findViewById(R.id.txtsaver)).getTextSize(), 0.01f);

		// Switches the qualifiers, then relaunches so the splash classifies the new configuration.
		RuntimeEnvironment.setQualifiers("small-land");
		splash = laterLaunch();
		assertEquals(1, Battery_SplashScreen.devicesize_flag);
		assertEquals(1, preferences().getInt("devicesize_flag", 0));
		// 32 sp converted to pixels with this display's metrics: a small screen keeps this size,
		// while only xlarge gets texttripleextralargesize.
		float layoutSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
				splash.getResources().getDisplayMetrics());
		assertEquals(layoutSize, ((TextView) splash.findViewById(R.id.txtsaver)).getTextSize(), 0.01f);
	}

	@Test
	public void modeltestingMapsLgeAndRecordsOnlyAMatchingModel() {
		Battery_SplashScreen splash = laterLaunch();
		// Set after laterLaunch, so only the direct modeltesting call sees this phone.
		ShadowBuild.setManufacturer("LGE");
		ShadowBuild.setModel("Nexus 5");
		splash.modeltesting(2);
		String saved = preferences().getString("battery_details", "");
		assertTrue(saved, saved.contains("\"batterymAH\":\"2300\""));
		assertTrue(saved, saved.contains("\"music\":\"40\",\"video\":\"9\""));
		// The manufacturer is saved as LG although Build reports LGE.
		assertTrue(saved, saved.contains("\"manufacture\":\"LG\",\"model\":\"Nexus 5\""));

		// Nexus 6 still gets 1750 saved as its capacity, but no model key appears, so the model is
		// recorded only on a match.
		ShadowBuild.setModel("Nexus 6");
		splash.modeltesting(2);
		saved = preferences().getString("battery_details", "");
		assertTrue(saved, saved.contains("\"batterymAH\":\"1750\""));
		assertFalse(saved, saved.contains("\"model\""));
	}

	@Test
	public void onDestroyReleasesSplashViewsAndCancelsTimer() throws InterruptedException {
		preferences().edit().putBoolean("splashflag", false).commit();
		ActivityController<Battery_SplashScreen> controller =
				Robolectric.buildActivity(Battery_SplashScreen.class).setup();
		ViewGroup root = controller.get().findViewById(R.id.llspashscreen);
		// The splash layout starts with three children, which onDestroy must remove.
		assertEquals(3, root.getChildCount());
		controller.destroy();
		assertEquals(0, root.getChildCount());
		ShadowActivity shadow = shadowOf(controller.get());
		// Waits up to 3.5 s for any start. assertNull then shows the timer was cancelled, because
		// nothing was launched after destroy.
		waitFor(3500, () -> shadow.peekNextStartedActivity() != null);
		assertNull(shadow.peekNextStartedActivity());
	}
}
