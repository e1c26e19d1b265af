/*
 * Callbacks through which the recorder and player report start events, volume levels and the end
 * of playback.
 */
package com.lanveria.speech;

/**
 * 录音&播放监听器
 */
public interface SpeechListener {

	/** 录音开始事件 */
	int EVENT_RECORD_START = 0x00000001;
	/** 播放开始事件 */
	int EVENT_PLAY_START = 0x00000002;

	void onStatus(int state);

	void onEvent(int type, int data, Object userData);

	void onData(Object userData);

	void onVolume(int volume);
}
