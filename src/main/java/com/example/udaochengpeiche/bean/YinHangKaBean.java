/*
 * Holds the bank card list and picks the card for payouts from it with defaultCard.
 */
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

	/** 到账卡：默认卡，没有默认卡时用第一张；没有卡时为 null */
	public DataDTO defaultCard() {
		DataDTO ka = null;
		// Scans every card: the first card becomes the fallback, then each card marked "1"
		// replaces it, so the last marked card wins; e.g. cards A(0), B(1), C(1) yield C, and
		// A(0), B(0) yield A. data must not be null here.
		for (DataDTO card : data) {
			if (ka == null || "1".equals(card.getIs_default())) {
				ka = card;
			}
		}
		return ka;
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
