/*
 * Serializable bean of money amounts, a day count and a text, with plain accessors and no
 * calculation between the fields.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class DayBeforeReturnBean implements Serializable{

	/**
	 * Amounts are doubles, so values like 0.1 are held approximately; nothing here rounds them or
	 * checks that the total matches the daily rent times the days.
	 */
	private double carRentalAmountOfDay;//当前有效时段 每天租金
	private double carRentalAmount;//租金
	private double fineAmount;//违约金
	/**
	 * Unset numbers default to 0 and the text to null.
	 */
	private int days;//天数
	private String content;//事由
	
	public double getCarRentalAmountOfDay() {
		return carRentalAmountOfDay;
	}
	public void setCarRentalAmountOfDay(double carRentalAmountOfDay) {
		this.carRentalAmountOfDay = carRentalAmountOfDay;
	}
	public double getCarRentalAmount() {
		return carRentalAmount;
	}
	public void setCarRentalAmount(double carRentalAmount) {
		this.carRentalAmount = carRentalAmount;
	}
	public double getFineAmount() {
		return fineAmount;
	}
	public void setFineAmount(double fineAmount) {
		this.fineAmount = fineAmount;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
}
