package com.garredex.phonelive.activity;

/** Stand-in for the larger app's screen that adds a prize. */
public class AddPrizeActivity extends InfoActivity {
}
