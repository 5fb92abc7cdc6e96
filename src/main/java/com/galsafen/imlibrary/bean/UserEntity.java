package com.galsafen.imlibrary.bean;

/**
 * The user whom ImEngine.loginFinish signs in to the message server.
 */
public class UserEntity {
    public String userId;
    public String userName;
    public String loginToken;
    public String iconUrl;
}
