/*
 * User fields copied by fastjson from the reply's keys; the getters give camel-case names for the
 * snake-case fields.
 */
package com.garredex.phonelive.bean;

public class UserBean {

    public String id, user_nicename, avatar_thumb, signature;

    public String getId() { return id; }
    public String getUserNiceName() { return user_nicename; }
    public String getAvatarThumb() { return avatar_thumb; }
    public String getSignature() { return signature; }
}
