/*
 * Formats a distance for display: values above 1000 become whole thousands plus one truncated
 * tenths digit, and anything else becomes the truncated whole number.
 */
package com.jx.app.gym.utils;

import android.util.Log;

/**
 * 距离格式化
 */
public class DistanceFormatter {

    //格式化距离显示
    public static String formatDistance(Double distance){
        Log.d("temp","#########distance##############"+distance);
        String distanceStr;
        // Example: 2345.6 gives 2345 / 1000 = 2 and 345 / 100 = 3, so "2.3"; exactly 1000 fails
        // the strict test and prints "1000".
        if(distance.intValue() > 1000 ){
            int kilometer = (distance.intValue()/1000) ;
            distanceStr = Integer.toString(kilometer) + "." + ( Integer.toString((distance.intValue()% 1000) / 100) );
        } else {
            distanceStr = Integer.toString(distance.intValue());
        }
        return distanceStr;
    }


}
