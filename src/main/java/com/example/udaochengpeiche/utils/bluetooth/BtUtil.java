/*
 * Bluetooth helper with a single check of whether the device's adapter exists and is switched on.
 */
package com.example.udaochengpeiche.utils.bluetooth;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙工具
 */
public class BtUtil {

    /**
     * 设备没有蓝牙（adapter 为 null）或蓝牙未打开时返回 false
     */
    public static boolean isOpen(BluetoothAdapter adapter) {
        return adapter != null && adapter.isEnabled();
    }
}
