/*
 * A contract for a recorder that starts, stops and reports whether it is recording.
 */
package com.jx.app.gym.user.ui.release.record;

public interface RecordVideoInterface 
{
	public  void startRecord();
	
	public  void stopRecord();
	
	public boolean isRecording();
}
