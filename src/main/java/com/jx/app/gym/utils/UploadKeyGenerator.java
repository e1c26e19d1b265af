/*
 * Singleton that builds a remote upload key from a prefix, a type, a local file's base name, a
 * timestamp and its extension.
 */
package com.jx.app.gym.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UploadKeyGenerator {
	private String prefix;
	private static UploadKeyGenerator instance=new UploadKeyGenerator();
	private UploadKeyGenerator(){};
	
	public static UploadKeyGenerator getInstance(){
		return instance;
	}
	
	public String generateKey(String prefix,String path,String type){
		File file=new File(path);
		String regFileName = file.getName();
		// Example: path /sdcard/a.jpg with prefix p/ and type img gives p/imga_ followed by the
		// 17-digit timestamp, then .jpg; only the segment after the first dot is appended.
		String[] prefixFileName = regFileName.split("\\.");

		SimpleDateFormat sf = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
		sf.applyPattern("yyyyMMddhhmmssSSS");
		String fileNameSuffix = sf.format(new Date());
		String fileName =prefix+ type+prefixFileName[0] + "_" + fileNameSuffix;

			if (prefixFileName.length > 1
					&& !org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) prefixFileName[1])) {
				fileName += "." + prefixFileName[1];
		}
		return fileName;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
	
}
