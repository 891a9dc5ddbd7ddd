/*
 * Returns a random nickname from the comma-separated raw resource R.raw.nickname. The first call
 * reads the whole resource into the static fileContent and later calls reuse that cache. On a read
 * error or empty content the result is an empty string, and the next call reads the resource
 * again.
 */
package com.torteren.secondmoveliveproject.utils;

import android.text.TextUtils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class NicknameRandom {

    private static String fileContent;
    public static String getNickname() {
        if (!TextUtils.isEmpty(fileContent)){

            return randomNN();
        }

        try {
            InputStream inputStream = BaseAppLication.getAppContext().getResources().openRawResource(R.raw.nickname);

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            // Line breaks are dropped, so a name ending one line and one starting the next merge
            // unless a comma separates them.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();

            fileContent = stringBuilder.toString();

            return randomNN();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String randomNN(){
        if (TextUtils.isEmpty(fileContent)){
            return "";
        }
        // split drops trailing empty strings, so a trailing comma adds no empty choice, but an
        // empty item between two commas can still be returned.
        String[] splitNN = fileContent.split(",");
        if (splitNN == null||splitNN.length == 0){
            return "";
        }

        int index = new Random().nextInt(splitNN.length);
        return splitNN[index];
    }
}
