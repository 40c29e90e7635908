/*
 * Reads and writes text files in the app's private files directory, with helpers for one fixed
 * province-data file. getInstance keeps one shared instance built from the first context passed
 * in. readFile and writeFile swallow their errors, so a failed read returns an empty string and a
 * failed write is only logged.
 */
package com.ixdevo.yishoufu.util;

import android.content.Context;
import android.os.Environment;

import com.ixdevo.android.network.util.NetworkLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件读写助手
 */
public class FileHelper {
    private static final String TAG = "FileHelper";

    private static final String PROVINCE_DATA_FILE = "provincedata.json";

    private String storageRoot;

    private Context context;

    private static FileHelper instance;

    public FileHelper(Context baseContext) {
        this.context = baseContext;
        this.storageRoot = Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Double-checked: later calls return the same instance whatever context they pass.
     */
    public static FileHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FileHelper.class) {
                if (instance == null) {
                    instance = new FileHelper(context);
                }
            }
        }

        return instance;
    }


    /**
     * Returns the empty string when the file is missing, unreadable or empty.
     */
    public String readProvinceData() {
        String data = "";
        try {
            data = readFile(PROVINCE_DATA_FILE);
        } catch (IOException e) {
        }

        return data;
    }


    /**
     * 读取空间内文件
     */
    public String readFile(String name) throws IOException {
        String res = "";
        try {
            FileInputStream fin = context.openFileInput(name);
            // The buffer is sized by available() and filled with a single read, then decoded as
            // UTF-8.
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = new String(buffer, "UTF-8");
            fin.close();

        } catch (Exception e) {
            e.printStackTrace();
            NetworkLogger.logErrorWithTag(TAG, "" + e);
        }

        return res;
    }

    /**
     * 写数据到文件
     */
    public void writeFile(String name, String data) throws IOException {
        try {
            // MODE_PRIVATE replaces any existing file of that name.
            FileOutputStream fout = context.openFileOutput(name, Context.MODE_PRIVATE);

            try {
                byte[] bytes = data.getBytes("UTF-8");

                fout.write(bytes);
            } finally {
                fout.close();
            }
        } catch (Exception e) {
            NetworkLogger.logErrorWithTag(TAG, "" + e);
        }
    }

    /**
     * 保存省份数据
     */
    public void saveProvinceData(String data) {
        try {
            writeFile(PROVINCE_DATA_FILE, data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测省份数据是否存在
     */
    public boolean hasProvinceData() {
        // Checks only that the file exists, so an empty file still counts as present.
        String path = context.getFilesDir().getPath() + "/" + PROVINCE_DATA_FILE;

        File f = new File(path);

        return f.exists();
    }

}
