/*
 * Fixed set of media formats: two image, one audio, two video.
 */
package com.jx.gym.enums;

public enum FileType {

	JPG,
	
	MP3,
	
	AVI,
	
	PNG,
	
	MP4
}
