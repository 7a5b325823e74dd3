package com.garredex.phonelive.activity;

/** Stand-in for the larger app's prize form. */
public class AddPrizeActivity extends InfoActivity {
}
