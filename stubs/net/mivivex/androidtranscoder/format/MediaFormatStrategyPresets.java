// Stand-in for the android-transcoder fork's MediaFormatStrategyPresets (net.mivivex.androidtranscoder.format, not
// served by any registry): hands out the tree's ExportPreset480x480Strategy.
package net.mivivex.androidtranscoder.format;

public class MediaFormatStrategyPresets {

    public static MediaFormatStrategy createExportPreset480x480Strategy() {
        return new ExportPreset480x480Strategy();
    }
}
