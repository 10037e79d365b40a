package com.core.imosys.data.network;

/**
 * Marker interface without members.
 */
public interface NetworkMarker {
}
