/*
 * A video's id, title and thumbnail URL, shown by VideoAdapter and VideoDetailsActivity.
 */
package com.garredex.phonelive.bean;

public class VideoBean {

    public String id, title, thumb;

    public String getId() { return id; }
}
