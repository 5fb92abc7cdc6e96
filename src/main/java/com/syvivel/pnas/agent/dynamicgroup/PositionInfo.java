package com.syvivel.pnas.agent.dynamicgroup;

/**
 * Plain holder for a described, labelled point at a latitude and longitude.
 */
public final class PositionInfo {
  public String description;
  public String label;
  public double latitude;
  public double longitude;
}
