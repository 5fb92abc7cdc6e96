/*
 * Opens the bundled asset audio_params_table.xls and passes its stream through u, ab and cd to
 * reach t and then q. It scans q for an index whose a(0, i).d() value equals cpuFrequency and
 * returns that index's remaining values joined by commas. When nothing matches, it falls back to
 * four fixed values taken at index 2. Any failure is printed and swallowed, so the caller gets an
 * empty or partly built string.
 */
package com.syvivel.utils;

import a.q;
import a.t;
import a.u;
import a.d.a.ab;
import a.d.a.cd;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AudioParamLoader {
    public static String loadAudioParams(String cpuFrequency, Context context) {
        StringBuffer stringBuffer = new StringBuffer();
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open("audio_params_table.xls");
            u settings = new u();
            ab sourceFile = new ab(inputStream, settings);
            t workbook = new cd(sourceFile, settings);
            workbook.b();
            q sheet = workbook.a();
            // The scan starts at 3. If sheet.a() is 3 or less, the loop never runs, i stays 3 and
            // does not equal sheet.a(), so neither branch appends anything and the result is
            // empty.
            int i = 3;
            while (i < sheet.a()) {
                if (cpuFrequency.equals(sheet.a(0, i).d())) {
                    // Every value is followed by a comma except the last one, which is appended
                    // after the loop. For example, if sheet.b() is 5, columns 1 to 3 each get a
                    // trailing comma and column 4 closes the string as "v1,v2,v3,v4".
                    for (int column = 1; column < sheet.b() - 1; column++) {
                        stringBuffer.append(sheet.a(column, i).d());
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(sheet.a(sheet.b() - 1, i).d());
                    // The break leaves i below sheet.a(), and that is what keeps the fallback
                    // below from also running.
                    break;
                }
                i++;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            sb.append(":");
            sb.append(sheet.a());
            Logger.debug("123", sb.toString());
            // i equals sheet.a() only when the loop finished without a match. The fallback then
            // appends columns 1 to 4 at index 2 in the same comma-separated form.
            if (i == sheet.a()) {
                stringBuffer.append(sheet.a(1, 2).d());
                stringBuffer.append(",");
                stringBuffer.append(sheet.a(2, 2).d());
                stringBuffer.append(",");
                stringBuffer.append(sheet.a(3, 2).d());
                stringBuffer.append(",");
                stringBuffer.append(sheet.a(4, 2).d());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The asset stream is closed on every path, including after a parsing exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuffer.toString();
    }
}
