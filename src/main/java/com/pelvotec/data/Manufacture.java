package com.pelvotec.data;

import java.util.ArrayList;

/**
 * A manufacturer of res/raw/android_devices with its models.
 */
public class Manufacture {
	private String yearname;
	private ArrayList<MakedataModel> model;

	public String getYearname() {
		return yearname;
	}

	public void setYearname(String yearname) {
		this.yearname = yearname;
	}

	public ArrayList<MakedataModel> getModel() {
		return model;
	}

	public void setModel(ArrayList<MakedataModel> model) {
		this.model = model;
	}
}
