/*
 * One bonus entry, a day number and its coin amount, as BonusViewHolder prints it.
 */
package com.garredex.phonelive.bean;

public class BonusBean {

    public int day, coin;
}
