package com.dream.calljar.bean;

parcelable EmgAlarm;
