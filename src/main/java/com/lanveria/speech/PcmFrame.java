/*
 * Holds one copied block of PCM audio; length counts how many of the 160 slots are valid.
 */
package com.lanveria.speech;

final class PcmFrame {

	short[] samples = new short[160];
	int length;
}
