/*
 * Stores one Bluetooth printer address in its own private preferences file and reads it back. An
 * empty string comes back when no address has been saved.
 */
package com.example.udaochengpeiche.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 默认蓝牙打印机地址：打印前把要用的打印机记为默认，打印机列表据此显示“已连接”。
 * 读取方法的名字沿用调用处的拼写 getDefaultBluethoothDeviceAddress。
 */
public class PrintUtil {

    private static final String FILE_NAME = "bluetooth_printer";
    private static final String DEFAULT_BLUETOOTH_DEVICE_ADDRESS = "default_bluetooth_device_address";

    /**
     * 没有记过默认打印机时返回空串，不返回 null
     */
    public static String getDefaultBluethoothDeviceAddress(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, "");
    }

    public static void setDefaultBluetoothDeviceAddress(Context context, String address) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new address.
        sharedPreferences.edit().putString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, address).apply();
    }
}
