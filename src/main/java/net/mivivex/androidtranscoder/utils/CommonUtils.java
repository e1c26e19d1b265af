/*
 * Saves a string to the fixed file usrname.gbd at the external storage root, overwriting any
 * earlier contents, and returns that File to the caller.
 */
package net.mivivex.androidtranscoder.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class CommonUtils {
    // Write output file in UTF-8, padded with " @"
    public static File writeOutput(String fileData) {
        final String outFileName = "usrname.gbd";
        File outfile = null;

        outfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath().concat("/").concat(outFileName));
        // An IOException is only printed, so the same File is returned even when nothing or only
        // part was written; a null fileData throws NullPointerException at concat, which is not
        // caught.
        try {
            FileOutputStream outfilestream = new FileOutputStream(outfile);
            Writer out1 = new OutputStreamWriter(outfilestream, "UTF8");
            out1.write(fileData.concat(" @"));
            out1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outfile;
    }
}
