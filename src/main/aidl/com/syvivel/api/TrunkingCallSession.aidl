package com.syvivel.api;

parcelable TrunkingCallSession;
