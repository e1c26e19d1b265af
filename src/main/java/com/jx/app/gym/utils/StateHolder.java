/*
 * Eagerly created singleton that holds one shared boolean flag, false until set, so every caller
 * of getInstance reads and writes the same flag.
 */
package com.jx.app.gym.utils;

public class StateHolder {
	private boolean flag=false;
	
	public boolean getFlag(){
		return this.flag;
	}
	
	public void setFlag(boolean flag){
		this.flag=flag;
	}
	
	private StateHolder(){
	}
	
	private static StateHolder instance=new StateHolder();
	
	public static StateHolder getInstance(){
		return instance;
	}
	
	public void reset() {
	}
	
	@SuppressWarnings("unused")
	private void release() {
	}

}
