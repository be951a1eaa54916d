/*
 * Pairs a manufacturer's name with the list of its models, each a MakedataModel holding a make
 * name and its data values.
 */
package com.pelvotec.data;

import java.util.ArrayList;

/**
 * A manufacturer of res/raw/android_devices with its models.
 */
public class Manufacture {
	private String name;
	private ArrayList<MakedataModel> model;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<MakedataModel> getModel() {
		return model;
	}

	public void setModel(ArrayList<MakedataModel> model) {
		this.model = model;
	}
}
