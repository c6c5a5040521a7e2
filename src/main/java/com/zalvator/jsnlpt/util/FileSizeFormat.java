/*
 * Converts a byte count to B, KB, MB or GB with 1024-based units and rounds the result to at most
 * two decimals; an unknown type returns 0.
 */
package com.zalvator.jsnlpt.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeFormat {


    /**
     * 格式化文件大小
     *
     * @param fileSize 单位字节
     * @param type     1 显示B， 2 KB，3 MB，4 GB
     * @return 其他类型返回0
     */
    public static double formatFileSize(long fileSize, int type) {
        // Rounding works by formatting and then parsing back to a double. Locale.US forces a '.'
        // separator so Double.valueOf can parse it under any default locale. Example: 1536 bytes
        // with type 2 gives "1.50", which parses to 1.5; 0 bytes gives ".00", which parses to 0.0.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double returnValue = 0;
        switch (type) {
            case 1://返回B
                returnValue = Double.valueOf(df.format((double) fileSize)).doubleValue();
                break;
            case 2://返回KB
                returnValue = Double.valueOf(df.format((double) fileSize
                        / (1024))).doubleValue();
                break;
            case 3://返回MB
                returnValue = Double.valueOf(df.format((double) fileSize
                        / (1024 * 1024))).doubleValue();
                break;
            case 4://返回GB
                returnValue = Double.valueOf(df.format((double) fileSize
                        / (1024 * 1024 * 1024))).doubleValue();
                break;
        }
        return returnValue;
    }
}
