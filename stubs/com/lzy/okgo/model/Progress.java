// Stand-in for OkGo (com.lzy.okgo): only the members this app calls, handing requests on to OkHttp.
package com.lzy.okgo.model;

/**
 * How far an upload has got. The app's listeners take it but read nothing from it, and this
 * stand-in reports no upload progress.
 */
public class Progress {
}
