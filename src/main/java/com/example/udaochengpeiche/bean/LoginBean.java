/*
 * Read-only login result: an int code, msg text, and DataDTO wrapping one UserinfoDTO. Reaching
 * the token takes getData().getUserinfo().getToken(), and each link stays null unless assigned, so
 * check code and each step for null before chaining.
 */
package com.example.udaochengpeiche.bean;

/**
 * 登录（密码登录 / 验证码登录）的返回结果：用户信息与会话 token
 */
public class LoginBean {

	private int code;
	private String msg;
	private DataDTO data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public DataDTO getData() {
		return data;
	}

	public static class DataDTO {

		private UserinfoDTO userinfo;

		public UserinfoDTO getUserinfo() {
			return userinfo;
		}

		public static class UserinfoDTO {

			private String id;
			private String username;
			private String token;
			/**
			 * 所属机构 id
			 */
			private String mec_id;
			/**
			 * 我的推广码
			 */
			private String referral_code;
			/**
			 * 接单需交的保证金
			 */
			private String baozhengjin;
			/**
			 * 接单手续费（百分比）
			 */
			private String jiedan_shouxufei;
			/**
			 * App 下载地址
			 */
			private String loadurl;

			public String getId() {
				return id;
			}

			public String getUsername() {
				return username;
			}

			public String getToken() {
				return token;
			}

			public String getMec_id() {
				return mec_id;
			}

			public String getReferral_code() {
				return referral_code;
			}

			public String getBaozhengjin() {
				return baozhengjin;
			}

			/**
			 * Returns the rate as a String, so callers parse it first; for example "5" percent on
			 * an order of 200 gives a fee of 10.
			 */
			public String getJiedan_shouxufei() {
				return jiedan_shouxufei;
			}

			public String getLoadurl() {
				return loadurl;
			}
		}
	}
}
