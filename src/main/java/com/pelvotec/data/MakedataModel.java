package com.pelvotec.data;

/**
 * A model of res/raw/android_devices: its make (as Build.MODEL reports it) and its data values.
 */
public class MakedataModel {
	private String makename;
	private String[] modelname;

	public String getMakename() {
		return makename;
	}

	public void setMakename(String makename) {
		this.makename = makename;
	}

	public String[] getModelname() {
		return modelname;
	}

	public void setModelname(String[] modelname) {
		this.modelname = modelname;
	}
}
