package com.example.udaochengpeiche.bean;

import java.util.List;

/**
 * 银行卡列表（bank_lists）：持卡人 name、开户银行 bank_name、卡号 bank_card、是否默认 is_default（1 默认，提现退到这张卡）
 */
public class YinHangKaBean {

	private int code;
	private List<DataDTO> data;

	public int getCode() {
		return code;
	}

	public List<DataDTO> getData() {
		return data;
	}

	public static class DataDTO {

		private String id;
		private String name;
		private String bank_name;
		private String bank_card;
		private String is_default;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getBank_name() {
			return bank_name;
		}

		public String getBank_card() {
			return bank_card;
		}

		public String getIs_default() {
			return is_default;
		}
	}
}
