/*
 * Holds a payload of type T alongside a string code and message.
 */
package com.galsafen.imlibrary.bean;

public class BaseEntity<T> {
    public T data;
    public String code;
    public String msg;

}
