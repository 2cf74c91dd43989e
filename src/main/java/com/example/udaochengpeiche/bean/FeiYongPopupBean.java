/*
 * A mutable pair of name and total strings with no status code, filled through its setters.
 */
package com.example.udaochengpeiche.bean;

/**
 * 费用明细的一项（由费用计算结果在本地拼出）：费用名称和金额
 */
public class FeiYongPopupBean {

	private String name;
	private String total;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
