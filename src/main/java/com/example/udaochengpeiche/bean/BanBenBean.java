/*
 * Wraps a status code and a data object with a version number, version name, download address,
 * package size and change text, all read through getters.
 */
package com.example.udaochengpeiche.bean;

/**
 * 版本管理：最新版本号、版本名、安装包地址与大小、更新内容
 */
public class BanBenBean {

	private int code;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public DataDTO getData() {
		return data;
	}

	public static class DataDTO {

		/**
		 * The only numeric field, so it compares directly as an int; newversion and packagesize
		 * stay strings.
		 */
		private int version_code;
		private String newversion;
		private String downloadurl;
		private String packagesize;
		private String content;

		public int getVersion_code() {
			return version_code;
		}

		public String getNewversion() {
			return newversion;
		}

		public String getDownloadurl() {
			return downloadurl;
		}

		public String getPackagesize() {
			return packagesize;
		}

		public String getContent() {
			return content;
		}
	}
}
