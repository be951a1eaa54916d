/*
 * Reads the battery figures saved as JSON under battery_details in the default preferences, turns
 * them back into a Battery_Details with Gson, and shows them in one formatted TextView that fills
 * the screen.
 */
package com.pelvotec;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.pelvotec.data.Battery_Details;
import com.google.gson.Gson;

/**
 * The app's main screen: it shows the battery figures that the splash screen saved under
 * battery_details.
 */
public class Main_BatterySaver_Activity extends Activity {
	private TextView txtbatterydetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing key gives "{}", which Gson parses into an object whose fields are all null, so
		// bDetails itself is not null.
		String json = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("battery_details", "{}");
		Battery_Details bDetails = new Gson().fromJson(json, Battery_Details.class);

		txtbatterydetails = new TextView(this);
		txtbatterydetails.setText(getString(R.string.battery_details,
				bDetails.getBatterymAH(), bDetails.getStandbytime(),
				bDetails.getTalktime(), bDetails.getInternet(),
				bDetails.getMusic(), bDetails.getVideo()));
		setContentView(txtbatterydetails);
	}
}
