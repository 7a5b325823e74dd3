/*
 * Prize category id and name; Serializable, so it can travel as an Intent extra.
 */
package com.garredex.phonelive.bean;

import java.io.Serializable;

public class PrizeCategoryBean implements Serializable {

    public String id;
    public String cat_name;

    public String getId() { return id; }
    public String getCat_name() { return cat_name; }
}
