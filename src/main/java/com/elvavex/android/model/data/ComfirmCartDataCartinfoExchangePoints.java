/*
 * Holds two totals as public strings, one of exchange points and one of a price, each with a
 * getter and setter that only read or write the field. Both must be parsed before any arithmetic,
 * and either is null if never set.
 */
package com.elvavex.android.model.data;

public class ComfirmCartDataCartinfoExchangePoints {

    public String total_exchange_points;
    public String taotal_exchage_price;

	public String getTotal_exchange_points() {
		return total_exchange_points;
	}

	public void setTotal_exchange_points(String total_exchange_points) {
		this.total_exchange_points = total_exchange_points;
	}

	public String getTaotal_exchage_price() {
		return taotal_exchage_price;
	}

	public void setTaotal_exchage_price(String taotal_exchage_price) {
		this.taotal_exchage_price = taotal_exchage_price;
	}
}
