/*
 * Holds a status code and a list of entries, each with type, content and url strings. Unlike most
 * response models here, each entry also has setters, so entries can be built or altered in place.
 */
package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 机构广告：type 为 image 时 content 是图片地址，为 text 时 content 是文字（打印在客户联上）
 */
public class GuangGaoBean {

	private int code;
	private List<DataDTO> data;

	public int getCode() {
		return code;
	}

	public List<DataDTO> getData() {
		return data;
	}

	public static class DataDTO {

		private String type;
		private String content;
		/**
		 * url is a separate field from content and is not tied by this class to either type.
		 */
		private String url;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
