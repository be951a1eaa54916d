/*
 * Shows a splash screen, records the screen size class and pixel size in ConstantData and the
 * default preferences, and opens Main_BatterySaver_Activity after a Timer delay. On the first
 * launch (preference "splashflag", true by default) it also starts Year_Wise_Model. That task
 * saves size-based battery figures and parses the raw XML resource android_devices into
 * ConstantData.manufacturerList. When Build.MANUFACTURER and Build.MODEL match an entry, it
 * replaces the figures with that entry's values. The figures go to ConstantData fields and, as
 * Gson JSON, to the "battery_details" preference; onPostExecute then sets "splashflag" to false,
 * so later launches skip the parse and wait 3000 ms. modeltesting repeats the same steps on the
 * calling thread.
 */
package com.pelvotec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvotec.data.Battery_Details;
import com.pelvotec.data.ConstantData;
import com.pelvotec.data.MakedataModel;
import com.pelvotec.data.Manufacture;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Battery_SplashScreen extends Activity {
	private TextView txtbattery, txtsaver;
	private ImageView imgsplashicon;
	/**
	 * Copy of the "splashflag" preference; it stays true until Year_Wise_Model's onPostExecute has
	 * run to its end once.
	 */
	private boolean splashbooleanflag;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private Timer timer;
	private TimerTask timerTask;
	private String responString;
	/**
	 * Kept so that onPostExecute can call cancel on the running task.
	 */
	private Year_Wise_Model taskYear_Wise_Model;
	/**
	 * Figures being assembled for the "battery_details" preference; doInBackground and
	 * modeltesting each replace it with a new object, and onPostExecute keeps using the one
	 * doInBackground made.
	 */
	private Battery_Details bDetails;
	/**
	 * Parsed device table, written by doInBackground on a worker thread and read by onPostExecute
	 * on the UI thread; it stays null if no parse has succeeded.
	 */
	private Document doc;
	private int width;
	private int height;
	/**
	 * Size class 1 to 4 from getDeviceSize, static so other classes can read it without an
	 * instance; also saved as the "devicesize_flag" preference.
	 */
	public static int devicesize_flag;
	/**
	 * Order matters: preferences and editor must exist before anything is stored, and
	 * devicesize_flag must be known before the icon is chosen and before Year_Wise_Model is built
	 * with it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bt_splashscreen);

		Runtime.getRuntime().gc();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		// The default of true sends a fresh install down the first-launch path.
		splashbooleanflag = preferences.getBoolean("splashflag", true);

		devicesize_flag = getDeviceSize(this);
		ConstantData.infocounter = 0;
		editor.putInt("devicesize_flag", devicesize_flag);
		editor.commit();
		Log.e("tblatflag", "" + devicesize_flag);
		/*
		 * width Height................
		 */
		Display display = getWindowManager().getDefaultDisplay();
		// Pixel size of the default display, kept both in ConstantData and in preferences; each
		// putInt is committed on its own.
		width = display.getWidth(); // deprecated
		height = display.getHeight(); // deprecated
		ConstantData.screenwidth = width;
		ConstantData.screenheight = height;
		editor.putInt("screenwidth", ConstantData.screenwidth);
		editor.commit();
		editor.putInt("screenheight", ConstantData.screenheight);
		editor.commit();
		Log.e("width", "" + width);
		Log.e("height", "" + height);

		txtbattery = findViewById(R.id.txtbattery);
		txtsaver = findViewById(R.id.txtsaver);
		imgsplashicon = findViewById(R.id.imgsplashicon);


		// Only xlarge screens (flag 4) get the 500x500 icon and the larger text; other sizes keep
		// the layout's values.
		if (devicesize_flag == 4) {
			imgsplashicon.setImageResource(R.drawable.icon_500x500);
			txtbattery.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.texttripleextralargesize));
			txtsaver.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.texttripleextralargesize));

		}



		if (splashbooleanflag) {
			// doInBackground runs on a worker thread and onPostExecute on the UI thread. The timer
			// below does not wait for the task: if the task takes longer than 5000 ms, the main
			// activity opens first and onPostExecute still runs later, filling ConstantData and
			// the preferences.
			taskYear_Wise_Model = new Year_Wise_Model(devicesize_flag);
			taskYear_Wise_Model
					.execute("Asyntask Calling taskYear_Wise_Model ");

			if (timer != null) {
				timer.cancel();
			}
			// run() executes on the Timer's own thread, and startActivity and finish are called
			// from there; finish closes the splash so Back does not return to it.
			timerTask = new TimerTask() {
				@Override
				public void run() {
					if (timer != null)
						timer.cancel();

					Intent mainIntent = new Intent(
							Battery_SplashScreen.this,
							Main_BatterySaver_Activity.class);
					startActivity(mainIntent);
					finish();
				}
			};
			timer = new Timer();
			// The delay is longer on a first launch (5000 ms instead of 3000 ms) to give the
			// parse time. The 100 ms repeat period does not matter, because run() cancels the
			// timer first.
			timer.schedule(timerTask, 5000, 100);
		} else {
			// No parsing on later launches: nothing here sets the battery figures, and the
			// "battery_details" JSON saved on an earlier launch is left as it is.
			if (timer != null) {
				timer.cancel();
			}
			timerTask = new TimerTask() {
				@Override
				public void run() {
					if (timer != null)
						timer.cancel();

					Intent mainIntent = new Intent(
							Battery_SplashScreen.this,
							Main_BatterySaver_Activity.class);
					startActivity(mainIntent);
					finish();
				}
			};
			timer = new Timer();
			timer.schedule(timerTask, 3000, 100);

		}

	}

	/**
	 * Masks screenLayout with SCREENLAYOUT_SIZE_MASK and compares the result with each size
	 * constant, so at most one of the four flags is true. An undefined size matches none and keeps
	 * the default 2. Example: a screen reporting SCREENLAYOUT_SIZE_LARGE sets only large, and the
	 * method returns 3.
	 */
	public int getDeviceSize(Context context) {
		int devicesize = 2;


		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		Log.e("xlarge", "" + xlarge);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		Log.e("large", "" + large);

		boolean nrml = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL);
		Log.e("nrml", "" + nrml);
		boolean small = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL);
		Log.e("small", "" + small);


		/*
		 * small = 1, normal = 2, large = 3, xlarge = 4
		 */
		if (small)
			devicesize = 1;
		if (nrml)
			devicesize = 2;
		if (large)
			devicesize = 3;
		if (xlarge)
			devicesize = 4;

		return devicesize;
	}




	/**
	 * Synchronous form of Year_Wise_Model: it writes size-based defaults, parses the device XML
	 * and looks up the running device, all on the caller's thread. Unlike the asynchronous path,
	 * it also records the manufacturer and model names in bDetails and stops at the first matching
	 * model of a manufacturer. It leaves "splashflag" unchanged. The parameter hides the static
	 * field of the same name.
	 */
	public void modeltesting(int devicesize_flag){
		bDetails = new Battery_Details();
		// The four size blocks are separate ifs. A flag outside 1 to 4 matches none, so nothing is
		// saved before the XML lookup.
		if(devicesize_flag==1){

			bDetails.setBatterymAH("1500");
			Log.e("batterymAH", ""+ConstantData.batterymAH);

			ConstantData.standbytime ="700";
			bDetails.setStandbytime("700");
			Log.e("standbytime", ""+ConstantData.standbytime);

			ConstantData.talktime ="8";
			bDetails.setTalktime( "8");
			Log.e("talktime", ""+ConstantData.talktime);

			ConstantData.internet ="10";
			bDetails.setInternet("10");
			Log.e("internet", ""+ConstantData.internet);

			ConstantData.music ="27";
			bDetails.setMusic("27");
			Log.e("music", ""+ConstantData.music);

			ConstantData.video ="16";
			bDetails.setVideo("16");
			Log.e("video", ""+ConstantData.video);

			// Each block commits bDetails as JSON under "battery_details", so a record exists even
			// when the lookup below finds no match; the manufacturer and model are not set on it
			// yet.
			Gson gson = new Gson();
			String json = gson.toJson(bDetails);
			editor.putString("battery_details",json);
			editor.commit();


		}
		if(devicesize_flag==2){
			bDetails.setBatterymAH("1750");
			Log.e("batterymAH", ""+ConstantData.batterymAH);

			ConstantData.standbytime ="607";
			bDetails.setStandbytime("607");
			Log.e("standbytime", ""+ConstantData.standbytime);

			ConstantData.talktime ="8";
			bDetails.setTalktime( "8");
			Log.e("talktime", ""+ConstantData.talktime);

			ConstantData.internet ="10";
			bDetails.setInternet("10");
			Log.e("internet", ""+ConstantData.internet);

			ConstantData.music ="35";
			bDetails.setMusic("35");
			Log.e("music", ""+ConstantData.music);

			ConstantData.video ="25";
			bDetails.setVideo("25");
			Log.e("video", ""+ConstantData.video);

			Gson gson = new Gson();
			String json = gson.toJson(bDetails);
			editor.putString("battery_details",json);
			editor.commit();
		}
		if(devicesize_flag==3){
			bDetails.setBatterymAH("4000");
			Log.e("batterymAH", ""+ConstantData.batterymAH);

			ConstantData.standbytime ="216";
			bDetails.setStandbytime("216");
			Log.e("standbytime", ""+ConstantData.standbytime);

			ConstantData.talktime ="28";
			bDetails.setTalktime( "28");
			Log.e("talktime", ""+ConstantData.talktime);

			ConstantData.internet ="20";
			bDetails.setInternet("20");
			Log.e("internet", ""+ConstantData.internet);

			ConstantData.music ="45";
			bDetails.setMusic("45");
			Log.e("music", ""+ConstantData.music);

			ConstantData.video ="35";
			bDetails.setVideo("35");
			Log.e("video", ""+ConstantData.video);

			Gson gson = new Gson();
			String json = gson.toJson(bDetails);
			editor.putString("battery_details",json);
			editor.commit();
		}
		if(devicesize_flag==4){
			bDetails.setBatterymAH("6000");
			Log.e("batterymAH", ""+ConstantData.batterymAH);

			ConstantData.standbytime ="1230";
			bDetails.setStandbytime("1230");
			Log.e("standbytime", ""+ConstantData.standbytime);

			ConstantData.talktime ="28";
			bDetails.setTalktime( "28");
			Log.e("talktime", ""+ConstantData.talktime);

			ConstantData.internet ="80";
			bDetails.setInternet("80");
			Log.e("internet", ""+ConstantData.internet);

			ConstantData.music ="110";
			bDetails.setMusic("110");
			Log.e("music", ""+ConstantData.music);

			ConstantData.video ="90";
			bDetails.setVideo("90");
			Log.e("video", ""+ConstantData.video);

			Gson gson = new Gson();
			String json = gson.toJson(bDetails);
			editor.putString("battery_details",json);
			editor.commit();
		}



		// Any failure while parsing, including a missing resource, is caught and only logged; doc
		// then keeps its earlier value, and the lookup below reads it.
		try {

			InputStream is = getResources().openRawResource(R.raw.android_devices);
			DocumentBuilder documentBuilder = DocumentBuilderFactory
					.newInstance().newDocumentBuilder();
			doc = documentBuilder.parse(is);
			// normalize merges adjacent text nodes, so getFirstChild of each data element returns
			// its whole text as one node.
			doc.getDocumentElement().normalize();

			is.close();

		} catch (Throwable t) {
			Log.e("Exception :", t.toString());
		}

		// Expected shape: Manufacturer elements with a "comapny" attribute hold Model elements
		// with a "make" attribute, and those hold data elements with text. getElementsByTagName
		// returns matching descendants at any depth, in document order.
		NodeList labTestList = doc.getElementsByTagName("Manufacturer");


		for (int i = 0; i < labTestList.getLength(); i++) {
			// Gettin ManucFacture Name.............
			Element labTest = (Element) labTestList.item(i);
			String labTestType = labTest.getAttribute("comapny");

			Manufacture manufacturer = new Manufacture();
			manufacturer.setName(labTestType);
			ArrayList<MakedataModel> modellist = new ArrayList<MakedataModel>();
			Log.e("Company :", labTestType);

			Log.e("Company :",
					"&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");

			NodeList valueList = labTest
					.getElementsByTagName("Model");

			for (int j = 0; j < valueList.getLength(); j++) {
				Element value = (Element) valueList.item(j);
				String valueType = value
						.getAttribute("make");

				MakedataModel model = new MakedataModel();
				model.setMakename(valueType);
				Log.e("model :",
						"======================================================");

				Log.e("model :", valueType);

				NodeList conditionList = value
						.getElementsByTagName("data");
				// Sized to the number of data elements and filled in document order, so a value's
				// position fixes its meaning for the index reads below.
				String[] data = new String[conditionList
						.getLength()];
				Log.e("model data length",
						"" + data.length);
				for (int k = 0; k < conditionList.getLength(); k++) {

					Element condition = (Element) conditionList
							.item(k);

					// Requires every data element to contain text; an empty one has no first child
					// to read.
					String conditionText = condition
							.getFirstChild().getNodeValue();
					Log.e("data :", conditionText);
					data[k] = conditionText;
				}
				model.setData(data);
				modellist.add(model);
			}
			manufacturer.setModel(modellist);

			// Appended to the shared static list, which nothing in this class clears;
			// ConstantData.manufacturerList must already be a list.
			ConstantData.manufacturerList.add(manufacturer);

		}
		Log.e("manufacturerList.size()",
				"" + ConstantData.manufacturerList.size());

		String PhoneMANUFACTURER = Build.MANUFACTURER;

		Log.e("PhoneMANUFACTURER", PhoneMANUFACTURER);

		// Build.MANUFACTURER is reported as "LGE" or "Sony Ericsson" on some devices; it is mapped
		// to the name used for matching in the XML file, here and in onPostExecute.
		if (PhoneMANUFACTURER.equalsIgnoreCase("LG")
				|| PhoneMANUFACTURER.equalsIgnoreCase("LGE"))
			PhoneMANUFACTURER = "LG";
		if (PhoneMANUFACTURER.equalsIgnoreCase("Sony")
				|| PhoneMANUFACTURER.equalsIgnoreCase("Sony Ericsson"))
			PhoneMANUFACTURER = "Sony";

		String PhoneModel = Build.MODEL;

		Log.e("PhoneModel", PhoneModel);

		// Linear scan: the manufacturer name is compared ignoring case, then each make name is
		// compared ignoring case with Build.MODEL. Example: MANUFACTURER "LGE" becomes "LG" and
		// matches a Manufacturer whose comapny is "lg".
		for (int i = 0; i < ConstantData.manufacturerList.size(); i++) {
			String manufacturename = ConstantData.manufacturerList.get(i)
					.getName();


			Log.e("array manufacturename", manufacturename);

			if (PhoneMANUFACTURER.equalsIgnoreCase(manufacturename)) {
				// Set as soon as the manufacturer matches, but it is only saved if one of its
				// models also matches and the commit below runs.
				bDetails.setManufacture(manufacturename);
				for (int j = 0; j < ConstantData.manufacturerList.get(i)
						.getModel().size(); j++) {
					String modelname = ConstantData.manufacturerList
							.get(i).getModel().get(j).getMakename();

					Log.e("array modelname", modelname);
					// The break leaves only the model loop; the outer manufacturer loop keeps
					// going. The model is recorded only when it matches.
					if (modelname.equalsIgnoreCase(PhoneModel)) {
						bDetails.setModel(modelname);

						ConstantData.display_data = ConstantData.manufacturerList
								.get(i).getModel().get(j)
								.getData();

						String[] bat_display_data=ConstantData.manufacturerList
								.get(i).getModel().get(j)
								.getData();

						Log.e("display_data size",
								""
										+ ConstantData.display_data.length);

						// Column layout used by both lookups: 0 capacity, 1 standby, 2 talk, 3
						// internet, 5 music, 6 video; index 4 is not read. A matching entry needs
						// at least seven data values, or indexing throws
						// ArrayIndexOutOfBoundsException.
						ConstantData.batterymAH = ConstantData.display_data[0];

						bDetails.setBatterymAH(bat_display_data[0]);




						Log.e("batterymAH", "" + ConstantData.batterymAH);

						ConstantData.standbytime = ConstantData.display_data[1];


						bDetails.setStandbytime(bat_display_data[1]);


						Log.e("standbytime", "" + ConstantData.standbytime);

						ConstantData.talktime = ConstantData.display_data[2];

						bDetails.setTalktime(bat_display_data[2]);

						Log.e("talktime", "" + ConstantData.talktime);

						ConstantData.internet = ConstantData.display_data[3];

						bDetails.setInternet(bat_display_data[3]);


						Log.e("internet", "" + ConstantData.internet);

						ConstantData.music = ConstantData.display_data[5];


						bDetails.setMusic(bat_display_data[5]);


						Log.e("music", "" + ConstantData.music);

						ConstantData.video = ConstantData.display_data[6];

						bDetails.setVideo(bat_display_data[6]);
						Log.e("video", "" + ConstantData.video);


						// This commit replaces the default record with one that also carries the
						// manufacturer and model names.
						Gson gson = new Gson();
						String json = gson.toJson(bDetails);
						editor.putString("battery_details",json);
						editor.commit();
						break;
					}
				}

			}
		}


	}



	/**
	 * If the splash is destroyed before the delay ends, cancelling the timer stops the scheduled
	 * task from opening the main activity. When run() itself calls finish, this cancel is a
	 * second, harmless one. Any exception from the view cleanup is logged and does not stop
	 * onDestroy.
	 */
	@Override
	protected void onDestroy() {
		System.gc();
		Runtime.getRuntime().gc();
		super.onDestroy();
		if (timer != null)
			timer.cancel();
		try {
			unbindDrawables(findViewById(R.id.llspashscreen));
		} catch (Exception e) {
			Log.e("splash scren Error in onDestroy", e.toString());
		}

	}

	/**
	 * Walks the view tree depth first and sets each background drawable's callback to null, so the
	 * drawable no longer points back at its view. Each ViewGroup is emptied only after its
	 * children have been visited, because removeAllViews drops the child count to 0. Only
	 * backgrounds are detached, not ImageView sources.
	 */
	private void unbindDrawables(View view) {

		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}

	}



	/**
	 * First-launch lookup. doInBackground writes the size defaults and parses the XML on a worker
	 * thread. onPostExecute builds manufacturerList from doc on the UI thread, applies a matching
	 * entry and clears "splashflag". Both steps share the activity's bDetails, doc and editor, so
	 * onPostExecute relies on doInBackground having set bDetails and doc.
	 */
	private class Year_Wise_Model extends AsyncTask<String, Void, String> {

		/**
		 * Copy of the size class passed in by onCreate; it hides the activity's static field of
		 * the same name.
		 */
		private int devicesize_flag;

        public Year_Wise_Model(int devicesize_flag) {
			super();
			this.devicesize_flag = devicesize_flag;
		}



		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {

			// A new object, so the defaults below start from empty fields; onPostExecute later
			// changes this same object.
			bDetails = new Battery_Details();
			if(devicesize_flag==1){

				bDetails.setBatterymAH("1500");
				// The values below are size-based defaults; onPostExecute overwrites them, in
				// ConstantData and preferences, when the phone model is found in the XML file.
				// batterymAH is not set in ConstantData here, so this log shows its previous value.
				Log.e("batterymAH", ""+ConstantData.batterymAH);

				ConstantData.standbytime ="700";
				bDetails.setStandbytime("700");
				Log.e("standbytime", ""+ConstantData.standbytime);

				ConstantData.talktime ="8";
				bDetails.setTalktime( "8");
				Log.e("talktime", ""+ConstantData.talktime);

				ConstantData.internet ="10";
				bDetails.setInternet("10");
				Log.e("internet", ""+ConstantData.internet);

				ConstantData.music ="27";
				bDetails.setMusic("27");
				Log.e("music", ""+ConstantData.music);

				ConstantData.video ="16";
				bDetails.setVideo("16");
				Log.e("video", ""+ConstantData.video);

				Gson gson = new Gson();
				String json = gson.toJson(bDetails);
				editor.putString("battery_details",json);
				editor.commit();


			}
			if(devicesize_flag==2){
				bDetails.setBatterymAH("1750");
				Log.e("batterymAH", ""+ConstantData.batterymAH);

				ConstantData.standbytime ="607";
				bDetails.setStandbytime("607");
				Log.e("standbytime", ""+ConstantData.standbytime);

				ConstantData.talktime ="8";
				bDetails.setTalktime( "8");
				Log.e("talktime", ""+ConstantData.talktime);

				ConstantData.internet ="10";
				bDetails.setInternet("10");
				Log.e("internet", ""+ConstantData.internet);

				ConstantData.music ="35";
				bDetails.setMusic("35");
				Log.e("music", ""+ConstantData.music);

				ConstantData.video ="25";
				bDetails.setVideo("25");
				Log.e("video", ""+ConstantData.video);

				Gson gson = new Gson();
				String json = gson.toJson(bDetails);
				editor.putString("battery_details",json);
				editor.commit();
			}
			if(devicesize_flag==3){
				bDetails.setBatterymAH("4000");
				Log.e("batterymAH", ""+ConstantData.batterymAH);

				ConstantData.standbytime ="216";
				bDetails.setStandbytime("216");
				Log.e("standbytime", ""+ConstantData.standbytime);

				ConstantData.talktime ="28";
				bDetails.setTalktime( "28");
				Log.e("talktime", ""+ConstantData.talktime);

				ConstantData.internet ="20";
				bDetails.setInternet("20");
				Log.e("internet", ""+ConstantData.internet);

				ConstantData.music ="45";
				bDetails.setMusic("45");
				Log.e("music", ""+ConstantData.music);

				ConstantData.video ="35";
				bDetails.setVideo("35");
				Log.e("video", ""+ConstantData.video);

				Gson gson = new Gson();
				String json = gson.toJson(bDetails);
				editor.putString("battery_details",json);
				editor.commit();
			}
			if(devicesize_flag==4){
				bDetails.setBatterymAH("6000");
				Log.e("batterymAH", ""+ConstantData.batterymAH);

				ConstantData.standbytime ="1230";
				bDetails.setStandbytime("1230");
				Log.e("standbytime", ""+ConstantData.standbytime);

				ConstantData.talktime ="28";
				bDetails.setTalktime( "28");
				Log.e("talktime", ""+ConstantData.talktime);

				ConstantData.internet ="80";
				bDetails.setInternet("80");
				Log.e("internet", ""+ConstantData.internet);

				ConstantData.music ="110";
				bDetails.setMusic("110");
				Log.e("music", ""+ConstantData.music);

				ConstantData.video ="90";
				bDetails.setVideo("90");
				Log.e("video", ""+ConstantData.video);

				Gson gson = new Gson();
				String json = gson.toJson(bDetails);
				editor.putString("battery_details",json);
				editor.commit();
			}



			// The same parse as in modeltesting; on failure it is only logged, and onPostExecute
			// then walks whatever doc holds.
			try {

				InputStream is = getResources().openRawResource(R.raw.android_devices);
				DocumentBuilder documentBuilder = DocumentBuilderFactory
						.newInstance().newDocumentBuilder();
				doc = documentBuilder.parse(is);
				doc.getDocumentElement().normalize();

				is.close();

			} catch (Throwable t) {
				Log.e("Exception :", t.toString());
			}

			return responString;
		}

		@Override
		protected void onPostExecute(String result) {

			// The DOM walk and list building run here on the UI thread, using doc set by
			// doInBackground.
			NodeList labTestList = doc.getElementsByTagName("Manufacturer");


			for (int i = 0; i < labTestList.getLength(); i++) {
				// Gettin ManucFacture Name.............
				Element labTest = (Element) labTestList.item(i);
				String labTestType = labTest.getAttribute("comapny");

				Manufacture manufacturer = new Manufacture();
				manufacturer.setName(labTestType);
				ArrayList<MakedataModel> modellist = new ArrayList<MakedataModel>();
				Log.e("Company :", labTestType);

				Log.e("Company :",
						"&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");

				NodeList valueList = labTest
						.getElementsByTagName("Model");
				
					for (int j = 0; j < valueList.getLength(); j++) {
						Element value = (Element) valueList.item(j);
						String valueType = value
								.getAttribute("make");

						MakedataModel model = new MakedataModel();
						model.setMakename(valueType);
						Log.e("model :",
								"======================================================");

						Log.e("model :", valueType);

						NodeList conditionList = value
								.getElementsByTagName("data");
						String[] data = new String[conditionList
								.getLength()];
						Log.e("modelname",
								"" + data.length);
						// Each model's values are copied in document order, so index 0 is always
						// the first data element of that Model.
						for (int k = 0; k < conditionList.getLength(); k++) {
						
							Element condition = (Element) conditionList
									.item(k);

							String conditionText = condition
									.getFirstChild().getNodeValue();
							Log.e("data :", conditionText);
							data[k] = conditionText;
						}
						model.setData(data);
						modellist.add(model);
					}
					manufacturer.setModel(modellist);

					// Added to the same static list that modeltesting fills.
					ConstantData.manufacturerList.add(manufacturer);

			}
			Log.e("manufacturerList.size()",
					"" + ConstantData.manufacturerList.size());

			String PhoneMANUFACTURER = Build.MANUFACTURER;

			Log.e("PhoneMANUFACTURER", PhoneMANUFACTURER);
			if (PhoneMANUFACTURER.equalsIgnoreCase("LG")
					|| PhoneMANUFACTURER.equalsIgnoreCase("LGE"))
				PhoneMANUFACTURER = "LG";
			if (PhoneMANUFACTURER.equalsIgnoreCase("Sony")
					|| PhoneMANUFACTURER.equalsIgnoreCase("Sony Ericsson"))
				PhoneMANUFACTURER = "Sony";
			String PhoneModel = Build.MODEL;

			Log.e("PhoneModel", PhoneModel);

			for (int i = 0; i < ConstantData.manufacturerList.size(); i++) {
				String manufacturename = ConstantData.manufacturerList.get(i)
						.getName();


				Log.e("array manufacturename", manufacturename);

				// This path never calls setManufacture or setModel, so the JSON it saves carries
				// only the six figures.
				if (PhoneMANUFACTURER.equalsIgnoreCase(manufacturename)) {
					for (int j = 0; j < ConstantData.manufacturerList.get(i)
							.getModel().size(); j++) {
						String modelname = ConstantData.manufacturerList
								.get(i).getModel().get(j).getMakename();

						Log.e("array modelname", modelname);

						// Unlike modeltesting, there is no break, so a later duplicate model
						// entry overwrites the ConstantData values and the saved figures.
						if (modelname.equalsIgnoreCase(PhoneModel)) {

							// Every matching entry is applied in turn, so with duplicates the last
							// one in document order wins.
							ConstantData.display_data = ConstantData.manufacturerList
									.get(i).getModel().get(j)
									.getData();

							
							

							Log.e("display_data",
									""
											+ ConstantData.display_data.length);

							ConstantData.batterymAH = ConstantData.display_data[0];
							

							Log.e("batterymAH", "" + ConstantData.batterymAH);

							ConstantData.standbytime = ConstantData.display_data[1];



							Log.e("standbytime", "" + ConstantData.standbytime);

							ConstantData.talktime = ConstantData.display_data[2];

							
							
							

							Log.e("talktime", "" + ConstantData.talktime);

							ConstantData.internet = ConstantData.display_data[3];

							
							
							

							Log.e("internet", "" + ConstantData.internet);

							ConstantData.music = ConstantData.display_data[5];
							
							
							

							Log.e("music", "" + ConstantData.music);

							ConstantData.video = ConstantData.display_data[6];
							

							Log.e("video", "" + ConstantData.video);

							// bDetails still holds the size defaults from doInBackground. These
							// six setters overwrite all of them, so the commit replaces the
							// default record with the device's figures.
							bDetails.setBatterymAH(ConstantData.batterymAH);
							bDetails.setStandbytime(ConstantData.standbytime);
							bDetails.setTalktime(ConstantData.talktime);
							bDetails.setInternet(ConstantData.internet);
							bDetails.setMusic(ConstantData.music);
							bDetails.setVideo(ConstantData.video);
							editor.putString("battery_details", new Gson().toJson(bDetails));
							editor.commit();
						}
					}

				

				}
			}






			// Storing in shared prefrences...............
			editor.putBoolean("splashflag", false);
			// Reached only after the whole lookup, so an exception earlier in onPostExecute leaves
			// "splashflag" true and the next launch repeats the parse.
			editor.commit();
			taskYear_Wise_Model.cancel(true);
		}

	}

	
	

}
