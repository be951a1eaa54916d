package com.pelvotec.data;

/**
 * A model of res/raw/android_devices: its make (as Build.MODEL reports it) and its data values.
 */
public class MakedataModel {
	private String makename;
	private String[] data;

	public String getMakename() {
		return makename;
	}

	public void setMakename(String makename) {
		this.makename = makename;
	}

	public String[] getData() {
		return data;
	}

	/**
	 * Keeps the caller's array itself, so later changes to it show through getData.
	 */
	public void setData(String[] data) {
		this.data = data;
	}
}
