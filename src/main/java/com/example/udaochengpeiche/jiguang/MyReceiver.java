/*
 * Empty subclass of the JPush JCommonService that keeps all inherited behaviour unchanged.
 */
package com.example.udaochengpeiche.jiguang;

import cn.jpush.android.service.JCommonService;

public class MyReceiver extends JCommonService {
}
