package com.garredex.phonelive.bean;

public class VideoBean {

    public String id, uid, title, thumb;

    public String getId() { return id; }
}
