package com.core.imosys.data.network.adx;

/**
 * Gson model of one "ads_ids" entry; nothing reads its fields.
 */
public class AdsId {
}
