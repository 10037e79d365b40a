/*
 * Gson-mapped paging marker holding has_next_page and end_cursor. The class has no accessors, so
 * the fields are reached only by reflection.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageInfo implements Serializable {
    @SerializedName("has_next_page")
    private boolean has_next_page;
    @SerializedName("end_cursor")
    private String end_cursor;
}
