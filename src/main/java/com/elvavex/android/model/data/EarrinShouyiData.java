/*
 * Groups a list of EarrinShouyiDataList entries with several summary strings and one
 * EarrinShouyiDataAccount. All fields are public and also have plain accessors. The list element
 * type comes from the parent model package, while the account type is in this package.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.EarrinShouyiDataList;

import java.util.List;

public class EarrinShouyiData {
	/**
	 * The list is stored by reference, so changing the list returned by getList also changes the
	 * one held here.
	 */
	public List<EarrinShouyiDataList> list;
	/**
	 * These amounts and counts are strings, so combining them needs parsing: new
	 * BigDecimal("10.50").add(new BigDecimal("4.50")) gives 15.00. None of them is derived from
	 * the list inside this class.
	 */
	public String total_award;
	public String first_num;
	public String second_num;
	public String third_num;
	public String have_money;
	public String yet_money;
	public String wait_money;
	/**
	 * Null until setAccount is called; nothing here ties it to the list or the totals.
	 */
	public EarrinShouyiDataAccount account;

	public List<EarrinShouyiDataList> getList() {
		return list;
	}

	public void setList(List<EarrinShouyiDataList> list) {
		this.list = list;
	}

	public String getTotal_award() {
		return total_award;
	}

	public void setTotal_award(String total_award) {
		this.total_award = total_award;
	}

	public String getFirst_num() {
		return first_num;
	}

	public void setFirst_num(String first_num) {
		this.first_num = first_num;
	}

	public String getSecond_num() {
		return second_num;
	}

	public void setSecond_num(String second_num) {
		this.second_num = second_num;
	}

	public String getThird_num() {
		return third_num;
	}

	public void setThird_num(String third_num) {
		this.third_num = third_num;
	}

	public EarrinShouyiDataAccount getAccount() {
		return account;
	}

	public void setAccount(EarrinShouyiDataAccount account) {
		this.account = account;
	}

	public String getWait_money() {
		return wait_money;
	}

	public void setWait_money(String wait_money) {
		this.wait_money = wait_money;
	}

	public String getYet_money() {
		return yet_money;
	}

	public void setYet_money(String yet_money) {
		this.yet_money = yet_money;
	}

	public String getHave_money() {
		return have_money;
	}

	public void setHave_money(String have_money) {
		this.have_money = have_money;
	}


}
