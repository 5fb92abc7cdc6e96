package com.dream.api.bean;

/**
 * A talk group that a call may be made in; see CallManager.isAllowedInitiateCallForGroupInfo.
 */
public class GroupBean {
}
