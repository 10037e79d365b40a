/*
 * Empty serializable type with no fields or methods.
 */
package com.core.imosys.data.network.model;

import java.io.Serializable;

public class InstagramTag implements Serializable {
}
