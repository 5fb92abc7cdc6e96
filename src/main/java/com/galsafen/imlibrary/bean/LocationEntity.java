/*
 * Holds a pair of double coordinates, x and y, set once by the constructor.
 */
package com.galsafen.imlibrary.bean;

public class LocationEntity {

    private double x,y;
    public LocationEntity(double x,double y){
        this.x=x;
        this.y=y;
    }
}
